/*
 * Resolves a layout resource id and the root view's tag to the binding class for that layout, and
 * maps tags and variable ids back to their names. A static table turns the platform layout id into
 * a small local code. getDataBinder switches on that code, checks the tag on the inflated root,
 * and builds the matching binding. Layouts from other mappers are reached through
 * collectDependencies.
 */
package com.garvirio.engrevisionqacomponent_module;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvirio.engrevisionqacomponent_module.databinding.FragmentQuestionCategoriesListBinding;
import com.garvirio.engrevisionqacomponent_module.databinding.LayoutNavBarBinding;
import com.garvirio.engrevisionqacomponent_module.databinding.QuestionCategoryItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the revision module's layout ids to their binding classes. Layouts it does not know yield
 * null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout this mapper does not know.
   */
  private static final int LAYOUT_FRAGMENTQUESTIONCATEGORIESLIST = 1;

  private static final int LAYOUT_LAYOUTNAVBAR = 2;

  private static final int LAYOUT_QUESTIONCATEGORYITEM = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_question_categories_list, LAYOUT_FRAGMENTQUESTIONCATEGORIESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_nav_bar, LAYOUT_LAYOUTNAVBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_category_item, LAYOUT_QUESTIONCATEGORYITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds one mapper, the library's base adapters mapper, so its initial capacity is 1.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: R.layout.layout_nav_bar maps to 2, so the root's tag must equal
    // "layout/layout_nav_bar_0". An unknown layout id maps to 0, skips the switch and returns
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag throws instead of returning null, because the tag
      // comparison below is the only check on the inflated view.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTQUESTIONCATEGORIESLIST: {
          if("layout/fragment_question_categories_list_0".equals(tag)) {
            return new FragmentQuestionCategoriesListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_question_categories_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNAVBAR: {
          if("layout/layout_nav_bar_0".equals(tag)) {
            return new LayoutNavBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_nav_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONCATEGORYITEM: {
          if("layout/question_category_item_0".equals(tag)) {
            return new QuestionCategoryItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for question_category_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Layouts whose root is several views are not mapped here, so every such request returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag returns 0, the same "no layout" value that getDataBinder's lookup
    // uses.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/fragment_question_categories_list_0": return R.layout.fragment_question_categories_list;
      case "layout/layout_nav_bar_0": return R.layout.layout_nav_bar;
      case "layout/question_category_item_0": return R.layout.question_category_item;
      default: return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only the category variable has a name here. Any other id, including _all (0), returns null.
    return localId == BR.category ? "category" : null;
  }
}

/*
 * Maps layout ids and view tags to data binding classes for two layouts: a question layout bound
 * by TopicBindingImpl and a result layout bound by ResultBindingImpl. The layout id is first
 * turned into a local constant through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must then
 * match the expected tag string before a binding is built. getLayoutId does the reverse lookup
 * from tag to layout id, and convertBrIdToString names the single variable id it knows.
 */
package com.garvirio.ckassesmentcomponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvirio.ckassesmentcomponent.databinding.ResultBindingImpl;
import com.garvirio.ckassesmentcomponent.databinding.TopicBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_FRAGMENTQUESTION = 1;

  private static final int LAYOUT_FRAGMENTRESULT = 2;

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder treats as a layout this mapper does not handle.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragmentQuestion, LAYOUT_FRAGMENTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragmentResult, LAYOUT_FRAGMENTRESULT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the base adapters mapper from the data binding library as this mapper's one
    // dependency.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: an id outside the two layouts looks up 0, skips the switch and yields null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTQUESTION: {
          // A matching layout id with an unexpected tag throws rather than falling back.
          if("layout/fragment_question_0".equals(tag)) {
            return new TopicBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESULT: {
          if("layout/fragment_result_0".equals(tag)) {
            return new ResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/fragment_question_0".equals(tag)) {
      return LayoutIds.fragmentQuestion;
    }
    if ("layout/fragment_result_0".equals(tag)) {
      return LayoutIds.fragmentResult;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == Defaults.SIZE ? "topic" : null;
  }
}

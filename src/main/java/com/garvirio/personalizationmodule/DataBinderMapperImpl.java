/*
 * Chooses the binding class for a view from its layout resource id and its root view tag, for six
 * layouts of this module. A static SparseIntArray maps each layout id to a local index from 1 to
 * 6. getDataBinder switches on that index and builds the binding only when the tag matches
 * exactly. getLayoutId turns a tag back into a layout id through reflection on R.layout,
 * convertBrIdToString names two variable ids, and collectDependencies supplies the base-adapters
 * mapper.
 */
package com.garvirio.personalizationmodule;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvirio.personalizationmodule.databinding.FragmentOptinBinding;
import com.garvirio.personalizationmodule.databinding.FragmentPersonalizationContentBinding;
import com.garvirio.personalizationmodule.databinding.PersonalizationFragmentBinding;
import com.garvirio.personalizationmodule.databinding.PersonalizationItemBinding;
import com.garvirio.personalizationmodule.databinding.PersonalizationStepBinding;
import com.garvirio.personalizationmodule.databinding.FragmentCompleteProfileBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for an absent key, which the checks
   * against 0 treat as a layout that is not in this table.
   */
  private static final int LAYOUT_FRAGMENTOPTIN = 1;
  private static final int LAYOUT_FRAGMENTPERSONALIZATION = 2;
  private static final int LAYOUT_FRAGMENTPERSONALIZATIONCONTENT = 3;
  private static final int LAYOUT_FRAGMENTREGISTER1 = 4;
  private static final int LAYOUT_PERSONALIZATIONITEM = 5;
  private static final int LAYOUT_PERSONALIZATIONSTEP = 6;

  /**
   * The initial capacity of 6 matches the six entries added below.
   */
  private static final android.util.SparseIntArray layoutIds = new android.util.SparseIntArray(6);

  // Maps each layout resource id to its local binding index.
  static {
    layoutIds.put(com.garvirio.personalizationmodule.R.layout.fragment_optin, LAYOUT_FRAGMENTOPTIN);
    layoutIds.put(com.garvirio.personalizationmodule.R.layout.fragment_personalization, LAYOUT_FRAGMENTPERSONALIZATION);
    layoutIds.put(R.layout.fragment_personalization_content, LAYOUT_FRAGMENTPERSONALIZATIONCONTENT);
    layoutIds.put(R.layout.fragment_register1, LAYOUT_FRAGMENTREGISTER1);
    layoutIds.put(R.layout.personalization_item, LAYOUT_PERSONALIZATIONITEM);
    layoutIds.put(R.layout.personalization_step, LAYOUT_PERSONALIZATIONSTEP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0, so no tag check runs and the method returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so any known layout whose root view has no tag throws.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTOPTIN: {
          // Only the exact tag "layout/fragment_optin_0" is accepted. Any other tag for this
          // layout, such as another layout's tag, throws.
          if ("layout/fragment_optin_0".equals(tag)) {
            return new FragmentOptinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_optin is invalid. Received: " + tag);
        }
        // The layout fragment_personalization is bound with PersonalizationFragmentBinding.
        case  LAYOUT_FRAGMENTPERSONALIZATION: {
          if ("layout/fragment_personalization_0".equals(tag)) {
            return new PersonalizationFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personalization is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONALIZATIONCONTENT: {
          if ("layout/fragment_personalization_content_0".equals(tag)) {
            return new FragmentPersonalizationContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personalization_content is invalid. Received: " + tag);
        }
        // The layout fragment_register1 is bound with FragmentCompleteProfileBinding.
        case  LAYOUT_FRAGMENTREGISTER1: {
          if ("layout/fragment_register1_0".equals(tag)) {
            return new FragmentCompleteProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register1 is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALIZATIONITEM: {
          if ("layout/personalization_item_0".equals(tag)) {
            return new PersonalizationItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for personalization_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALIZATIONSTEP: {
          if ("layout/personalization_step_0".equals(tag)) {
            return new PersonalizationStepBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for personalization_step is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A known layout whose first view has no tag throws,
      // and every other input reaches the final return null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Returned as this mapper's one dependency.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // The tag is "layout/<layout>_0": the id of that layout, if it is one of this module's.
    try {
      // For "layout/fragment_optin_0", the text between the '/' and the last '_' is
      // "fragment_optin", and the value of the R.layout field with that name is read.
      int id = R.layout.class.getField(tag.substring(tag.indexOf('/') + 1, tag.lastIndexOf('_'))).getInt(null);
      // A layout that exists in R.layout but is missing from layoutIds gives 0.
      return layoutIds.get(id) > 0 ? id : 0;
    } catch (ReflectiveOperationException | RuntimeException e) {
      return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // With the constants shown, 7 gives "step", 10 gives "item", and any other id gives null.
    return localId == BindingVariables.MAX_STEP ? "step" : localId == BindingVariables.MAX_ITEM ? "item" : null;
  }
}

/*
 * Picks the data-binding class for an inflated view of this module. A layout resource id is mapped
 * to a local index, the view's tag is compared with the one tag expected for that layout, and the
 * matching binding is constructed. getLayoutId runs the reverse path from a tag string back to a
 * layout id, and collectDependencies passes other modules' layouts to their own mappers. Every
 * lookup reads the layoutIds table, which the static initializer fills once.
 */
package com.garvirio.emee;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvirio.emee.databinding.AnatomyListBindingImpl;
import com.garvirio.emee.databinding.AnatomyToolbarBindingImpl;
import com.garvirio.emee.databinding.BottomNavBinding;
import com.garvirio.emee.databinding.ContentFullImageBindingImpl;
import com.garvirio.emee.databinding.CoordinatorBindingImpl;
import com.garvirio.emee.databinding.FullScreenImageBindingImpl;
import com.garvirio.emee.databinding.HomeSectionDescriptionBinding;
import com.garvirio.emee.databinding.MainBindingImpl;
import com.garvirio.emee.databinding.MainFrameBindingImpl;
import com.garvirio.emee.databinding.SectionItemBinding;
import com.garvirio.emee.databinding.SignInBindingImpl;
import com.garvirio.emee.databinding.ToggleItemBinding;
import com.garvirio.emee.databinding.ViewPagerContentBinding;
import com.garvirio.emee.databinding.WelcomeBindingImpl;

import de.elsevier.pflegeapp.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps each layout of this module to a local index from 1 to 14, which is the switch label
   * below. SparseIntArray.get returns 0 for a missing key, so the indices start at 1 and lookups
   * test for a value above 0.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(14);

  static {
    layoutIds.put(R.layout.activity_full_image, 1);
    layoutIds.put(R.layout.activity_home, 2);
    layoutIds.put(R.layout.activity_personalisation, 3);
    layoutIds.put(R.layout.activity_slpash, 4);
    layoutIds.put(R.layout.activity_welcome, 5);
    layoutIds.put(R.layout.content_full_image, 6);
    layoutIds.put(R.layout.fragment_anatomy_sections, 7);
    layoutIds.put(R.layout.fragment_sign_in_ul, 8);
    layoutIds.put(R.layout.fragment_temporary_content_section, 9);
    layoutIds.put(R.layout.item_anatomy, 10);
    layoutIds.put(R.layout.item_section_anatomy, 11);
    layoutIds.put(R.layout.item_section_interactive_anatomy, 12);
    layoutIds.put(R.layout.tab_bar, 13);
    layoutIds.put(R.layout.toolbar_anatomy, 14);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Adds the mappers of the base adapters library and of three other modules, so layouts this
    // table lacks can still be bound by those mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garvirio.ckassesmentcomponent.DataBinderMapperImpl());
    result.add(new com.garvirio.engrevisionqacomponent_module.DataBinderMapperImpl());
    result.add(new com.garvirio.personalizationmodule.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with no tag fails at once, so any id found in the table ends in either a
      // binding or an exception.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts only the exact string made of the folder layout-xxxhdpi, the layout
        // name and the suffix _0. Any other tag, such as one naming another resource folder,
        // throws IllegalArgumentException naming both the layout and the tag received.
        case  1: {
          if ("layout-xxxhdpi/activity_full_image_0".equals(tag)) {
            return new ContentFullImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_image is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout-xxxhdpi/activity_home_0".equals(tag)) {
            return new MainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout-xxxhdpi/activity_personalisation_0".equals(tag)) {
            return new MainFrameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_personalisation is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout-xxxhdpi/activity_slpash_0".equals(tag)) {
            return new CoordinatorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_slpash is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout-xxxhdpi/activity_welcome_0".equals(tag)) {
            return new WelcomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout-xxxhdpi/content_full_image_0".equals(tag)) {
            return new FullScreenImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_full_image is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout-xxxhdpi/fragment_anatomy_sections_0".equals(tag)) {
            return new AnatomyListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_anatomy_sections is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout-xxxhdpi/fragment_sign_in_ul_0".equals(tag)) {
            return new SignInBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in_ul is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout-xxxhdpi/fragment_temporary_content_section_0".equals(tag)) {
            return new ViewPagerContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_temporary_content_section is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout-xxxhdpi/item_anatomy_0".equals(tag)) {
            return new HomeSectionDescriptionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_anatomy is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout-xxxhdpi/item_section_anatomy_0".equals(tag)) {
            return new SectionItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_section_anatomy is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout-xxxhdpi/item_section_interactive_anatomy_0".equals(tag)) {
            return new ToggleItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_section_interactive_anatomy is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout-xxxhdpi/tab_bar_0".equals(tag)) {
            return new BottomNavBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tab_bar is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout-xxxhdpi/toolbar_anatomy_0".equals(tag)) {
            return new AnatomyToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_anatomy is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id missing from the table; null means this mapper does not handle
    // that layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before the table is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a known layout, only the first view's tag is checked. A missing tag throws; otherwise
    // null is still returned, so this mapper never builds a binding for more than one root view.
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
    // The tag is "<folder>/<layout>_0": the id of that layout, if it is one of this module's.
    try {
      // For example, for "layout-xxxhdpi/tab_bar_0" the text between the slash and the last
      // underscore is tab_bar. Reflection reads R.layout.tab_bar, the table maps that id to 13,
      // and the id is returned. If the tag has no slash, the name is read from the start of the
      // string.
      int id = R.layout.class.getField(tag.substring(tag.indexOf('/') + 1, tag.lastIndexOf('_'))).getInt(null);
      return layoutIds.get(id) > 0 ? id : 0;
    } catch (ReflectiveOperationException | RuntimeException e) {
      // Returns 0 in four cases: a null tag, a tag with no underscore (the substring throws), a
      // name with no R.layout field, or a layout outside this table.
      return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The local property id indexes this array: 0 gives _all, 2 gives primaryFlag, and any
    // negative id or one of 6 or more gives null.
    String[] names = {"_all", "label", "primaryFlag", "secondaryFlag", "section", "visibleFlag"};
    return localId >= 0 && localId < names.length ? names[localId] : null;
  }
}

/*
 * Maps the helper module's two layout resource ids to their data binding classes. A static
 * SparseIntArray turns a resource id into a small local constant. getDataBinder switches on that
 * constant, checks the root view's tag and builds the matching binding. getLayoutId does the
 * reverse lookup, from tag to resource id. collectDependencies returns the base-adapters mapper as
 * its only dependency.
 */
package com.melvozo.helpers;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvozo.helpers.databinding.FragmentDatePickerBinding;
import com.melvozo.helpers.databinding.FragmentPopupErrorBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean the layout is not one of this module's.
   */
  private static final int LAYOUT_FRAGMENTDATEPICKER = 1;

  private static final int LAYOUT_FRAGMENTPOPUPERROR = 2;

  private static final SparseIntArray layoutIdMap = new SparseIntArray(2);

  static {
    layoutIdMap.put(com.melvozo.helpers.R.layout.fragment_date_picker, LAYOUT_FRAGMENTDATEPICKER);
    layoutIdMap.put(com.melvozo.helpers.R.layout.fragment_popup_error, LAYOUT_FRAGMENTPOPUPERROR);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // For example, a resource id from another module maps to 0, skips the switch and falls through
    // to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTDATEPICKER: {
          // The tag must match exactly. Any other non-null tag throws instead of returning null,
          // so a wrongly tagged view fails loudly.
          if ("layout/fragment_date_picker_0".equals(tag)) {
            return new FragmentDatePickerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_date_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOPUPERROR: {
          if ("layout/fragment_popup_error_0".equals(tag)) {
            return new FragmentPopupErrorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_popup_error is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    // This overload has no case for either layout, so even a known id with a tagged first view
    // ends in null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name, "_all"; every other id gives null.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/fragment_date_picker_0".equals(tag)) {
      return com.melvozo.helpers.R.layout.fragment_date_picker;
    }
    if ("layout/fragment_popup_error_0".equals(tag)) {
      return com.melvozo.helpers.R.layout.fragment_popup_error;
    }
    // Calling equals on the literal tolerates a null tag, which, like any unknown tag, yields 0.
    return 0;
  }
}

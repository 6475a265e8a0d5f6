/*
 * Maps com.base's two toolbar layouts to their generated binding classes, checking the root view's
 * tag before it builds a binding. A static table turns a layout resource id into a local constant.
 * getDataBinder switches on that constant and builds the binding only when the tag is the layout's
 * path with the suffix _0. getLayoutId goes the other way, from that tag back to the layout id,
 * and convertBrIdToString turns a BR field id into its name. collectDependencies adds the base
 * adapters mapper, so the merged lookup also reaches it.
 */
package com.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.base.databinding.IncludeToolbarBindingImpl;
import com.base.databinding.IncludeToolbarNoPadingtopBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves com.base's two toolbar layouts and their view tags to binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_INCLUDETOOLBAR = 1;

  private static final int LAYOUT_INCLUDETOOLBARNOPADINGTOP = 2;

  /**
   * SparseIntArray.get returns 0 for an id it doesn't hold, and the local constants start at 1, so
   * a 0 means the layout is not one of these two.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.base.R.layout.include_toolbar, LAYOUT_INCLUDETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.base.R.layout.include_toolbar_no_padingtop, LAYOUT_INCLUDETOOLBARNOPADINGTOP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, include_toolbar's id gives 1. Any other layout gives 0, skips the switch and
    // ends in the null return below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag the view can't be matched to a layout variant, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_INCLUDETOOLBAR: {
          // A known layout whose tag differs from its _0 path throws IllegalArgumentException. It
          // doesn't fall through to the null return.
          if ("layout/include_toolbar_0".equals(tag)) {
            return new IncludeToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETOOLBARNOPADINGTOP: {
          if ("layout/include_toolbar_no_padingtop_0".equals(tag)) {
            return new IncludeToolbarNoPadingtopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_toolbar_no_padingtop is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
    if (tag == null) {
      return 0;
    }
    // A null tag or an unknown tag both give 0, the same "not found" value that getDataBinder's
    // lookup uses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 4 are the only keys, so any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * These holder classes fill their tables when they are first used, not when the mapper loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "devices");
      sKeys.put(2, "showMore");
      sKeys.put(3, "success");
      sKeys.put(4, "viewData");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/include_toolbar_0", com.base.R.layout.include_toolbar);
      sKeys.put("layout/include_toolbar_no_padingtop_0", com.base.R.layout.include_toolbar_no_padingtop);
    }
  }
}

/*
 * Turns an inflated layout's root view into its typed binding object, and maps between layout
 * tags, layout resource ids and name ids. INTERNAL_LAYOUT_ID_LOOKUP first converts an R.layout id
 * into a local id from 1 to 17. The switch in getDataBinder uses that local id to pick the binding
 * class, after checking the view's tag string. InnerLayoutIdLookup maps the other way, from tag
 * string to R.layout id, and InnerBrLookup turns the integer ids of BR back into names. The tables
 * and the switch must list the same layouts and tags, or lookups quietly return null or 0.
 */
package com.pridavel.dth;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pridavel.dth.databinding.ActivityDevicesConnectListBindingImpl;
import com.pridavel.dth.databinding.ActivityDevicesListBindingImpl;
import com.pridavel.dth.databinding.ActivityMainBindingImpl;
import com.pridavel.dth.databinding.ActivityPointHistoryBindingImpl;
import com.pridavel.dth.databinding.ActivityPowerOffsetAdjustmentBindingImpl;
import com.pridavel.dth.databinding.ActivitySplashBindingImpl;
import com.pridavel.dth.databinding.ActivityUpdateVersionBindingImpl;
import com.pridavel.dth.databinding.ActivityZeroPointCalibrationBindingImpl;
import com.pridavel.dth.databinding.DialogAboutBindingImpl;
import com.pridavel.dth.databinding.DialogAskBindingImpl;
import com.pridavel.dth.databinding.DialogChangeLanguageBindingImpl;
import com.pridavel.dth.databinding.DialogPowerOffsetBindingImpl;
import com.pridavel.dth.databinding.DialogUpdataBindingImpl;
import com.pridavel.dth.databinding.ItemDevicesBindingImpl;
import com.pridavel.dth.databinding.ItemHistortyPointBindingImpl;
import com.pridavel.dth.databinding.ItemScanDevicesBindingImpl;
import com.pridavel.dth.databinding.PopupDevicesDetailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 17, one per layout. They must stay positive and distinct, because
   * getDataBinder treats 0 as an unknown layout, and 0 is what SparseIntArray.get returns for a
   * missing key.
   */
  private static final int LAYOUT_ACTIVITYDEVICESCONNECTLIST = 1;

  private static final int LAYOUT_ACTIVITYDEVICESLIST = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYPOINTHISTORY = 4;

  private static final int LAYOUT_ACTIVITYPOWEROFFSETADJUSTMENT = 5;

  private static final int LAYOUT_ACTIVITYSPLASH = 6;

  private static final int LAYOUT_ACTIVITYUPDATEVERSION = 7;

  private static final int LAYOUT_ACTIVITYZEROPOINTCALIBRATION = 8;

  private static final int LAYOUT_DIALOGABOUT = 9;

  private static final int LAYOUT_DIALOGASK = 10;

  private static final int LAYOUT_DIALOGCHANGELANGUAGE = 11;

  private static final int LAYOUT_DIALOGPOWEROFFSET = 12;

  private static final int LAYOUT_DIALOGUPDATA = 13;

  private static final int LAYOUT_ITEMDEVICES = 14;

  private static final int LAYOUT_ITEMHISTORTYPOINT = 15;

  private static final int LAYOUT_ITEMSCANDEVICES = 16;

  private static final int LAYOUT_POPUPDEVICESDETAIL = 17;

  /**
   * The capacity of 17 matches the number of put calls below, so filling the table needs no
   * growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Each R.layout id maps to its local id. A layout left out here makes both getDataBinder
    // overloads return null for it, even if a binding class exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_devices_connect_list, LAYOUT_ACTIVITYDEVICESCONNECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_devices_list, LAYOUT_ACTIVITYDEVICESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_point_history, LAYOUT_ACTIVITYPOINTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_power_offset_adjustment, LAYOUT_ACTIVITYPOWEROFFSETADJUSTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_version, LAYOUT_ACTIVITYUPDATEVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zero_point_calibration, LAYOUT_ACTIVITYZEROPOINTCALIBRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_about, LAYOUT_DIALOGABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ask, LAYOUT_DIALOGASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_language, LAYOUT_DIALOGCHANGELANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_power_offset, LAYOUT_DIALOGPOWEROFFSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_updata, LAYOUT_DIALOGUPDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_devices, LAYOUT_ITEMDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_historty_point, LAYOUT_ITEMHISTORTYPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scan_devices, LAYOUT_ITEMSCANDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_devices_detail, LAYOUT_POPUPDEVICESDETAIL);
  }

  /**
   * Builds the binding for a single root view. It returns null for an unregistered layout id,
   * throws if the view has no tag, and throws if the tag does not match the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unknown resource id, the SparseIntArray default of 0 comes back, which fails the
    // check below and leads to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout id is known to be registered, so views of unrelated
      // layouts need no tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // All 17 local ids have a case, and each case either returns a binding or throws. Control
      // leaves the switch only through those exits.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDEVICESCONNECTLIST: {
          // Only this exact tag string is accepted. For example, a view tagged
          // "layout/activity_main_0" but passed with the activity_devices_connect_list id throws
          // below instead of getting a binding for the wrong layout.
          if ("layout/activity_devices_connect_list_0".equals(tag)) {
            return new ActivityDevicesConnectListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_devices_connect_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICESLIST: {
          if ("layout/activity_devices_list_0".equals(tag)) {
            return new ActivityDevicesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_devices_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOINTHISTORY: {
          if ("layout/activity_point_history_0".equals(tag)) {
            return new ActivityPointHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_point_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOWEROFFSETADJUSTMENT: {
          if ("layout/activity_power_offset_adjustment_0".equals(tag)) {
            return new ActivityPowerOffsetAdjustmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_power_offset_adjustment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEVERSION: {
          if ("layout/activity_update_version_0".equals(tag)) {
            return new ActivityUpdateVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_version is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZEROPOINTCALIBRATION: {
          if ("layout/activity_zero_point_calibration_0".equals(tag)) {
            return new ActivityZeroPointCalibrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zero_point_calibration is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGABOUT: {
          if ("layout/dialog_about_0".equals(tag)) {
            return new DialogAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_about is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGASK: {
          if ("layout/dialog_ask_0".equals(tag)) {
            return new DialogAskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ask is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHANGELANGUAGE: {
          if ("layout/dialog_change_language_0".equals(tag)) {
            return new DialogChangeLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_change_language is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPOWEROFFSET: {
          if ("layout/dialog_power_offset_0".equals(tag)) {
            return new DialogPowerOffsetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_power_offset is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATA: {
          // The tag and class spelling "updata" must match the string key in InnerLayoutIdLookup
          // exactly. Correcting one spelling without the other breaks the round trip through
          // getLayoutId.
          if ("layout/dialog_updata_0".equals(tag)) {
            return new DialogUpdataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_updata is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICES: {
          if ("layout/item_devices_0".equals(tag)) {
            return new ItemDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORTYPOINT: {
          // "historty" is spelled the same way in the tag, the class name and the lookup key. All
          // three must agree for the match to succeed.
          if ("layout/item_historty_point_0".equals(tag)) {
            return new ItemHistortyPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_historty_point is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCANDEVICES: {
          if ("layout/item_scan_devices_0".equals(tag)) {
            return new ItemScanDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_scan_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPDEVICESDETAIL: {
          if ("layout/popup_devices_detail_0".equals(tag)) {
            return new PopupDevicesDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_devices_detail is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * The multi-view overload has no layout cases. It returns null for every input, unless the first
   * view of a registered layout lacks a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking for a null or empty array first keeps views[0] below from throwing an index or null
    // error.
    if(views == null || views.length == 0) {
      return null;
    }
    // As in the single-view overload, an unknown id gives 0 and skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. The other entries of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null.
    return null;
  }

  /**
   * Converts a tag string such as "layout/dialog_ask_0" into its R.layout id, the same id that
   * getDataBinder accepts. It returns 0 for null or unknown tags.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns early because the HashMap lookup below would simply miss it. The early
    // return keeps the 0 result explicit.
    if (tag == null) {
      return 0;
    }
    // The nested holder class, and with it the table, is initialized by the JVM on first access.
    // The map is therefore built only once a tag is actually looked up.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields null, which maps to 0 rather than failing on unboxing. For example,
    // "layout/unknown_0" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a BR id. For example, 3 gives "success", and 7 gives null because
   * SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new two-element list on each call, with fresh mapper instances. Nothing is cached
   * between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The order is fixed: the data binding library's base adapters mapper comes first, followed by
    // the com.base mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds ids 0 to 4 with the same names as the constants in BR. The two must be changed together,
   * or convertBrIdToString reports stale names.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 5 equals the number of entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "devices");
      sKeys.put(2, "showMore");
      sKeys.put(3, "success");
      sKeys.put(4, "viewData");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder. Each key here is the exact string that the
   * matching switch case compares against, and each value is the R.layout id registered in
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized to 17, the number of layouts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/activity_devices_connect_list_0", com.pridavel.dth.R.layout.activity_devices_connect_list);
      sKeys.put("layout/activity_devices_list_0", com.pridavel.dth.R.layout.activity_devices_list);
      sKeys.put("layout/activity_main_0", com.pridavel.dth.R.layout.activity_main);
      sKeys.put("layout/activity_point_history_0", com.pridavel.dth.R.layout.activity_point_history);
      sKeys.put("layout/activity_power_offset_adjustment_0", com.pridavel.dth.R.layout.activity_power_offset_adjustment);
      sKeys.put("layout/activity_splash_0", com.pridavel.dth.R.layout.activity_splash);
      sKeys.put("layout/activity_update_version_0", com.pridavel.dth.R.layout.activity_update_version);
      sKeys.put("layout/activity_zero_point_calibration_0", com.pridavel.dth.R.layout.activity_zero_point_calibration);
      sKeys.put("layout/dialog_about_0", com.pridavel.dth.R.layout.dialog_about);
      sKeys.put("layout/dialog_ask_0", com.pridavel.dth.R.layout.dialog_ask);
      sKeys.put("layout/dialog_change_language_0", com.pridavel.dth.R.layout.dialog_change_language);
      sKeys.put("layout/dialog_power_offset_0", com.pridavel.dth.R.layout.dialog_power_offset);
      sKeys.put("layout/dialog_updata_0", com.pridavel.dth.R.layout.dialog_updata);
      sKeys.put("layout/item_devices_0", com.pridavel.dth.R.layout.item_devices);
      sKeys.put("layout/item_historty_point_0", com.pridavel.dth.R.layout.item_historty_point);
      sKeys.put("layout/item_scan_devices_0", com.pridavel.dth.R.layout.item_scan_devices);
      sKeys.put("layout/popup_devices_detail_0", com.pridavel.dth.R.layout.popup_devices_detail);
    }
  }
}

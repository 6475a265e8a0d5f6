/*
 * Holds typed references to every view in the activity_main layout, plus two bindable values: a
 * DevicesBean and a nullable Boolean. The static inflate and bind factories pass the layout
 * resource to ViewDataBinding, which builds the concrete binding object; ActivityMainBindingImpl
 * supplies the setters and decides which views react. Callers first inflate a new view tree, or
 * bind one that already exists, and then set the variables. The two getters only return whatever
 * was last stored.
 */
package com.pridavel.dth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.base.bean.DevicesBean;
import com.pridavel.dth.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdjustment;

  @NonNull
  public final Button btnCalibration;

  /**
   * Typed as a TextView, unlike btnDisconnect2, so callers only get TextView and View methods on
   * it even though both take part in the same show-more toggle.
   */
  @NonNull
  public final TextView btnDisconnect;

  @NonNull
  public final Button btnDisconnect2;

  @NonNull
  public final Button btnUpgrade;

  @NonNull
  public final Guideline glPaddingEnd;

  @NonNull
  public final Guideline glPaddingStart;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivPowerRl;

  @NonNull
  public final ImageView ivPowerRpm;

  @NonNull
  public final ImageView ivPowerW;

  @NonNull
  public final ImageView ivSignal;

  @NonNull
  public final TextView spLanguage;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvBatteryValue;

  @NonNull
  public final TextView tvConnectErrorTip;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceSubName;

  @NonNull
  public final TextView tvDeviceVersion;

  @NonNull
  public final TextView tvDeviceVersionName;

  @NonNull
  public final TextView tvDevicesInfo;

  @NonNull
  public final TextView tvFirmwareValue;

  @NonNull
  public final TextView tvFirmwareVersion;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvPowerRl;

  @NonNull
  public final TextView tvPowerRpm;

  @NonNull
  public final TextView tvPowerValue;

  @NonNull
  public final TextView tvPowerW;

  @NonNull
  public final TextView tvPowerWSub;

  @NonNull
  public final TextView tvSignal;

  @NonNull
  public final TextView tvSignalValue;

  @NonNull
  public final ImageView vMsgBg;

  @NonNull
  public final View vSpace;

  /**
   * Protected so the subclass setter can write it directly; getViewData reads it back without any
   * copying or checks.
   */
  @Bindable
  protected DevicesBean mViewData;

  /**
   * A boxed Boolean, so it can hold null; the subclass's rebind unboxes null as false, which shows
   * btnDisconnect2 and hides the detail views.
   */
  @Bindable
  protected Boolean mShowMore;

  /**
   * Stores each view argument in its matching final field, so the subclass must pass views in
   * exactly this order. The base constructor receives _localFieldCount, the number of observable
   * fields it will watch.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAdjustment, Button btnCalibration, TextView btnDisconnect, Button btnDisconnect2,
      Button btnUpgrade, Guideline glPaddingEnd, Guideline glPaddingStart, ImageView ivHelp,
      ImageView ivPowerRl, ImageView ivPowerRpm, ImageView ivPowerW, ImageView ivSignal,
      TextView spLanguage, TextView tvBattery, TextView tvBatteryValue, TextView tvConnectErrorTip,
      TextView tvDeviceName, TextView tvDeviceSubName, TextView tvDeviceVersion,
      TextView tvDeviceVersionName, TextView tvDevicesInfo, TextView tvFirmwareValue,
      TextView tvFirmwareVersion, TextView tvPower, TextView tvPowerRl, TextView tvPowerRpm,
      TextView tvPowerValue, TextView tvPowerW, TextView tvPowerWSub, TextView tvSignal,
      TextView tvSignalValue, ImageView vMsgBg, View vSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdjustment = btnAdjustment;
    this.btnCalibration = btnCalibration;
    this.btnDisconnect = btnDisconnect;
    this.btnDisconnect2 = btnDisconnect2;
    this.btnUpgrade = btnUpgrade;
    this.glPaddingEnd = glPaddingEnd;
    this.glPaddingStart = glPaddingStart;
    this.ivHelp = ivHelp;
    this.ivPowerRl = ivPowerRl;
    this.ivPowerRpm = ivPowerRpm;
    this.ivPowerW = ivPowerW;
    this.ivSignal = ivSignal;
    this.spLanguage = spLanguage;
    this.tvBattery = tvBattery;
    this.tvBatteryValue = tvBatteryValue;
    this.tvConnectErrorTip = tvConnectErrorTip;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceSubName = tvDeviceSubName;
    this.tvDeviceVersion = tvDeviceVersion;
    this.tvDeviceVersionName = tvDeviceVersionName;
    this.tvDevicesInfo = tvDevicesInfo;
    this.tvFirmwareValue = tvFirmwareValue;
    this.tvFirmwareVersion = tvFirmwareVersion;
    this.tvPower = tvPower;
    this.tvPowerRl = tvPowerRl;
    this.tvPowerRpm = tvPowerRpm;
    this.tvPowerValue = tvPowerValue;
    this.tvPowerW = tvPowerW;
    this.tvPowerWSub = tvPowerWSub;
    this.tvSignal = tvSignal;
    this.tvSignalValue = tvSignalValue;
    this.vMsgBg = vMsgBg;
    this.vSpace = vSpace;
  }

  /**
   * Abstract, so the concrete binding decides whether storing a new bean also schedules a rebind.
   */
  public abstract void setViewData(@Nullable DevicesBean viewData);

  @Nullable
  public DevicesBean getViewData() {
    return mViewData;
  }

  /**
   * Implemented in the subclass, where it sets a dirty bit and requests a rebind, so the
   * visibility change lands on a later frame rather than inside this call.
   */
  public abstract void setShowMore(@Nullable Boolean showMore);

  @Nullable
  public Boolean getShowMore() {
    return mShowMore;
  }

  /**
   * Uses the process-wide default binding component, so this is the usual entry point when no
   * custom component is installed.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_main under root and returns the binding attached
    // to the new tree; with attachToRoot true, the new tree is also added to root.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params from a container are not applied and the caller
    // must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, which keeps the new view tree detached.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists instead of inflating a new one; the view is expected
    // to come from activity_main.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up or creates a binding for this view and layout id; the cast relies on
    // the view having been inflated from activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}

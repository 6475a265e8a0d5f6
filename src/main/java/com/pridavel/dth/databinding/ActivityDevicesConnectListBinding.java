/*
 * Gives typed access to the views of the activity_devices_connect_list layout and to one bindable
 * DevicesBean that a subclass turns into on-screen text. The static inflate and bind methods
 * either inflate that layout or attach to an already inflated root. Each returns this abstract
 * type, which a concrete subclass fills in. The overloads without a component pass
 * DataBindingUtil's default component, so callers normally use the shorter forms. The view fields
 * are final and are set once in the constructor, while mDevices changes only through setDevices.
 */
package com.pridavel.dth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.bean.DevicesBean;
import com.pridavel.dth.R;

public abstract class ActivityDevicesConnectListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnAddDevices;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBle;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final TextView tvCTitle;

  @NonNull
  public final TextView tvDevicesId;

  @NonNull
  public final TextView tvDisconnect;

  @NonNull
  public final TextView tvFindDevices;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBg;

  /**
   * Holds the bean last passed to setDevices, null until then, and getDevices returns it
   * unchanged.
   */
  @Bindable
  protected DevicesBean mDevices;

  protected ActivityDevicesConnectListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnAddDevices, ImageView ivBack, ImageView ivBle,
      ImageView ivClean, ImageView ivScan, RecyclerView rvDevices, TextView tvCTitle,
      TextView tvDevicesId, TextView tvDisconnect, TextView tvFindDevices, TextView tvName,
      TextView tvTitle, View vBg) {
    // The local field count passed up tells the base class how many observable fields this binding
    // watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddDevices = btnAddDevices;
    this.ivBack = ivBack;
    this.ivBle = ivBle;
    this.ivClean = ivClean;
    this.ivScan = ivScan;
    this.rvDevices = rvDevices;
    this.tvCTitle = tvCTitle;
    this.tvDevicesId = tvDevicesId;
    this.tvDisconnect = tvDisconnect;
    this.tvFindDevices = tvFindDevices;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
  }

  /**
   * Implementations must store the value in mDevices and schedule a rebind, since getDevices reads
   * the field directly.
   */
  public abstract void setDevices(@Nullable DevicesBean devices);

  @Nullable
  public DevicesBean getDevices() {
    return mDevices;
  }

  @NonNull
  public static ActivityDevicesConnectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDevicesConnectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root comes back detached and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<ActivityDevicesConnectListBinding>inflateInternal(inflater, R.layout.activity_devices_connect_list, null, false, component);
  }

  @NonNull
  public static ActivityDevicesConnectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDevicesConnectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root as well as being returned
    // inside the binding.
    return ViewDataBinding.<ActivityDevicesConnectListBinding>inflateInternal(inflater, R.layout.activity_devices_connect_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDevicesConnectListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDevicesConnectListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds by the layout's resource id, so the view passed in should be the root of
    // activity_devices_connect_list for the cast to hold.
    return (ActivityDevicesConnectListBinding)bind(component, view, R.layout.activity_devices_connect_list);
  }
}

/*
 * Declares the typed binding for item_scan_devices, holding a tvDeviceName field and a bindable
 * DevicesBean variable. The static inflate and bind factories all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_scan_devices, which return the
 * concrete binding for that layout. Callers then pass a bean to setDevices, and the subclass turns
 * that into the text of tvDeviceName. getDevices returns whatever bean was last stored in
 * mDevices.
 */
package com.pridavel.dth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.base.bean.DevicesBean;
import com.pridavel.dth.R;

/**
 * Binding for R.layout.item_scan_devices. Its one variable, devices, gives tvDeviceName its text.
 */
public abstract class ItemScanDevicesBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDeviceName;

  @Bindable
  protected DevicesBean mDevices;

  protected ItemScanDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDeviceName = tvDeviceName;
  }

  /**
   * The subclass stores the bean here and schedules a rebind. Passing null is allowed and clears
   * the bound text.
   */
  public abstract void setDevices(@Nullable DevicesBean devices);

  @Nullable
  public DevicesBean getDevices() {
    return mDevices;
  }

  @NonNull
  public static ItemScanDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use the default component, then reach inflateInternal by
    // way of the deprecated variant.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScanDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the view
    // itself.
    return ViewDataBinding.<ItemScanDevicesBinding>inflateInternal(inflater, R.layout.item_scan_devices, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScanDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScanDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<ItemScanDevicesBinding>inflateInternal(inflater, R.layout.item_scan_devices, null, false, component);
  }

  public static ItemScanDevicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScanDevicesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_scan_devices, since bind looks the
    // binding class up by layout.
    return (ItemScanDevicesBinding)bind(component, view, R.layout.item_scan_devices);
  }
}

/*
 * Holds the two image views ivDevices and ivSignal and the three text views for name, id and
 * signal from the item_devices layout. All five are final and set once by the constructor, and no
 * bindable variable is declared, so values are pushed straight into the views by the caller. The
 * inflate overloads create the tree from R.layout.item_devices, with or without a parent, and bind
 * wraps a view already inflated from it. The short overloads forward DataBindingUtil's default
 * component.
 */
package com.pridavel.dth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridavel.dth.R;

public abstract class ItemDevicesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDevices;

  @NonNull
  public final ImageView ivSignal;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDevicesId;

  @NonNull
  public final TextView tvDevicesSignal;

  /**
   * The five views are supplied in this order by the concrete binding after it maps the layout.
   */
  protected ItemDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDevices, ImageView ivSignal, TextView tvDeviceName, TextView tvDevicesId,
      TextView tvDevicesSignal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDevices = ivDevices;
    this.ivSignal = ivSignal;
    this.tvDeviceName = tvDeviceName;
    this.tvDevicesId = tvDevicesId;
    this.tvDevicesSignal = tvDevicesSignal;
  }

  @NonNull
  public static ItemDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the parent with attachToRoot false gives the item the parent's layout params without
    // adding it to the parent.
    return ViewDataBinding.<ItemDevicesBinding>inflateInternal(inflater, R.layout.item_devices, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no parent layout params.
    return ViewDataBinding.<ItemDevicesBinding>inflateInternal(inflater, R.layout.item_devices, null, false, component);
  }

  public static ItemDevicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDevicesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from item_devices.
    return (ItemDevicesBinding)bind(component, view, R.layout.item_devices);
  }
}

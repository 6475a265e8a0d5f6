/*
 * Gives typed access to six views of the activity_devices_list layout, among them a RecyclerView,
 * a SwipeRefreshLayout and an add button, with no bindable variables. The static inflate and bind
 * methods produce an instance from a LayoutInflater or from an existing root view. Each returns
 * this abstract type, which a concrete subclass supplies. The overloads without a component
 * forward to the deprecated ones with DataBindingUtil's default component, so both paths end in
 * the same ViewDataBinding call.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pridavel.dth.R;

public abstract class ActivityDevicesListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddDevices;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final SwipeRefreshLayout swRefLayout;

  @NonNull
  public final TextView tvTitle;

  protected ActivityDevicesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddDevices, ImageView ivBack, ImageView ivClean, RecyclerView rvDevices,
      SwipeRefreshLayout swRefLayout, TextView tvTitle) {
    // The view references are final and set only here, so they stay fixed for the life of the
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddDevices = btnAddDevices;
    this.ivBack = ivBack;
    this.ivClean = ivClean;
    this.rvDevices = rvDevices;
    this.swRefLayout = swRefLayout;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityDevicesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDevicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false returns a root that the caller must still add
    // to a view hierarchy.
    return ViewDataBinding.<ActivityDevicesListBinding>inflateInternal(inflater, R.layout.activity_devices_list, null, false, component);
  }

  @NonNull
  public static ActivityDevicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDevicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is also added to root. With false, root only
    // supplies the layout parameters.
    return ViewDataBinding.<ActivityDevicesListBinding>inflateInternal(inflater, R.layout.activity_devices_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDevicesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDevicesListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of activity_devices_list, because the result of binding by that
    // layout id is cast to this type.
    return (ActivityDevicesListBinding)bind(component, view, R.layout.activity_devices_list);
  }
}

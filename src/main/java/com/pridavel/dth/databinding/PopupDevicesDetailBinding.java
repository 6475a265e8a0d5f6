/*
 * Declares the typed binding for popup_devices_detail, which exposes no view fields and no
 * variables. Every inflate and bind factory resolves to ViewDataBinding.inflateInternal or bind
 * with R.layout.popup_devices_detail, and the methods without a component fall back to
 * DataBindingUtil.getDefaultComponent(). The concrete subclass does the view mapping. This class
 * only fixes the layout and gives callers a typed result.
 */
package com.pridavel.dth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridavel.dth.R;

/**
 * Binding for R.layout.popup_devices_detail. It has no views by id and no variables.
 */
public abstract class PopupDevicesDetailBinding extends ViewDataBinding {
  /**
   * The local field count is the number of observable fields the subclass tracks; the subclass
   * passes 0.
   */
  protected PopupDevicesDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PopupDevicesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so all paths share the same
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupDevicesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root. Otherwise root only shapes its layout
    // parameters.
    return ViewDataBinding.<PopupDevicesDetailBinding>inflateInternal(inflater, R.layout.popup_devices_detail, root, attachToRoot, component);
  }

  @NonNull
  public static PopupDevicesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupDevicesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated view is not attached to anything and gets no layout
    // parameters from a container.
    return ViewDataBinding.<PopupDevicesDetailBinding>inflateInternal(inflater, R.layout.popup_devices_detail, null, false, component);
  }

  public static PopupDevicesDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupDevicesDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from popup_devices_detail, since bind finds the
    // binding class by layout.
    return (PopupDevicesDetailBinding)bind(component, view, R.layout.popup_devices_detail);
  }
}

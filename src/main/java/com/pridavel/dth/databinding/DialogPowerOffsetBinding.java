/*
 * Exposes the back button, offset value text and title of the dialog_power_offset layout as final
 * fields set once by the constructor. No bindable variable is declared, so the offset text is
 * written directly through tvOffsetValue by the code holding the binding. The inflate overloads
 * create the tree from R.layout.dialog_power_offset, and bind wraps a view already inflated from
 * it. Overloads without a component argument forward DataBindingUtil's default component.
 */
package com.pridavel.dth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridavel.dth.R;

public abstract class DialogPowerOffsetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final TextView tvOffsetValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * The three views are passed in by the concrete binding after mapping the layout.
   */
  protected DialogPowerOffsetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBack, TextView tvOffsetValue, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.tvOffsetValue = tvOffsetValue;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogPowerOffsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPowerOffsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The tree is attached to root only when attachToRoot is true.
    return ViewDataBinding.<DialogPowerOffsetBinding>inflateInternal(inflater, R.layout.dialog_power_offset, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPowerOffsetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPowerOffsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller adds getRoot() wherever it is shown.
    return ViewDataBinding.<DialogPowerOffsetBinding>inflateInternal(inflater, R.layout.dialog_power_offset, null, false, component);
  }

  public static DialogPowerOffsetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPowerOffsetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view came from dialog_power_offset.
    return (DialogPowerOffsetBinding)bind(component, view, R.layout.dialog_power_offset);
  }
}

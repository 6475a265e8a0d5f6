/*
 * Exposes the cancel button, confirm button and tip text of the dialog_ask layout as final fields
 * set once in the constructor. The binding carries no bindable variable, so text and click
 * handling are left to the code holding it. The inflate overloads create the tree from
 * R.layout.dialog_ask, optionally inside a parent, and bind attaches to an existing view from that
 * layout. Each overload without a component argument forwards DataBindingUtil's default component.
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

public abstract class DialogAskBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvTip;

  /**
   * The views come from the concrete binding after it maps the layout.
   */
  protected DialogAskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnConfirm, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvTip = tvTip;
  }

  @NonNull
  public static DialogAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The tree is attached to root only when attachToRoot is true.
    return ViewDataBinding.<DialogAskBinding>inflateInternal(inflater, R.layout.dialog_ask, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is created without a parent, so the caller places getRoot() itself.
    return ViewDataBinding.<DialogAskBinding>inflateInternal(inflater, R.layout.dialog_ask, null, false, component);
  }

  public static DialogAskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from dialog_ask.
    return (DialogAskBinding)bind(component, view, R.layout.dialog_ask);
  }
}

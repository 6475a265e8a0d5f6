/*
 * Holds typed references to nine views in the activity_power_offset_adjustment layout: three
 * buttons, two images and four text views. It has no bindable variables, so nothing updates these
 * views except caller code that uses the fields. The static inflate and bind factories resolve
 * that layout resource and delegate to ViewDataBinding; the two-argument and four-argument forms
 * take the binding component explicitly.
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

import com.pridavel.dth.R;

public abstract class ActivityPowerOffsetAdjustmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCom;

  /**
   * btnDecrease and btnIncrease are plain Buttons; any change they make to tvValue has to be wired
   * up by the caller, because this binding holds no value of its own.
   */
  @NonNull
  public final Button btnDecrease;

  @NonNull
  public final Button btnIncrease;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRestoreDefault;

  @NonNull
  public final TextView tvTitle;

  /**
   * A TextView with no binding expression attached, so its text stays as the layout sets it until
   * caller code writes to it.
   */
  @NonNull
  public final TextView tvValue;

  /**
   * Passes the count of observable fields to the base class and keeps each view in a final field,
   * in the order the parameters list them.
   */
  protected ActivityPowerOffsetAdjustmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCom, Button btnDecrease, Button btnIncrease, ImageView ivBack,
      ImageView ivClean, TextView tvDesc, TextView tvRestoreDefault, TextView tvTitle,
      TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCom = btnCom;
    this.btnDecrease = btnDecrease;
    this.btnIncrease = btnIncrease;
    this.ivBack = ivBack;
    this.ivClean = ivClean;
    this.tvDesc = tvDesc;
    this.tvRestoreDefault = tvRestoreDefault;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @NonNull
  public static ActivityPowerOffsetAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload that takes a component, supplying the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPowerOffsetAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_power_offset_adjustment through inflateInternal, which returns
    // the binding for the new tree; whether the tree is added to root depends on attachToRoot.
    return ViewDataBinding.<ActivityPowerOffsetAdjustmentBinding>inflateInternal(inflater, R.layout.activity_power_offset_adjustment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPowerOffsetAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPowerOffsetAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the layout parameters from a container are not applied, and the
    // tree is left detached.
    return ViewDataBinding.<ActivityPowerOffsetAdjustmentBinding>inflateInternal(inflater, R.layout.activity_power_offset_adjustment, null, false, component);
  }

  public static ActivityPowerOffsetAdjustmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPowerOffsetAdjustmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from activity_power_offset_adjustment.
    return (ActivityPowerOffsetAdjustmentBinding)bind(component, view, R.layout.activity_power_offset_adjustment);
  }
}

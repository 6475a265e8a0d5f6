/*
 * Holds typed references to the views of the activity_zero_point_calibration layout, plus one
 * bindable Boolean, success, which a subclass turns into view state. The static inflate overloads
 * build the view tree from that layout, and bind wraps a view already inflated from it. The
 * overloads without a component argument pass DataBindingUtil's default component to the overloads
 * that take one. The view fields are final and set only in the protected constructor, so callers
 * obtain an instance through inflate or bind. getSuccess returns whatever setSuccess last stored,
 * which may be null.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridavel.dth.R;

public abstract class ActivityZeroPointCalibrationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnStart;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvSuccess2;

  @NonNull
  public final TextView tvSuccess3;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected Boolean mSuccess;

  /**
   * The views arrive in the order the subclass pulls them from its bindings array;
   * _localFieldCount is how many observable fields the subclass tracks.
   */
  protected ActivityZeroPointCalibrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnStart, ImageView ivBack, ImageView ivClean,
      ImageView ivSuccess, TextView tvHistory, TextView tvSuccess, TextView tvSuccess2,
      TextView tvSuccess3, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = btnStart;
    this.ivBack = ivBack;
    this.ivClean = ivClean;
    this.ivSuccess = ivSuccess;
    this.tvHistory = tvHistory;
    this.tvSuccess = tvSuccess;
    this.tvSuccess2 = tvSuccess2;
    this.tvSuccess3 = tvSuccess3;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the value and schedule a rebind; null is accepted.
   */
  public abstract void setSuccess(@Nullable Boolean Success);

  @Nullable
  public Boolean getSuccess() {
    return mSuccess;
  }

  @NonNull
  public static ActivityZeroPointCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityZeroPointCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_zero_point_calibration into root, attaching it
    // only when attachToRoot is true, and returns the binding made for that layout.
    return ViewDataBinding.<ActivityZeroPointCalibrationBinding>inflateInternal(inflater, R.layout.activity_zero_point_calibration, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityZeroPointCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityZeroPointCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the tree has no parent, and the caller must add
    // getRoot() to a container itself.
    return ViewDataBinding.<ActivityZeroPointCalibrationBinding>inflateInternal(inflater, R.layout.activity_zero_point_calibration, null, false, component);
  }

  public static ActivityZeroPointCalibrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityZeroPointCalibrationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from activity_zero_point_calibration, because
    // bind picks the binding class by that layout id.
    return (ActivityZeroPointCalibrationBinding)bind(component, view, R.layout.activity_zero_point_calibration);
  }
}

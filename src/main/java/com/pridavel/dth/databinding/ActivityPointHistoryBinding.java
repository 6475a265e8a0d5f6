/*
 * Holds typed references to four views in the activity_point_history layout: two images, a list
 * and a title. It declares no bindable variables. The static inflate and bind factories pass that
 * layout resource to ViewDataBinding, and callers then work with the public fields directly.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pridavel.dth.R;

public abstract class ActivityPointHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClean;

  /**
   * A RecyclerView, so callers must attach an adapter and a layout manager before it shows any
   * items.
   */
  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each view argument in its final field, so the caller must pass the views in the
   * declared order.
   */
  protected ActivityPointHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivClean, RecyclerView rvHistory, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivClean = ivClean;
    this.rvHistory = rvHistory;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityPointHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true, the inflated tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPointHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPointHistoryBinding>inflateInternal(inflater, R.layout.activity_point_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPointHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPointHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPointHistoryBinding>inflateInternal(inflater, R.layout.activity_point_history, null, false, component);
  }

  public static ActivityPointHistoryBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists; the view should come from activity_point_history, or
    // the cast below fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPointHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPointHistoryBinding)bind(component, view, R.layout.activity_point_history);
  }
}

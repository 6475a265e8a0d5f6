/*
 * Exposes four text views of the item_historty_point layout and one bindable PointHistoryBean,
 * viewData, whose concrete subclass fills the views from it. setViewData is abstract, and
 * getViewData returns whatever was last stored, which may be null. The inflate overloads create
 * the tree from R.layout.item_historty_point, optionally under a parent, and bind wraps an
 * existing view from that layout. Overloads without a component argument pass DataBindingUtil's
 * default component.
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

import com.pridavel.dth.R;
import com.pridavel.dth.data.PointHistoryBean;

public abstract class ItemHistortyPointBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPointTip;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTip;

  /**
   * Backing value of viewData; it stays null until setViewData is called.
   */
  @Bindable
  protected PointHistoryBean mViewData;

  /**
   * The four views come from the concrete binding in this order; _localFieldCount counts
   * observable fields.
   */
  protected ItemHistortyPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPoint, TextView tvPointTip, TextView tvTime, TextView tvTimeTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPoint = tvPoint;
    this.tvPointTip = tvPointTip;
    this.tvTime = tvTime;
    this.tvTimeTip = tvTimeTip;
  }

  /**
   * Implementations store the bean and schedule a rebind; null is accepted.
   */
  public abstract void setViewData(@Nullable PointHistoryBean ViewData);

  @Nullable
  public PointHistoryBean getViewData() {
    return mViewData;
  }

  @NonNull
  public static ItemHistortyPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistortyPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The tree is attached to root only when attachToRoot is true.
    return ViewDataBinding.<ItemHistortyPointBinding>inflateInternal(inflater, R.layout.item_historty_point, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistortyPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistortyPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is built with no parent, so the root view has no parent layout params.
    return ViewDataBinding.<ItemHistortyPointBinding>inflateInternal(inflater, R.layout.item_historty_point, null, false, component);
  }

  public static ItemHistortyPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistortyPointBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_historty_point.
    return (ItemHistortyPointBinding)bind(component, view, R.layout.item_historty_point);
  }
}

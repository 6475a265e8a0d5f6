/*
 * Holds typed references to the seven views of the activity_update_version layout: a button, a
 * back image and five text views. It declares no bindable variables, so caller code fills these
 * views directly. The static inflate and bind factories resolve that layout resource and hand the
 * work to ViewDataBinding, which returns this type.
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

public abstract class ActivityUpdateVersionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final ImageView ivBack;

  /**
   * tvBackVersion, tvNewVersion and tvNowVersion are separate TextViews, so each one has to be
   * written on its own; this binding copies no text between them.
   */
  @NonNull
  public final TextView tvBackVersion;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvNowVersion;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateContent;

  /**
   * Keeps the seven views in final fields, in parameter order; the base constructor receives the
   * count of observable fields.
   */
  protected ActivityUpdateVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUpdate, ImageView ivBack, TextView tvBackVersion, TextView tvNewVersion,
      TextView tvNowVersion, TextView tvTitle, TextView tvUpdateContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.ivBack = ivBack;
    this.tvBackVersion = tvBackVersion;
    this.tvNewVersion = tvNewVersion;
    this.tvNowVersion = tvNowVersion;
    this.tvTitle = tvTitle;
    this.tvUpdateContent = tvUpdateContent;
  }

  @NonNull
  public static ActivityUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component; with attachToRoot true, the inflated tree becomes a
    // child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_update_version and returns the binding for the
    // new tree.
    return ViewDataBinding.<ActivityUpdateVersionBinding>inflateInternal(inflater, R.layout.activity_update_version, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached until the caller adds it.
    return ViewDataBinding.<ActivityUpdateVersionBinding>inflateInternal(inflater, R.layout.activity_update_version, null, false, component);
  }

  public static ActivityUpdateVersionBinding bind(@NonNull View view) {
    // Binds to a view tree that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateVersionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the view was inflated from activity_update_version.
    return (ActivityUpdateVersionBinding)bind(component, view, R.layout.activity_update_version);
  }
}

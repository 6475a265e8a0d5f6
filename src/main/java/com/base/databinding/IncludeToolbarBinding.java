/*
 * Binding for the include_toolbar layout that holds its back icon, title and two right-side views
 * as final fields. Callers either inflate the layout through an inflate overload or wrap an
 * already inflated view through bind. Each overload without a component argument passes
 * DataBindingUtil's default component on to its deprecated counterpart, so every path ends in a
 * ViewDataBinding call keyed by R.layout.include_toolbar.
 */
package com.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.base.R;

public abstract class IncludeToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView toolbarIvBack;

  @NonNull
  public final TextView toolbarRightTv;

  /**
   * Typed as AppCompatButton here, while the no-padding-top toolbar binding exposes the same field
   * as a plain TextView, so code that switches between the two layouts cannot share this reference
   * type.
   */
  @NonNull
  public final AppCompatButton toolbarRightTvWithbg;

  @NonNull
  public final TextView toolbarTitle;

  protected IncludeToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView toolbarIvBack, TextView toolbarRightTv, AppCompatButton toolbarRightTvWithbg,
      TextView toolbarTitle) {
    // The superclass receives the root view and local field count first; the child views arrive
    // already looked up from a concrete subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarIvBack = toolbarIvBack;
    this.toolbarRightTv = toolbarRightTv;
    this.toolbarRightTvWithbg = toolbarRightTvWithbg;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned binding's
    // root is not added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflated root is never attached, so the caller must add it to a
    // container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_toolbar, null, false, component);
  }

  public static IncludeToolbarBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns the base ViewDataBinding type, hence the cast; the layout id
    // selects which binding to create for the view.
    return (IncludeToolbarBinding)bind(component, view, R.layout.include_toolbar);
  }
}

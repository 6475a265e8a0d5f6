/*
 * Binding for the include_toolbar_no_padingtop layout, exposing its back icon, title and two
 * right-side text views as final fields. It follows the same call paths as the include_toolbar
 * binding: inflate overloads build a fresh view tree, and bind wraps an existing one. Overloads
 * without a component fill in DataBindingUtil's default component and forward to the deprecated
 * versions. Every path passes R.layout.include_toolbar_no_padingtop, so a view inflated from
 * another layout must not be handed to bind here.
 */
package com.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.base.R;

public abstract class IncludeToolbarNoPadingtopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView toolbarIvBack;

  @NonNull
  public final TextView toolbarRightTv;

  /**
   * Unlike the include_toolbar binding, this right-side view is a plain TextView, not an
   * AppCompatButton.
   */
  @NonNull
  public final TextView toolbarRightTvWithbg;

  @NonNull
  public final TextView toolbarTitle;

  protected IncludeToolbarNoPadingtopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView toolbarIvBack, TextView toolbarRightTv,
      TextView toolbarRightTvWithbg, TextView toolbarTitle) {
    // The superclass is set up with the root view and field count before the child view references
    // are stored; a concrete subclass must supply views already found in the layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarIvBack = toolbarIvBack;
    this.toolbarRightTv = toolbarRightTv;
    this.toolbarRightTvWithbg = toolbarRightTvWithbg;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static IncludeToolbarNoPadingtopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeToolbarNoPadingtopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument pins inflateInternal's generic result to this binding type,
    // whereas the include_toolbar binding leaves it to inference from the return type.
    return ViewDataBinding.<IncludeToolbarNoPadingtopBinding>inflateInternal(inflater, R.layout.include_toolbar_no_padingtop, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeToolbarNoPadingtopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeToolbarNoPadingtopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root is neither attached nor given
    // parent-derived layout parameters.
    return ViewDataBinding.<IncludeToolbarNoPadingtopBinding>inflateInternal(inflater, R.layout.include_toolbar_no_padingtop, null, false, component);
  }

  public static IncludeToolbarNoPadingtopBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeToolbarNoPadingtopBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells data binding which binding to build for the view, and the cast narrows
    // the base type returned.
    return (IncludeToolbarNoPadingtopBinding)bind(component, view, R.layout.include_toolbar_no_padingtop);
  }
}

/*
 * Typed binding for the layout activity_main_screen, exposing its loading indicator view as the
 * loader field. Each bind and inflate overload goes through ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with that layout id and casts the result. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). ActivityMainScreenBindingImpl
 * maps the views and supplies loader.
 */
package com.teltelin.adsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.adsdk.R;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class ActivityMainScreenBinding extends ViewDataBinding {

  @NonNull
  public final AVLoadingIndicatorView loader;

  /**
   * _localFieldCount is the number of observable fields the base class listens to; the Impl passes
   * 0.
   */
  public ActivityMainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AVLoadingIndicatorView loader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loader = loader;
  }

  @Deprecated
  public static ActivityMainScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_main_screen.
    return (ActivityMainScreenBinding) ViewDataBinding.bind(component, view, R.layout.activity_main_screen);
  }

  public static ActivityMainScreenBinding bind(@NonNull View view) {
    return ActivityMainScreenBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (ActivityMainScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_screen, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ActivityMainScreenBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view itself.
    return (ActivityMainScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_screen, null, false, component);
  }

  @NonNull
  public static ActivityMainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return ActivityMainScreenBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}

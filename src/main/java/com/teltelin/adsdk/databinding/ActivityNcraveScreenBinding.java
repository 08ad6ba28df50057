/*
 * Typed binding for the layout activity_ncrave_screen, exposing its six views and one bindable
 * variable, mMAd, of type NCraveAd. The views arrive through the constructor from the concrete
 * subclass. The variable is read with getMAd and written through the abstract setMAd, which the
 * subclass implements. Every static bind and inflate overload resolves to ViewDataBinding.bind or
 * inflateInternal with the activity_ncrave_screen id, filling in
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.teltelin.adsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.adsdk.R;
import com.teltelin.adsdk.vo.NCraveAd;

public abstract class ActivityNcraveScreenBinding extends ViewDataBinding {

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final WebView nCraveWebView;

  @NonNull
  public final TextView ncraveTimer;

  @NonNull
  public final ImageView playPauseBtn;

  @NonNull
  public final FrameLayout webViewContainer;

  @NonNull
  public final ProgressBar webViewProgressBar;

  @Bindable
  protected NCraveAd mMAd;

  /**
   * The arguments follow the field declaration order, not the order in which the layout ids are
   * registered, so the Impl reorders its binding slots to match.
   */
  public ActivityNcraveScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, WebView nCraveWebView, TextView ncraveTimer, ImageView playPauseBtn,
      FrameLayout webViewContainer, ProgressBar webViewProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.nCraveWebView = nCraveWebView;
    this.ncraveTimer = ncraveTimer;
    this.playPauseBtn = playPauseBtn;
    this.webViewContainer = webViewContainer;
    this.webViewProgressBar = webViewProgressBar;
  }

  @Nullable
  public NCraveAd getMAd() {
    return mMAd;
  }

  /**
   * The subclass implements this and stores the value in mMAd.
   */
  public abstract void setMAd(@Nullable NCraveAd mAd);

  @Deprecated
  public static ActivityNcraveScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityNcraveScreenBinding) ViewDataBinding.bind(component, view, R.layout.activity_ncrave_screen);
  }

  public static ActivityNcraveScreenBinding bind(@NonNull View view) {
    return ActivityNcraveScreenBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNcraveScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (ActivityNcraveScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_ncrave_screen, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityNcraveScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ActivityNcraveScreenBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNcraveScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached and the caller must add it.
    return (ActivityNcraveScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_ncrave_screen, null, false, component);
  }

  @NonNull
  public static ActivityNcraveScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return ActivityNcraveScreenBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}

/*
 * Binding for the view_progress layout. It exposes no view fields, only the root view that the
 * base class keeps. Its inflate and bind overloads all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. They use DataBindingUtil's default component unless a
 * deprecated overload receives one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletix.android.inboxdollars.R;

public abstract class ViewProgressBinding extends ViewDataBinding {
  /**
   * No views are passed, so the constructor only forwards the component, root and observable-field
   * count to the base class.
   */
  public ViewProgressBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ViewProgressBinding>inflateInternal(inflater, R.layout.view_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false attaches nothing and gives the view no parent layout params.
    return ViewDataBinding.<ViewProgressBinding>inflateInternal(inflater, R.layout.view_progress, null, false, component);
  }

  public static ViewProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from view_progress; the cast narrows the base binding type that the
    // runtime returns.
    return (ViewProgressBinding)bind(component, view, R.layout.view_progress);
  }
}

/*
 * Data-binding base for the completed-activity list row, holding its icon, title and subtitle
 * views for a concrete subclass to bind. The inflate and bind overloads that take no component
 * pass DataBindingUtil's default component to the deprecated overloads that take one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletix.android.inboxdollars.R;

public abstract class ListItemActivityCompleteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Passes the component, root and local field count straight to ViewDataBinding, then keeps the
   * three child views.
   */
  public ListItemActivityCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static ListItemActivityCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemActivityCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ListItemActivityCompleteBinding>inflateInternal(inflater, R.layout.list_item_activity_complete, null, false, component);
  }

  @NonNull
  public static ListItemActivityCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemActivityCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated row is added to root; otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<ListItemActivityCompleteBinding>inflateInternal(inflater, R.layout.list_item_activity_complete, root, attachToRoot, component);
  }

  public static ListItemActivityCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemActivityCompleteBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for this layout id through the given component and casts it to this type.
    return (ListItemActivityCompleteBinding)bind(component, view, R.layout.list_item_activity_complete);
  }
}

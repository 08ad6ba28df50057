/*
 * Abstract data-binding base for the list_item_things_to_know layout, exposing its two TextViews.
 * Every inflate overload ends in inflateInternal with that layout id, and bind wraps a view that
 * is already inflated. The overloads without a component argument use DataBindingUtil's default
 * component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletix.android.inboxdollars.R;

public abstract class ThingsToKnowItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Receives views already located by the concrete binding; the local field count goes straight to
   * ViewDataBinding.
   */
  public ThingsToKnowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @NonNull
  public static ThingsToKnowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, the same as passing null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ThingsToKnowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout parameters, and attachToRoot true also adds the inflated
    // view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThingsToKnowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThingsToKnowItemBinding>inflateInternal(inflater, R.layout.list_item_things_to_know, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ThingsToKnowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ThingsToKnowItemBinding>inflateInternal(inflater, R.layout.list_item_things_to_know, null, false, component);
  }

  public static ThingsToKnowItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThingsToKnowItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind returns the generic type, hence the cast.
    return (ThingsToKnowItemBinding)bind(component, view, R.layout.list_item_things_to_know);
  }
}

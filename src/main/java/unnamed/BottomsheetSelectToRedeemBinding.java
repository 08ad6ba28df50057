/*
 * Data binding base for the bottomsheet_select_to_redeem layout, holding an image, title and
 * subtitle text, a RecyclerView, a button and a divider as final fields. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout ID, and both bind overloads end in the
 * inherited bind. Overloads without a component argument supply DataBindingUtil's default
 * component.
 */
package unnamed;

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
import androidx.recyclerview.widget.RecyclerView;

import com.lanletix.android.inboxdollars.R;

public abstract class BottomsheetSelectToRedeemBinding extends ViewDataBinding {
  @NonNull
  public final Button uploadReceipt;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public BottomsheetSelectToRedeemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, TextView titleText, RecyclerView recyclerView,
      TextView subtitleText, Button confirmButton, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    // The constructor parameter named confirmButton is stored in the uploadReceipt field.
    this.uploadReceipt = confirmButton;
    this.divider = divider;
  }

  @NonNull
  public static BottomsheetSelectToRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomsheetSelectToRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetSelectToRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type, and attachToRoot decides whether the
    // inflated view is added to root.
    return ViewDataBinding.<BottomsheetSelectToRedeemBinding>inflateInternal(inflater, R.layout.bottomsheet_select_to_redeem, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BottomsheetSelectToRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomsheetSelectToRedeemBinding>inflateInternal(inflater, R.layout.bottomsheet_select_to_redeem, null, false, component);
  }

  public static BottomsheetSelectToRedeemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetSelectToRedeemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind resolves a binding for view against the layout ID; the cast assumes that
    // binding is of this type.
    return (BottomsheetSelectToRedeemBinding)bind(component, view, R.layout.bottomsheet_select_to_redeem);
  }
}

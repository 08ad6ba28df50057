/*
 * Data-binding base class for the receipts category item layout, exposing the root
 * ConstraintLayout and the title TextView. Its static inflate and bind overloads all end in
 * ViewDataBinding's generic inflateInternal or bind, called with this layout's id. The shorter
 * forms fill in DataBindingUtil's default component before delegating.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletix.android.inboxdollars.R;

public abstract class ItemCategoryHomeReceiptsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView receiptsTitleText;

  public ItemCategoryHomeReceiptsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView receiptsTitleText) {
    // _localFieldCount passes through to ViewDataBinding, which sizes its observed-field listener
    // array from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.receiptsTitleText = receiptsTitleText;
  }

  @NonNull
  public static ItemCategoryHomeReceiptsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCategoryHomeReceiptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCategoryHomeReceiptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic call types the result as this class, so a layout that produced some other
    // binding would not be caught here.
    return ViewDataBinding.<ItemCategoryHomeReceiptsBinding>inflateInternal(inflater, R.layout.item_category_home_receipts, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCategoryHomeReceiptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCategoryHomeReceiptsBinding>inflateInternal(inflater, R.layout.item_category_home_receipts, null, false, component);
  }

  public static ItemCategoryHomeReceiptsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryHomeReceiptsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the generated binding implementation for the given view.
    return (ItemCategoryHomeReceiptsBinding)bind(component, view, R.layout.item_category_home_receipts);
  }
}

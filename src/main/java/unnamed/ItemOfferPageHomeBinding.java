/*
 * Abstract data-binding class for the home offer page item layout, holding nested bindings for two
 * included offer receipt items. Every inflate and bind overload ends in ViewDataBinding's internal
 * inflate or bind with this layout id, and the default binding component is filled in when none is
 * passed.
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

public abstract class ItemOfferPageHomeBinding extends ViewDataBinding {
  @NonNull
  public final ItemOfferReceiptHomeBinding firstOffer;

  @NonNull
  public final ItemOfferReceiptHomeBinding secondOffer;

  /**
   * Passes the component, root and local field count unchanged to ViewDataBinding and keeps the
   * two nested bindings.
   */
  public ItemOfferPageHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemOfferReceiptHomeBinding firstOffer, ItemOfferReceiptHomeBinding secondOffer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstOffer = firstOffer;
    this.secondOffer = secondOffer;
  }

  @NonNull
  public static ItemOfferPageHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit component; the non-deprecated ones supply
   * DataBindingUtil's default.
   */
  @Deprecated
  @NonNull
  public static ItemOfferPageHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root gets no container layout params.
    return ViewDataBinding.<ItemOfferPageHomeBinding>inflateInternal(inflater, R.layout.item_offer_page_home, null, false, component);
  }

  @NonNull
  public static ItemOfferPageHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOfferPageHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOfferPageHomeBinding>inflateInternal(inflater, R.layout.item_offer_page_home, root, attachToRoot, component);
  }

  public static ItemOfferPageHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfferPageHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view against this layout id; the cast assumes the view was inflated from
    // item_offer_page_home.
    return (ItemOfferPageHomeBinding)bind(component, view, R.layout.item_offer_page_home);
  }
}

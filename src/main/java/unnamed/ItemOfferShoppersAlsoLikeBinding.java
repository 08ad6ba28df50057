/*
 * Abstract data-binding base for the item_offer_shoppers_also_like layout. It holds nine final
 * view fields, and its static entry points create instances: inflate goes through
 * ViewDataBinding.inflateInternal and bind goes through the inherited bind, both keyed by the
 * layout id. Because the class is abstract, those calls return a subclass supplied by the data
 * binding library. The overloads without a component fill in DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletix.android.inboxdollars.R;

public abstract class ItemOfferShoppersAlsoLikeBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAddToList;

  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final TextView expDate;

  @NonNull
  public final ImageView imageFeature;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView offerImage;

  @NonNull
  public final TextView titleLine1;

  @NonNull
  public final TextView tvMustBy;

  @NonNull
  public final TextView tvPriceLine4;

  /**
   * The view arguments are stored positionally, from cbAddToList through tvPriceLine4 in
   * declaration order, so a caller must pass views in exactly that order. _localFieldCount goes to
   * ViewDataBinding as the number of observable fields it tracks.
   */
  public ItemOfferShoppersAlsoLikeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox, ConstraintLayout rootLayout, TextView titleText,
      ImageView offerImage, View divider, ImageView thumbImage, TextView priceText,
      TextView secondaryText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAddToList = checkBox;
    this.itemRoot = rootLayout;
    this.expDate = titleText;
    this.imageFeature = offerImage;
    this.line = divider;
    this.offerImage = thumbImage;
    this.titleLine1 = priceText;
    this.tvMustBy = secondaryText;
    this.tvPriceLine4 = actionText;
  }

  @NonNull
  public static ItemOfferShoppersAlsoLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload and supplies whatever default component has been
    // registered with DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOfferShoppersAlsoLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfferShoppersAlsoLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take the component explicitly. All inflation funnels through
    // inflateInternal with this layout id.
    return ViewDataBinding.<ItemOfferShoppersAlsoLikeBinding>inflateInternal(inflater, R.layout.item_offer_shoppers_also_like, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemOfferShoppersAlsoLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOfferShoppersAlsoLikeBinding>inflateInternal(inflater, R.layout.item_offer_shoppers_also_like, null, false, component);
  }

  public static ItemOfferShoppersAlsoLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfferShoppersAlsoLikeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited static bind returns the base ViewDataBinding type, so a cast is needed. The
    // layout id tells it which binding to build for the view.
    return (ItemOfferShoppersAlsoLikeBinding)bind(component, view, R.layout.item_offer_shoppers_also_like);
  }
}

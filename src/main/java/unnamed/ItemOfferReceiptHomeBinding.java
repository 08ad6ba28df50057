package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletix.android.inboxdollars.R;

public abstract class ItemOfferReceiptHomeBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardMerchant1;

  @NonNull
  public final CardView cardMerchant2;

  @NonNull
  public final CardView cardMerchantCount;

  @NonNull
  public final CheckBox cbAddToList;

  @NonNull
  public final CardView offerCard;

  @NonNull
  public final TextView expDate;

  @NonNull
  public final ImageView imageFeature;

  @NonNull
  public final ImageView merchant1;

  @NonNull
  public final TextView merchant1Name;

  @NonNull
  public final ImageView merchant2;

  @NonNull
  public final TextView merchant2Name;

  @NonNull
  public final TextView merchantCount;

  @NonNull
  public final ImageView offerImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvMustBy;

  @NonNull
  public final TextView tvPriceLine4;

  /**
   * Views arrive in the order the generated subclass passes them. The fields are final and
   * assigned only here.
   */
  public ItemOfferReceiptHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView backgroundCard, CardView contentCard, CardView detailsCard, CheckBox checkBox,
      CardView footerCard, TextView headerText, ImageView iconImage, ImageView imageView,
      TextView labelText, ImageView logoImage, TextView messageText, TextView nameText,
      ImageView offerImage, TextView rewardText, TextView titleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMerchant1 = backgroundCard;
    this.cardMerchant2 = contentCard;
    this.cardMerchantCount = detailsCard;
    this.cbAddToList = checkBox;
    this.offerCard = footerCard;
    this.expDate = headerText;
    this.imageFeature = iconImage;
    this.merchant1 = imageView;
    this.merchant1Name = labelText;
    this.merchant2 = logoImage;
    this.merchant2Name = messageText;
    this.merchantCount = nameText;
    this.offerImage = offerImage;
    this.titleText = rewardText;
    this.tvMustBy = titleText;
    this.tvPriceLine4 = valueText;
  }

  /**
   * For list cells, pass the parent with attachToRoot false. The parent then supplies
   * LayoutParams, and the owner adds the view to it later.
   */
  @NonNull
  public static ItemOfferReceiptHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOfferReceiptHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOfferReceiptHomeBinding>inflateInternal(inflater, R.layout.item_offer_receipt_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are dropped.
   */
  @NonNull
  public static ItemOfferReceiptHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOfferReceiptHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemOfferReceiptHomeBinding>inflateInternal(inflater, R.layout.item_offer_receipt_home, null, false, component);
  }

  /**
   * Expects the root view of an inflated item_offer_receipt_home layout.
   */
  public static ItemOfferReceiptHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfferReceiptHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOfferReceiptHomeBinding)bind(component, view, R.layout.item_offer_receipt_home);
  }
}

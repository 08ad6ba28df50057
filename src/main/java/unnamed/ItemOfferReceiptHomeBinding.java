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
  public final CardView backgroundCard;

  @NonNull
  public final CardView contentCard;

  @NonNull
  public final CardView detailsCard;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CardView footerCard;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView offerImage;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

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
    this.backgroundCard = backgroundCard;
    this.contentCard = contentCard;
    this.detailsCard = detailsCard;
    this.checkBox = checkBox;
    this.footerCard = footerCard;
    this.headerText = headerText;
    this.iconImage = iconImage;
    this.imageView = imageView;
    this.labelText = labelText;
    this.logoImage = logoImage;
    this.messageText = messageText;
    this.nameText = nameText;
    this.offerImage = offerImage;
    this.rewardText = rewardText;
    this.titleText = titleText;
    this.valueText = valueText;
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

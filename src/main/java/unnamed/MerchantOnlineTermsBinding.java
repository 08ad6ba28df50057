/*
 * Holds typed references to the ten child views of the merchant online terms layout and to its
 * ConstraintLayout root. Bindings come from inflate, which inflates the layout and delegates to
 * bind, or from bind on a view that is already inflated. bind looks the children up in a fixed
 * order and stops at the first one it cannot find, turning that view's id into its resource name
 * for the exception message. Every field is final and set only by the constructor, so a binding
 * never changes which views it points to.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;

public final class MerchantOnlineTermsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardMerchantIcon;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View header;

  @NonNull
  public final ImageView merchantIcon;

  @NonNull
  public final TextView merchantName;

  @NonNull
  public final TextView payoutText;

  @NonNull
  public final TextView shopNowText;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final TextView termsTitleText;

  public MerchantOnlineTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardMerchantIcon, @NonNull View dividerBottom, @NonNull View dividerTop,
      @NonNull View header, @NonNull ImageView merchantIcon, @NonNull TextView merchantName,
      @NonNull TextView payoutText, @NonNull TextView shopNowText, @NonNull TextView termsText,
      @NonNull TextView termsTitleText) {
    this.rootView = rootView;
    this.cardMerchantIcon = cardMerchantIcon;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.header = header;
    this.merchantIcon = merchantIcon;
    this.merchantName = merchantName;
    this.payoutText = payoutText;
    this.shopNowText = shopNowText;
    this.termsText = termsText;
    this.termsTitleText = termsTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantOnlineTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantOnlineTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be generated from it; attaching is
    // done by hand below so that bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_merchant_online_terms, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantOnlineTermsBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched for; after a break it names the view that was missing.
    int id;
    // Labeled block: any missing view breaks out to the error path below, and only a complete run
    // reaches the return inside.
    missingId: {
      id = R.id.cardMerchantIcon;
      // Searches the children of rootView for the id; a null result means the layout lacks that
      // view.
      CardView cardMerchantIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardMerchantIcon == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_merchant_icon;
      ImageView merchantIcon = ViewBindings.findChildViewById(rootView, id);
      if (merchantIcon == null) {
        break missingId;
      }

      id = R.id.merchant_name;
      TextView merchantName = ViewBindings.findChildViewById(rootView, id);
      if (merchantName == null) {
        break missingId;
      }

      id = R.id.txt_payout;
      TextView payoutText = ViewBindings.findChildViewById(rootView, id);
      if (payoutText == null) {
        break missingId;
      }

      id = R.id.txt_shop_now;
      TextView shopNowText = ViewBindings.findChildViewById(rootView, id);
      if (shopNowText == null) {
        break missingId;
      }

      id = R.id.txt_terms;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.txt_terms_title;
      TextView termsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (termsTitleText == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new MerchantOnlineTermsBinding((ConstraintLayout) rootView, cardMerchantIcon,
          dividerBottom, dividerTop, header, merchantIcon, merchantName, payoutText, shopNowText,
          termsText, termsTitleText);
    }
    // Example: if only txt_payout is absent, the earlier lookups succeed, id still holds
    // R.id.txt_payout, and the message ends with that id's full package:id/txt_payout resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

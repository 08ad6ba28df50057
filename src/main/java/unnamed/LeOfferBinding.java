/*
 * Binds fragment_le_offer.xml to typed fields: the root LinearLayout and seven child views.
 * inflate builds the view tree and passes it to bind, which looks up each required child by id and
 * either returns a binding holding all of them or throws naming the first id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoButton;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

/**
 * A view binding class for the view hierarchy specified by fragment_le_offer.xml.
 */
public final class LeOfferBinding implements ViewBinding {
  /**
   * The view passed to bind, which is also what getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RobotoButton btnEarn;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivOffer;

  @NonNull
  public final RobotoTextView tvCouponsDescription;

  @NonNull
  public final RobotoTextView tvLeQuestionHeader;

  @NonNull
  public final TextView tvSeeResults;

  @NonNull
  public final RobotoTextView tvTitleOffer;

  public LeOfferBinding(@NonNull LinearLayout root, @NonNull RobotoButton btnEarn,
      @NonNull View divider, @NonNull ImageView ivOffer,
      @NonNull RobotoTextView tvCouponsDescription,
      @NonNull RobotoTextView tvLeQuestionHeader, @NonNull TextView tvSeeResults,
      @NonNull RobotoTextView tvTitleOffer) {
    this.root = root;
    this.btnEarn = btnEarn;
    this.divider = divider;
    this.ivOffer = ivOffer;
    this.tvCouponsDescription = tvCouponsDescription;
    this.tvLeQuestionHeader = tvLeQuestionHeader;
    this.tvSeeResults = tvSeeResults;
    this.tvTitleOffer = tvTitleOffer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LeOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout parameters come from it, but attachToParent is false so the
    // inflated root itself is returned and handed to bind; when attachToParent is true the root is
    // added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_le_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeOfferBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order and only a complete set reaches the constructor call. Example:
    // with btn_earn and divider found but iv_offer missing, id holds R.id.iv_offer when the block
    // is left.
    missingId: {
      id = R.id.btn_earn;
      RobotoButton btnEarn = ViewBindings.findChildViewById(rootView, id);
      if (btnEarn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_offer;
      ImageView ivOffer = ViewBindings.findChildViewById(rootView, id);
      if (ivOffer == null) {
        break missingId;
      }

      id = R.id.tv_coupons_description;
      RobotoTextView tvCouponsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsDescription == null) {
        break missingId;
      }

      id = R.id.tv_le_question_header;
      RobotoTextView tvLeQuestionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLeQuestionHeader == null) {
        break missingId;
      }

      id = R.id.tv_see_results;
      TextView tvSeeResults = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeResults == null) {
        break missingId;
      }

      id = R.id.tv_title_offer;
      RobotoTextView tvTitleOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOffer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new LeOfferBinding((LinearLayout) rootView, btnEarn, divider, ivOffer,
          tvCouponsDescription, tvLeQuestionHeader, tvSeeResults, tvTitleOffer);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

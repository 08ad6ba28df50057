/*
 * Binds the fragment_merchant_coupons layout to its coupon RecyclerView and its title TextView.
 * inflate produces a detached root, attaches it only on request, and delegates to bind. bind
 * checks the list first and then the title, and throws for the first one absent. On success it
 * casts the root to ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;

public final class MerchantCouponsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView couponsList;

  @NonNull
  public final TextView titleText;

  public MerchantCouponsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView couponsList, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.couponsList = couponsList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the layout's own view; addView attaches it only
    // when asked.
    View root = inflater.inflate(R.layout.fragment_merchant_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantCouponsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is looked up before the title, so when both are missing the error names
      // list_coupons.
      id = R.id.list_coupons;
      RecyclerView couponsList = ViewBindings.findChildViewById(rootView, id);
      if (couponsList == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Only reached when both lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new MerchantCouponsBinding((ConstraintLayout) rootView, couponsList, titleText);
    }
    // getResourceName turns the failed numeric ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ConstraintLayout holding two coupon item views and wraps each one in its own
 * MerchantCouponItemBinding, so callers reach the inner views through couponOne and couponTwo.
 * inflate passes the root to bind. bind finds each coupon container by id and binds it before
 * looking for the next one; a missing container throws with its resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;

public final class FragmentSegmentCouponsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MerchantCouponItemBinding couponOne;

  @NonNull
  public final MerchantCouponItemBinding couponTwo;

  public FragmentSegmentCouponsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MerchantCouponItemBinding couponOne,
      @NonNull MerchantCouponItemBinding couponTwo) {
    this.root = rootView;
    this.couponOne = couponOne;
    this.couponTwo = couponTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSegmentCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSegmentCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so bind always receives the inflated root and not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_segment_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSegmentCouponsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coupon_one;
      View couponOne = ViewBindings.findChildViewById(rootView, id);
      if (couponOne == null) {
        break missingId;
      }
      // The nested bind runs on the found child right away, so the first coupon is bound before
      // coupon_two is looked up; if coupon_two is then missing, that binding is discarded and the
      // exception is thrown.
      MerchantCouponItemBinding binding_couponOne = MerchantCouponItemBinding.bind(couponOne);

      id = R.id.coupon_two;
      View couponTwo = ViewBindings.findChildViewById(rootView, id);
      if (couponTwo == null) {
        break missingId;
      }
      MerchantCouponItemBinding binding_couponTwo = MerchantCouponItemBinding.bind(couponTwo);

      return new FragmentSegmentCouponsBinding((ConstraintLayout) rootView, binding_couponOne,
          binding_couponTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

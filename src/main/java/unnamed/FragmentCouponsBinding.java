/*
 * Holds typed references to the views of the coupons layout so callers avoid repeated id lookups.
 * Either inflate overload inflates the layout and hands its root to bind. bind looks up each
 * required child by id and builds the binding only if every one is present; otherwise it throws,
 * naming the first id it could not find. The root must be a ScrollView, because bind casts it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;

public final class FragmentCouponsBinding implements ViewBinding {
  @NonNull
  public final ScrollView root;

  @NonNull
  public final Button printNowButton;

  @NonNull
  public final View container;

  @NonNull
  public final View dividerHorizontal;

  @NonNull
  public final View dividerVertical;

  /**
   * Holds the ViewStub itself; inflating the stub replaces it in the hierarchy, so this reference
   * never points at the inflated header.
   */
  @NonNull
  public final ViewStub header;

  @NonNull
  public final ImageView couponsLogo;

  @NonNull
  public final ImageView couponsText;

  @NonNull
  public final TextView couponsDescription;

  @NonNull
  public final TextView earningDescription;

  public FragmentCouponsBinding(@NonNull ScrollView rootView, @NonNull Button printNowButton,
      @NonNull View container, @NonNull View dividerHorizontal, @NonNull View dividerVertical,
      @NonNull ViewStub header, @NonNull ImageView couponsLogo, @NonNull ImageView couponsText,
      @NonNull TextView couponsDescription, @NonNull TextView earningDescription) {
    this.root = rootView;
    this.printNowButton = printNowButton;
    this.container = container;
    this.dividerHorizontal = dividerHorizontal;
    this.dividerVertical = dividerVertical;
    this.header = header;
    this.couponsLogo = couponsLogo;
    this.couponsText = couponsText;
    this.couponsDescription = couponsDescription;
    this.earningDescription = earningDescription;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout root rather than the parent; the
    // addView below then does any attaching.
    View root = inflater.inflate(R.layout.fragment_coupons, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming exactly the view that
    // was missing; lookups run in this fixed order and only the first missing view is reported.
    missingId: {
      id = R.id.btn_print_now;
      Button printNowButton = ViewBindings.findChildViewById(rootView, id);
      if (printNowButton == null) {
        break missingId;
      }

      // This id is taken from the io.adjoe.sdk R class rather than the app's; the layout's
      // container view must carry that same id for the lookup to succeed.
      id = io.adjoe.sdk.R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider_horizontal;
      View dividerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorizontal == null) {
        break missingId;
      }

      id = R.id.divider_vertical;
      View dividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (dividerVertical == null) {
        break missingId;
      }

      id = R.id.header;
      ViewStub header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_coupons_logo;
      ImageView couponsLogo = ViewBindings.findChildViewById(rootView, id);
      if (couponsLogo == null) {
        break missingId;
      }

      id = R.id.iv_coupons_text;
      ImageView couponsText = ViewBindings.findChildViewById(rootView, id);
      if (couponsText == null) {
        break missingId;
      }

      id = R.id.tv_coupons_description;
      TextView couponsDescription = ViewBindings.findChildViewById(rootView, id);
      if (couponsDescription == null) {
        break missingId;
      }

      id = R.id.tv_earning_description;
      TextView earningDescription = ViewBindings.findChildViewById(rootView, id);
      if (earningDescription == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a ScrollView.
      return new FragmentCouponsBinding((ScrollView) rootView, printNowButton, container,
          dividerHorizontal, dividerVertical, header, couponsLogo, couponsText, couponsDescription,
          earningDescription);
    }
    // Turns the failing numeric id into its full resource name so the exception message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the section_offer_credit_timing layout, a LinearLayout root holding one
 * RobotoTextView. inflate creates the tree unattached and then, if asked, adds it to parent, which
 * must then be non-null; bind finds the text view by tv_offer_credit_timing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public final class OfferCreditTimingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoTextView creditTimingText;

  public OfferCreditTimingBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView creditTimingText) {
    this.rootView = rootView;
    this.creditTimingText = creditTimingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferCreditTimingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferCreditTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached still uses parent for the root's layout params.
    View root = inflater.inflate(R.layout.section_offer_credit_timing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferCreditTimingBinding bind(@NonNull View rootView) {
    int id;
    // A missing text view breaks out of this block to the throw below, whose message names
    // tv_offer_credit_timing through getResourceName.
    missingId: {
      id = R.id.tv_offer_credit_timing;
      RobotoTextView creditTimingText = ViewBindings.findChildViewById(rootView, id);
      if (creditTimingText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new OfferCreditTimingBinding((LinearLayout) rootView, creditTimingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

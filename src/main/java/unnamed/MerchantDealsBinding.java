/*
 * View binding for the merchant deals layout. inflate builds the layout unattached, optionally
 * adds it to a parent and passes it to bind. bind looks up the deals list and the title text by id
 * and wraps them with the root ConstraintLayout. If a child is missing, bind throws a
 * NullPointerException that names that id's resource.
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

/**
 * A class implementing {@link ViewBinding} for use with the fragment_merchant_deals.xml layout.
 */
public final class MerchantDealsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The {@code RecyclerView} linked to this binding
   */
  @NonNull
  public final RecyclerView dealsList;

  /**
   * The {@code TextView} linked to this binding
   */
  @NonNull
  public final TextView titleText;

  public MerchantDealsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView dealsList, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.dealsList = dealsList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MerchantDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and the addView below does
    // the attaching. parent must therefore be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_merchant_deals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantDealsBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so leaving the labeled block on a failed lookup lets the
    // message name exactly that view.
    int id;
    missingId: {
      id = R.id.list_deals;
      RecyclerView dealsList = ViewBindings.findChildViewById(rootView, id);
      if (dealsList == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new MerchantDealsBinding((ConstraintLayout) rootView, dealsList, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

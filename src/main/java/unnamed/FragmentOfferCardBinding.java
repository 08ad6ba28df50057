/*
 * Binds the offer card layout: a LinearLayout root holding an earn button, an image and three
 * RobotoTextViews for title, description and timer. The inflate overloads inflate the layout
 * unattached, optionally add it to the parent, then call bind. bind looks up five children by id
 * in order and throws a NullPointerException naming the first missing one. The layout field isn't
 * looked up at all: it is the root itself cast to LinearLayout, so layout and rootView refer to
 * the same view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoButton;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public final class FragmentOfferCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoButton btnHouseAdEarn;

  @NonNull
  public final ImageView ivHouseAd;

  /**
   * Same object as rootView; bind fills it with the cast root rather than a child lookup.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RobotoTextView tvHouseAdDescription;

  @NonNull
  public final RobotoTextView tvHouseAdTimer;

  @NonNull
  public final RobotoTextView tvHouseAdTitle;

  /**
   * Accepts views as given; when built by bind, rootView and layout are the same instance.
   */
  public FragmentOfferCardBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoButton btnHouseAdEarn, @NonNull ImageView ivHouseAd,
      @NonNull LinearLayout layout, @NonNull RobotoTextView tvHouseAdDescription,
      @NonNull RobotoTextView tvHouseAdTimer, @NonNull RobotoTextView tvHouseAdTitle) {
    this.rootView = rootView;
    this.btnHouseAdEarn = btnHouseAdEarn;
    this.ivHouseAd = ivHouseAd;
    this.layout = layout;
    this.tvHouseAdDescription = tvHouseAdDescription;
    this.tvHouseAdTimer = tvHouseAdTimer;
    this.tvHouseAdTitle = tvHouseAdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfferCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an unattached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes root the card's own LinearLayout, which bind then casts. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_offer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferCardBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up so that the code after the labelled block can report
    // it.
    int id;
    missingId: {
      id = R.id.btn_house_ad_earn;
      RobotoButton btnHouseAdEarn = ViewBindings.findChildViewById(rootView, id);
      if (btnHouseAdEarn == null) {
        break missingId;
      }

      id = R.id.iv_house_ad;
      ImageView ivHouseAd = ViewBindings.findChildViewById(rootView, id);
      if (ivHouseAd == null) {
        break missingId;
      }

      // Taken from the root, not from findChildViewById, so there is no null check here; a root
      // that isn't a LinearLayout throws ClassCastException here.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tv_house_ad_description;
      RobotoTextView tvHouseAdDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseAdDescription == null) {
        break missingId;
      }

      id = R.id.tv_house_ad_timer;
      RobotoTextView tvHouseAdTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseAdTimer == null) {
        break missingId;
      }

      id = R.id.tv_house_ad_title;
      RobotoTextView tvHouseAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseAdTitle == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, giving the same object that layout already
      // holds.
      return new FragmentOfferCardBinding((LinearLayout) rootView, btnHouseAdEarn, ivHouseAd,
          layout, tvHouseAdDescription, tvHouseAdTimer, tvHouseAdTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first id missing in lookup order; for example, a layout without the timer view
    // but with every other view yields the timer's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the list_item_offer row layout to its thumbnail image and its earn and title text views.
 * inflate creates the row detached, optionally attaches it, and passes it to bind. bind finds
 * iv_thumb_offers, tv_earn and tv_title_offers in that order, and throws for the first one absent.
 * The root must be a RelativeLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public final class OfferItemBinding5 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final RobotoTextView earnText;

  @NonNull
  public final RobotoTextView titleText;

  public OfferItemBinding5(@NonNull RelativeLayout rootView, @NonNull ImageView thumbImage,
      @NonNull RobotoTextView earnText, @NonNull RobotoTextView titleText) {
    this.rootView = rootView;
    this.thumbImage = thumbImage;
    this.earnText = earnText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferItemBinding5 inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is inflated without a parent's layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferItemBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does so only when requested, and a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferItemBinding5 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in order thumb, earn, title, which fixes which ID the error reports when
      // several are missing.
      id = R.id.iv_thumb_offers;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.tv_earn;
      RobotoTextView earnText = ViewBindings.findChildViewById(rootView, id);
      if (earnText == null) {
        break missingId;
      }

      id = R.id.tv_title_offers;
      RobotoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException for any root that is not a RelativeLayout.
      return new OfferItemBinding5((RelativeLayout) rootView, thumbImage, earnText, titleText);
    }
    // id still holds the failed lookup, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_shop card layout. The root CardView is also exposed as cardView. bind looks up
 * the favorite icon, logo, subtitle and title in that order. The first missing one stops the
 * lookup and its resource name goes into a NullPointerException, so a binding is never built with
 * a null field. inflate creates the card unattached, optionally adds it to the parent, then binds.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;

public final class ShopItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public ShopItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView favoriteIcon, @NonNull ImageView logoImage,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.favoriteIcon = favoriteIcon;
    this.logoImage = logoImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater apply the parent's layout params
    // without adding the view.
    View root = inflater.inflate(R.layout.item_shop, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rootView and cardView are the same object. A root that is not a CardView fails here with
      // ClassCastException, before any lookup.
      CardView cardView = (CardView) rootView;

      // Lookups run favorite, logo, subtitle, title, and id is set before each one. If both logo
      // and title are absent, only the logo's id is reported.
      id = R.id.iv_favorite;
      ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.txt_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ShopItemBinding((CardView) rootView, cardView, favoriteIcon, logoImage,
          subtitleText, titleText);
    }
    // Reached only via break, with id still holding the last assigned id, which is the one that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

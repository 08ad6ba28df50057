/*
 * View binding for the item_shop_small layout, whose CardView root holds a favorite icon and a
 * logo image. inflate creates the tree and hands the root to bind, which finds both images by ID
 * and throws NullPointerException if either is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;

public final class ShopSmallItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final ImageView logoImage;

  public ShopSmallItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView favoriteIcon, @NonNull ImageView logoImage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.favoriteIcon = favoriteIcon;
    this.logoImage = logoImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopSmallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopSmallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shop_small, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopSmallItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cardView is the root itself cast to CardView rather than a child lookup, so cardView and
      // rootView are the same view; a root of another type throws ClassCastException before any ID
      // check.
      CardView cardView = (CardView) rootView;

      // iv_favorite is checked before iv_logo; id keeps the ID whose lookup failed when the block
      // is left by break.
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

      return new ShopSmallItemBinding((CardView) rootView, cardView, favoriteIcon, logoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

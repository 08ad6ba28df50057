/*
 * Binds the item_shop_carousel layout, a CardView holding a footer background, a content group,
 * two images and two text views. inflate builds the tree and hands it to bind. bind looks up each
 * child in turn and either returns a binding holding all six or throws a NullPointerException
 * naming the first id not found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;

public final class ItemShopCarouselBinding implements ViewBinding {
  @NonNull
  public final androidx.cardview.widget.CardView rootView;

  @NonNull
  public final View bgFooter;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout grpCarouselContent;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  public ItemShopCarouselBinding(@NonNull androidx.cardview.widget.CardView rootView,
      @NonNull View bgFooter, @NonNull androidx.constraintlayout.widget.ConstraintLayout grpCarouselContent,
      @NonNull ImageView ivBackground, @NonNull ImageView ivLogo, @NonNull TextView txtSubtitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.bgFooter = bgFooter;
    this.grpCarouselContent = grpCarouselContent;
    this.ivBackground = ivBackground;
    this.ivLogo = ivLogo;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here and attaching is done by addView below, so the returned root is
    // the card itself. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_shop_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopCarouselBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before the lookup, so a break leaves id holding the missing view's id.
    // For example, if iv_logo is missing, the block breaks with id set to R.id.iv_logo after
    // bg_footer, grp_carousel_content and iv_background were found.
    missingId: {
      id = R.id.bg_footer;
      View bgFooter = ViewBindings.findChildViewById(rootView, id);
      if (bgFooter == null) {
        break missingId;
      }

      id = R.id.grp_carousel_content;
      androidx.constraintlayout.widget.ConstraintLayout grpCarouselContent = ViewBindings.findChildViewById(rootView, id);
      if (grpCarouselContent == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.txt_subtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all six views were found; the root must be a CardView or the cast
      // throws.
      return new ItemShopCarouselBinding((androidx.cardview.widget.CardView) rootView, bgFooter,
          grpCarouselContent, ivBackground, ivLogo, txtSubtitle, txtTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

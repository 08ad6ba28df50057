/*
 * Binds the views of the shop favorites fragment layout: an empty-state group and scroll view, a
 * logo, a store list, a progress bar, caption and hint texts, and four included small-item
 * layouts. inflate creates the layout and passes it to bind. bind resolves every view in a fixed
 * order, wraps each included layout in its own ShopSmallItemBinding, and throws on the first view
 * not found, so a returned binding never has a missing view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;

public final class FragmentShopFavoritesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so one visibility change applies to all the views it references.
   */
  @NonNull
  public final Group grpEmptyView;

  /**
   * One of four nested bindings, each created by ShopSmallItemBinding.bind from the view with the
   * matching grp_item id.
   */
  @NonNull
  public final ShopSmallItemBinding grpItemFirst;

  @NonNull
  public final ShopSmallItemBinding grpItemFourth;

  @NonNull
  public final ShopSmallItemBinding grpItemSecond;

  @NonNull
  public final ShopSmallItemBinding grpItemThird;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RecyclerView listStores;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ScrollView svNoFavorites;

  @NonNull
  public final TextView txtCaption;

  @NonNull
  public final TextView txtHint;

  public FragmentShopFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group grpEmptyView, @NonNull ShopSmallItemBinding grpItemFirst,
      @NonNull ShopSmallItemBinding grpItemFourth, @NonNull ShopSmallItemBinding grpItemSecond,
      @NonNull ShopSmallItemBinding grpItemThird, @NonNull ImageView ivLogo,
      @NonNull RecyclerView listStores, @NonNull ProgressBar progress,
      @NonNull ScrollView svNoFavorites, @NonNull TextView txtCaption, @NonNull TextView txtHint) {
    this.rootView = rootView;
    this.grpEmptyView = grpEmptyView;
    this.grpItemFirst = grpItemFirst;
    this.grpItemFourth = grpItemFourth;
    this.grpItemSecond = grpItemSecond;
    this.grpItemThird = grpItemThird;
    this.ivLogo = ivLogo;
    this.listStores = listStores;
    this.progress = progress;
    this.svNoFavorites = svNoFavorites;
    this.txtCaption = txtCaption;
    this.txtHint = txtHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentShopFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses the parent only for layout params and adds the view itself when attachToParent is true;
   * parent must be non-null in that case.
   */
  @NonNull
  public static FragmentShopFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shop_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopFavoritesBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id on the view that was not found;
    // the code after the block turns it into a resource name for the message.
    missingId: {
      id = R.id.grp_empty_view;
      Group grpEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (grpEmptyView == null) {
        break missingId;
      }

      id = R.id.grp_item_first;
      View grpItemFirst = ViewBindings.findChildViewById(rootView, id);
      if (grpItemFirst == null) {
        break missingId;
      }
      // The nested bind runs only after the include's root is found, and any exception it raises
      // propagates before the later ids here are checked.
      ShopSmallItemBinding binding_grpItemFirst = ShopSmallItemBinding.bind(grpItemFirst);

      id = R.id.grp_item_fourth;
      View grpItemFourth = ViewBindings.findChildViewById(rootView, id);
      if (grpItemFourth == null) {
        break missingId;
      }
      ShopSmallItemBinding binding_grpItemFourth = ShopSmallItemBinding.bind(grpItemFourth);

      id = R.id.grp_item_second;
      View grpItemSecond = ViewBindings.findChildViewById(rootView, id);
      if (grpItemSecond == null) {
        break missingId;
      }
      ShopSmallItemBinding binding_grpItemSecond = ShopSmallItemBinding.bind(grpItemSecond);

      id = R.id.grp_item_third;
      View grpItemThird = ViewBindings.findChildViewById(rootView, id);
      if (grpItemThird == null) {
        break missingId;
      }
      ShopSmallItemBinding binding_grpItemThird = ShopSmallItemBinding.bind(grpItemThird);

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.list_stores;
      RecyclerView listStores = ViewBindings.findChildViewById(rootView, id);
      if (listStores == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sv_no_favorites;
      ScrollView svNoFavorites = ViewBindings.findChildViewById(rootView, id);
      if (svNoFavorites == null) {
        break missingId;
      }

      id = R.id.txt_caption;
      TextView txtCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtCaption == null) {
        break missingId;
      }

      id = R.id.txt_hint;
      TextView txtHint = ViewBindings.findChildViewById(rootView, id);
      if (txtHint == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a layout with another root type throws
      // ClassCastException here.
      return new FragmentShopFavoritesBinding((ConstraintLayout) rootView, grpEmptyView,
          binding_grpItemFirst, binding_grpItemFourth, binding_grpItemSecond, binding_grpItemThird,
          ivLogo, listStores, progress, svNoFavorites, txtCaption, txtHint);
    }
    // Reached only through a break. For example, if list_stores is absent, id still holds
    // R.id.list_stores and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

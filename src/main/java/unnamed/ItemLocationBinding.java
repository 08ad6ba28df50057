/*
 * Gives typed access to the views of the item_location layout: a ConstraintLayout root with two
 * images and five text fields. inflate creates the layout and hands it to bind. bind finds each
 * child by id in a fixed order and throws NullPointerException naming the first id it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;

public final class ItemLocationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind passes the cast root for both fields instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAward;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvItems;

  @NonNull
  public final TextView tvName;

  /**
   * Only stores the references it is given and checks nothing; bind is the path that verifies the
   * views exist.
   */
  public ItemLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView ivAddress,
      @NonNull ImageView ivLogo, @NonNull TextView tvAddress, @NonNull TextView tvAward,
      @NonNull TextView tvCity, @NonNull TextView tvItems, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.ivAddress = ivAddress;
    this.ivLogo = ivLogo;
    this.tvAddress = tvAddress;
    this.tvAward = tvAward;
    this.tvCity = tvCity;
    this.tvItems = tvItems;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_location, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException instead of the missing-view error.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    int id;
    // Each failed lookup breaks to the error path with id set to the missing view; for example, if
    // tv_city is absent, tv_items and tv_name are never searched.
    missingId: {
      id = R.id.iv_address;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_award;
      TextView tvAward = ViewBindings.findChildViewById(rootView, id);
      if (tvAward == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_items;
      TextView tvItems = ViewBindings.findChildViewById(rootView, id);
      if (tvItems == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rootLayout.
      return new ItemLocationBinding(rootLayout, rootLayout, ivAddress, ivLogo, tvAddress,
          tvAward, tvCity, tvItems, tvName);
    }
    // The numeric id is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

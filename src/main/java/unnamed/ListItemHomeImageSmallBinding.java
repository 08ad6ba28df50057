/*
 * Holds typed references to a home list row with a first and a second item, each with an image
 * frame, an AspectRatioImageView and an earn button, plus two Space offsets. inflate creates the
 * layout and passes it to bind. bind resolves all ten children by id in a fixed order and throws
 * at the first one missing, naming its resource. The fields are final and set only in the
 * constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.AspectRatioImageView;

public final class ListItemHomeImageSmallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnFirstEarn;

  @NonNull
  public final Button btnSecondEarn;

  @NonNull
  public final FrameLayout grpFirstImage;

  @NonNull
  public final RelativeLayout grpFirstItem;

  @NonNull
  public final FrameLayout grpSecondImage;

  @NonNull
  public final RelativeLayout grpSecondItem;

  /**
   * A view under this id that is a plain ImageView fails the typed assignment in bind with
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final AspectRatioImageView ivFirstImage;

  @NonNull
  public final AspectRatioImageView ivSecondImage;

  /**
   * This is androidx.legacy.widget.Space, not android.widget.Space; the view under left_offset
   * must be that class.
   */
  @NonNull
  public final Space leftOffset;

  @NonNull
  public final Space rightOffset;

  /**
   * Takes the views in the same order bind resolves them; the arguments are stored without checks.
   */
  public ListItemHomeImageSmallBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFirstEarn, @NonNull Button btnSecondEarn,
      @NonNull FrameLayout grpFirstImage, @NonNull RelativeLayout grpFirstItem,
      @NonNull FrameLayout grpSecondImage, @NonNull RelativeLayout grpSecondItem,
      @NonNull AspectRatioImageView ivFirstImage, @NonNull AspectRatioImageView ivSecondImage,
      @NonNull Space leftOffset, @NonNull Space rightOffset) {
    this.rootView = rootView;
    this.btnFirstEarn = btnFirstEarn;
    this.btnSecondEarn = btnSecondEarn;
    this.grpFirstImage = grpFirstImage;
    this.grpFirstItem = grpFirstItem;
    this.grpSecondImage = grpSecondImage;
    this.grpSecondItem = grpSecondItem;
    this.ivFirstImage = ivFirstImage;
    this.ivSecondImage = ivSecondImage;
    this.leftOffset = leftOffset;
    this.rightOffset = rightOffset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHomeImageSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row without a parent, so no layout params from a list container are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHomeImageSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply while attaching stays manual, so the root
    // returned is always the inflated view.
    View root = inflater.inflate(R.layout.list_item_home_image_small, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHomeImageSmallBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is updated before each lookup, so when a lookup fails the break leaves id pointing at
    // that view. Example: if grp_first_item is absent, btn_first_earn, btn_second_earn and
    // grp_first_image resolve, and the message then names grp_first_item.
    missingId: {
      id = R.id.btn_first_earn;
      // findChildViewById searches only below rootView, so the root itself never matches one of
      // these ids.
      Button btnFirstEarn = ViewBindings.findChildViewById(rootView, id);
      if (btnFirstEarn == null) {
        break missingId;
      }

      id = R.id.btn_second_earn;
      Button btnSecondEarn = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondEarn == null) {
        break missingId;
      }

      id = R.id.grp_first_image;
      FrameLayout grpFirstImage = ViewBindings.findChildViewById(rootView, id);
      if (grpFirstImage == null) {
        break missingId;
      }

      id = R.id.grp_first_item;
      RelativeLayout grpFirstItem = ViewBindings.findChildViewById(rootView, id);
      if (grpFirstItem == null) {
        break missingId;
      }

      id = R.id.grp_second_image;
      FrameLayout grpSecondImage = ViewBindings.findChildViewById(rootView, id);
      if (grpSecondImage == null) {
        break missingId;
      }

      id = R.id.grp_second_item;
      RelativeLayout grpSecondItem = ViewBindings.findChildViewById(rootView, id);
      if (grpSecondItem == null) {
        break missingId;
      }

      id = R.id.iv_first_image;
      AspectRatioImageView ivFirstImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstImage == null) {
        break missingId;
      }

      id = R.id.iv_second_image;
      AspectRatioImageView ivSecondImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondImage == null) {
        break missingId;
      }

      id = R.id.left_offset;
      Space leftOffset = ViewBindings.findChildViewById(rootView, id);
      if (leftOffset == null) {
        break missingId;
      }

      id = R.id.right_offset;
      Space rightOffset = ViewBindings.findChildViewById(rootView, id);
      if (rightOffset == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ListItemHomeImageSmallBinding((LinearLayout) rootView, btnFirstEarn, btnSecondEarn,
          grpFirstImage, grpFirstItem, grpSecondImage, grpSecondItem, ivFirstImage, ivSecondImage,
          leftOffset, rightOffset);
    }
    // getResourceName yields the package, type and entry name, which makes the message identify
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the XP promo dialog layout. inflate builds the layout and hands the root to
 * bind, which looks up the close button, scratch-now button and great-work text by id. If one is
 * missing, bind fails at once with that view's resource name. The root RelativeLayout is stored
 * twice, as rootView and as contentLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;

public final class DialogXpPromoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button closePromoButton;

  @NonNull
  public final Button scratchNowButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView greatWorkText;

  public DialogXpPromoBinding(@NonNull RelativeLayout rootView, @NonNull Button closePromoButton,
      @NonNull Button scratchNowButton, @NonNull RelativeLayout contentLayout,
      @NonNull TextView greatWorkText) {
    this.rootView = rootView;
    this.closePromoButton = closePromoButton;
    this.scratchNowButton = scratchNowButton;
    this.contentLayout = contentLayout;
    this.greatWorkText = greatWorkText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXpPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXpPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attaching is done by hand below, so parent must be non-null
    // whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_xp_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXpPromoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first view not found, which the throw below reports.
    missingId: {
      id = R.id.btn_close_promo;
      Button closePromoButton = ViewBindings.findChildViewById(rootView, id);
      if (closePromoButton == null) {
        break missingId;
      }

      id = R.id.btn_scratch_now;
      Button scratchNowButton = ViewBindings.findChildViewById(rootView, id);
      if (scratchNowButton == null) {
        break missingId;
      }

      // The content layout is the root itself, so rootView must be a RelativeLayout or this cast
      // throws ClassCastException.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.txt_great_work;
      TextView greatWorkText = ViewBindings.findChildViewById(rootView, id);
      if (greatWorkText == null) {
        break missingId;
      }

      return new DialogXpPromoBinding((RelativeLayout) rootView, closePromoButton, scratchNowButton,
          contentLayout, greatWorkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the playtime promo dialog layout: inflation produces the root CardView, and bind looks up
 * six required children by ID, returning a binding that holds them or throwing when any one is
 * missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;

public final class DialogPlaytimePromoBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button learnMoreButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView newBadge;

  @NonNull
  public final TextView titleText;

  /**
   * Every field is final and assigned once here; this constructor does not check its arguments for
   * null.
   */
  public DialogPlaytimePromoBinding(@NonNull CardView rootView, @NonNull ImageView closeButton,
      @NonNull Button learnMoreButton, @NonNull ImageView image, @NonNull TextView messageText,
      @NonNull TextView newBadge, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.learnMoreButton = learnMoreButton;
    this.image = image;
    this.messageText = messageText;
    this.newBadge = newBadge;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlaytimePromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlaytimePromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root manually, so bind always receives the inflated root;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_playtime_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlaytimePromoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the shared error path below,
    // skipping the constructor call.
    missingId: {
      // id is reassigned before every lookup so that, after a break, it names the view that was
      // not found.
      id = R.id.btn_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btn_learn_more;
      Button learnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreButton == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.txt_new;
      TextView newBadge = ViewBindings.findChildViewById(rootView, id);
      if (newBadge == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to CardView; a root of any other type throws ClassCastException.
      return new DialogPlaytimePromoBinding((CardView) rootView, closeButton, learnMoreButton,
          image, messageText, newBadge, titleText);
    }
    // getResourceName returns the package:type/entry form, so a missing message view reports an ID
    // ending in ":id/txt_message".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

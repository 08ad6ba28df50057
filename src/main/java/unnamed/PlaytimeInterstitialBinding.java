/*
 * View binding for the activity_playtime_interstitial layout: a ConstraintLayout root with no and
 * play buttons, a header guideline, an image, a scroll view and four text views, all held as final
 * fields. inflate builds the tree without attaching, adds it to parent when attachToParent is
 * true, and calls bind, which resolves every view by id before constructing the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;

public final class PlaytimeInterstitialBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button noButton;

  @NonNull
  public final Button playButton;

  @NonNull
  public final Guideline headerGuideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ScrollView playtimeScrollableText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView privacyDisclosureText;

  @NonNull
  public final TextView privacyTitleText;

  @NonNull
  public final TextView titleText;

  public PlaytimeInterstitialBinding(@NonNull ConstraintLayout rootView, @NonNull Button noButton,
      @NonNull Button playButton, @NonNull Guideline headerGuideline,
      @NonNull ImageView imageView, @NonNull ScrollView playtimeScrollableText,
      @NonNull TextView descriptionText, @NonNull TextView privacyDisclosureText,
      @NonNull TextView privacyTitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.noButton = noButton;
    this.playButton = playButton;
    this.headerGuideline = headerGuideline;
    this.imageView = imageView;
    this.playtimeScrollableText = playtimeScrollableText;
    this.descriptionText = descriptionText;
    this.privacyDisclosureText = privacyDisclosureText;
    this.privacyTitleText = privacyTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaytimeInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaytimeInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater only borrows parent for layout params; the
    // explicit addView below decides attachment.
    View root = inflater.inflate(R.layout.activity_playtime_interstitial, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaytimeInterstitialBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the error path after the block knows which view was not
    // found.
    int id;
    // Lookups run in a fixed order: btn_no, btn_play, header_guideline, imageView,
    // playtime_scrollable_text, txt_description, txt_privacy_disclosure, txt_privacy_title,
    // txt_title. The first null breaks out, so if btn_play and txt_title are both absent the
    // message names only btn_play.
    missingId: {
      id = R.id.btn_no;
      Button noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.btn_play;
      Button playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.header_guideline;
      // A Guideline is an ordinary view child of the ConstraintLayout, so it is found by id like
      // the others.
      Guideline headerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (headerGuideline == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.playtime_scrollable_text;
      ScrollView playtimeScrollableText = ViewBindings.findChildViewById(rootView, id);
      if (playtimeScrollableText == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.txt_privacy_disclosure;
      TextView privacyDisclosureText = ViewBindings.findChildViewById(rootView, id);
      if (privacyDisclosureText == null) {
        break missingId;
      }

      id = R.id.txt_privacy_title;
      TextView privacyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (privacyTitleText == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new PlaytimeInterstitialBinding((ConstraintLayout) rootView, noButton, playButton,
          headerGuideline, imageView, playtimeScrollableText, descriptionText,
          privacyDisclosureText, privacyTitleText, titleText);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

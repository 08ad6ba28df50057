/*
 * View binding for the onboarding activity details list item, whose root is a CardView. inflate
 * builds the layout unattached, optionally adds it to the parent and hands it to bind. bind
 * resolves each required child by id in a fixed order and builds the binding, or throws a
 * NullPointerException naming the first id it cannot find. The root is stored twice, as
 * rootCardView and as cardView.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;

/**
 * A class implementing {@link ViewBinding} for use with the list_item_onboarding_activity_details.xml
 * layout.
 */
public final class OnboardingActivityDetailsItemBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; bind passes this same view as cardView.
   */
  @NonNull
  public final CardView rootCardView;

  /**
   * The {@code CardView} linked to this binding
   */
  @NonNull
  public final CardView cardView;

  /**
   * The {@code ConstraintLayout} linked to this binding
   */
  @NonNull
  public final ConstraintLayout contentGroup;

  /**
   * The {@code ImageView} linked to this binding
   */
  @NonNull
  public final ImageView arrowImage;

  /**
   * The {@code ImageView} linked to this binding
   */
  @NonNull
  public final ImageView iconImage;

  /**
   * The {@code ImageView} linked to this binding
   */
  @NonNull
  public final ImageView iconBackgroundImage;

  /**
   * The {@code TextView} linked to this binding
   */
  @NonNull
  public final TextView descriptionText;

  /**
   * The {@code TextView} linked to this binding
   */
  @NonNull
  public final TextView rewardText;

  /**
   * The {@code TextView} linked to this binding
   */
  @NonNull
  public final TextView titleText;

  /**
   * Takes views that are already resolved; bind is the usual caller, so the fields stay final and
   * non-null.
   */
  public OnboardingActivityDetailsItemBinding(@NonNull CardView rootCardView,
      @NonNull CardView cardView, @NonNull ConstraintLayout contentGroup,
      @NonNull ImageView arrowImage, @NonNull ImageView iconImage,
      @NonNull ImageView iconBackgroundImage, @NonNull TextView descriptionText,
      @NonNull TextView rewardText, @NonNull TextView titleText) {
    this.rootCardView = rootCardView;
    this.cardView = cardView;
    this.contentGroup = contentGroup;
    this.arrowImage = arrowImage;
    this.iconImage = iconImage;
    this.iconBackgroundImage = iconBackgroundImage;
    this.descriptionText = descriptionText;
    this.rewardText = rewardText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootCardView;
  }

  @NonNull
  public static OnboardingActivityDetailsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingActivityDetailsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflation only uses parent for layout params; the explicit addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_onboarding_activity_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingActivityDetailsItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; breaking out of the labeled block leaves it at the missing
    // view's id, which the error message then names.
    int id;
    missingId: {
      // The root itself serves as cardView, so no lookup is needed; a root that is not a CardView
      // throws ClassCastException here.
      CardView cardView = (CardView) rootView;

      // Lookups run in this order: content group, arrow, icon, icon background, description,
      // reward, title. Only the first missing view is reported; for example, with both the arrow
      // and the reward absent, the error names the arrow id.
      id = R.id.group_content;
      ConstraintLayout contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.iv_icon_background;
      ImageView iconBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (iconBackgroundImage == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.text_reward;
      TextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new OnboardingActivityDetailsItemBinding((CardView) rootView, cardView, contentGroup,
          arrowImage, iconImage, iconBackgroundImage, descriptionText, rewardText, titleText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; it
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

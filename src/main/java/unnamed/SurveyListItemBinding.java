/*
 * View binding for the list_item_surveys layout: a RelativeLayout row with two RobotoButtons, two
 * images and three RobotoTextViews for a survey's name, description and time. bind looks up the
 * seven children by id in a fixed order and builds the holder. The first id that is not found
 * stops the search and is named in a NullPointerException. inflate inflates the layout unattached,
 * then binds the root and attaches it only if asked.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoButton;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public final class SurveyListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RobotoButton earnAmountButton;

  @NonNull
  public final RobotoButton updateButton;

  @NonNull
  public final ImageView featuredImage;

  @NonNull
  public final ImageView greenCheckmark;

  @NonNull
  public final RobotoTextView descriptionText;

  @NonNull
  public final RobotoTextView nameText;

  @NonNull
  public final RobotoTextView timeText;

  /**
   * Stores the views that bind has already found; the constructor itself checks nothing.
   */
  public SurveyListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RobotoButton earnAmountButton, @NonNull RobotoButton updateButton,
      @NonNull ImageView featuredImage, @NonNull ImageView greenCheckmark,
      @NonNull RobotoTextView descriptionText, @NonNull RobotoTextView nameText,
      @NonNull RobotoTextView timeText) {
    this.rootView = rootView;
    this.earnAmountButton = earnAmountButton;
    this.updateButton = updateButton;
    this.featuredImage = featuredImage;
    this.greenCheckmark = greenCheckmark;
    this.descriptionText = descriptionText;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyListItemBinding bind(@NonNull View view) {
    int id;
    // Lookups run top to bottom, and a break leaves id set to the view that was not found. For
    // example, a missing btn_survey_update stops the search before img_featured is tried.
    missingId: {
      id = R.id.btn_survey_earn_amount;
      RobotoButton earnAmountButton = ViewBindings.findChildViewById(view, id);
      if (earnAmountButton == null) {
        break missingId;
      }

      id = R.id.btn_survey_update;
      RobotoButton updateButton = ViewBindings.findChildViewById(view, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.img_featured;
      ImageView featuredImage = ViewBindings.findChildViewById(view, id);
      if (featuredImage == null) {
        break missingId;
      }

      id = R.id.iv_green_checkmark;
      ImageView greenCheckmark = ViewBindings.findChildViewById(view, id);
      if (greenCheckmark == null) {
        break missingId;
      }

      id = R.id.tv_native_survey_descr;
      RobotoTextView descriptionText = ViewBindings.findChildViewById(view, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_native_survey_name;
      RobotoTextView nameText = ViewBindings.findChildViewById(view, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_survey_time;
      RobotoTextView timeText = ViewBindings.findChildViewById(view, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root is cast to RelativeLayout, and any
      // other root type throws ClassCastException.
      return new SurveyListItemBinding((RelativeLayout) view, earnAmountButton, updateButton,
          featuredImage, greenCheckmark, descriptionText, nameText, timeText);
    }
    // getResourceName turns the int id into a full resource name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SurveyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the row root, which is what
    // bind needs. The root is added to parent afterwards only if asked, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.list_item_surveys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

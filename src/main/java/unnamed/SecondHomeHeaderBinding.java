/*
 * View binding for a home header with two items, each built from an image, a name label and a
 * button inside its own LinearLayout. bind looks up the eight child views by id in a fixed order
 * and stops at the first missing one, throwing with that view's resource name. The root itself
 * serves as the header items container.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoButton;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public final class SecondHomeHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoButton btnFirstSurveyEarnAmount;

  @NonNull
  public final RobotoButton btnSecondSurveyEarnAmount;

  /**
   * Not a child lookup: bind sets this to the root itself, so it and rootView are the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout headerItems;

  @NonNull
  public final ImageView ivFirstItem;

  @NonNull
  public final ImageView ivSecondItem;

  @NonNull
  public final LinearLayout llFirstHeaderItem;

  @NonNull
  public final LinearLayout llSecondHeaderItem;

  @NonNull
  public final RobotoTextView tvFirstItemName;

  @NonNull
  public final RobotoTextView tvSecondItemName;

  /**
   * Only stores references; all lookups and null checks happen in bind.
   */
  public SecondHomeHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoButton btnFirstSurveyEarnAmount,
      @NonNull RobotoButton btnSecondSurveyEarnAmount, @NonNull LinearLayout headerItems,
      @NonNull ImageView ivFirstItem, @NonNull ImageView ivSecondItem,
      @NonNull LinearLayout llFirstHeaderItem, @NonNull LinearLayout llSecondHeaderItem,
      @NonNull RobotoTextView tvFirstItemName, @NonNull RobotoTextView tvSecondItemName) {
    this.rootView = rootView;
    this.btnFirstSurveyEarnAmount = btnFirstSurveyEarnAmount;
    this.btnSecondSurveyEarnAmount = btnSecondSurveyEarnAmount;
    this.headerItems = headerItems;
    this.ivFirstItem = ivFirstItem;
    this.ivSecondItem = ivSecondItem;
    this.llFirstHeaderItem = llFirstHeaderItem;
    this.llSecondHeaderItem = llSecondHeaderItem;
    this.tvFirstItemName = tvFirstItemName;
    this.tvSecondItemName = tvSecondItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here and attaching is done with addView below, so bind gets the
    // inflated root instead of the parent an attached inflate would return.
    View root = inflater.inflate(R.layout.list_item_second_home_header, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondHomeHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves the id of the first absent
    // view; views later in the order are not checked.
    missingId: {
      id = R.id.btn_first_survey_earn_amount;
      RobotoButton btnFirstSurveyEarnAmount = ViewBindings.findChildViewById(rootView, id);
      if (btnFirstSurveyEarnAmount == null) {
        break missingId;
      }

      id = R.id.btn_second_survey_earn_amount;
      RobotoButton btnSecondSurveyEarnAmount = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondSurveyEarnAmount == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so a root that is not a LinearLayout throws
      // ClassCastException before the remaining lookups.
      LinearLayout headerItems = (LinearLayout) rootView;

      id = R.id.iv_first_item;
      ImageView ivFirstItem = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstItem == null) {
        break missingId;
      }

      id = R.id.iv_second_item;
      ImageView ivSecondItem = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondItem == null) {
        break missingId;
      }

      id = R.id.ll_first_header_item;
      LinearLayout llFirstHeaderItem = ViewBindings.findChildViewById(rootView, id);
      if (llFirstHeaderItem == null) {
        break missingId;
      }

      id = R.id.ll_second_header_item;
      LinearLayout llSecondHeaderItem = ViewBindings.findChildViewById(rootView, id);
      if (llSecondHeaderItem == null) {
        break missingId;
      }

      id = R.id.tv_first_item_name;
      RobotoTextView tvFirstItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstItemName == null) {
        break missingId;
      }

      id = R.id.tv_second_item_name;
      RobotoTextView tvSecondItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondItemName == null) {
        break missingId;
      }

      // The root cast repeats the one used for headerItems, so both fields refer to the same
      // object.
      return new SecondHomeHeaderBinding((LinearLayout) rootView, btnFirstSurveyEarnAmount,
          btnSecondSurveyEarnAmount, headerItems, ivFirstItem, ivSecondItem, llFirstHeaderItem,
          llSecondHeaderItem, tvFirstItemName, tvSecondItemName);
    }
    // Example: if iv_second_item is absent while the earlier lookups succeed, id is
    // R.id.iv_second_item and the message ends with its package:id/iv_second_item name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

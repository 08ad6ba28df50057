/*
 * View binding for the list_item_checklist layout, giving typed access to the root row, its icon
 * and its title. inflate builds the view and delegates to bind, which throws if either child ID is
 * missing.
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
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public final class ListItemChecklistBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RobotoTextView titleView;

  public ListItemChecklistBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemLayout,
      @NonNull ImageView iconView, @NonNull RobotoTextView titleView) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the root is added to parent explicitly below when attaching is
    // requested.
    View root = inflater.inflate(R.layout.list_item_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChecklistBinding bind(@NonNull View rootView) {
    // The root view doubles as the item layout
    LinearLayout itemLayout = (LinearLayout) rootView;
    int id;
    // On a failed lookup, break exits with id still holding the ID that was not found. For
    // example, a missing title leaves id as R.id.txt_title.
    missingId: {
      id = R.id.iv_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.txt_title;
      RobotoTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as itemLayout.
      return new ListItemChecklistBinding(itemLayout, itemLayout, iconView, titleView);
    }
    // Builds the readable resource name of the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

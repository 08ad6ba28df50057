/*
 * Binds an apps list item layout: the ivThumbApps image and the tvEarnApps and tvTitleApps
 * RobotoTextViews. inflate creates the layout and passes it to bind, which looks up the three
 * views and throws, naming the first one missing. Any returned binding therefore holds all three.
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
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public final class ListItemAppsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivThumbApps;

  @NonNull
  public final RobotoTextView tvEarnApps;

  @NonNull
  public final RobotoTextView tvTitleApps;

  public ListItemAppsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivThumbApps,
      @NonNull RobotoTextView tvEarnApps, @NonNull RobotoTextView tvTitleApps) {
    this.rootView = rootView;
    this.ivThumbApps = ivThumbApps;
    this.tvEarnApps = tvEarnApps;
    this.tvTitleApps = tvTitleApps;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params only and calls addView itself when attachToParent is
   * set; a null parent then throws.
   */
  @NonNull
  public static ListItemAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAppsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the code after the block reports exactly the view that
    // was absent.
    missingId: {
      id = R.id.iv_thumb_apps;
      ImageView ivThumbApps = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbApps == null) {
        break missingId;
      }

      id = R.id.tv_earn_apps;
      // The lookup is generic, so the view found must really be a RobotoTextView, or this
      // assignment throws ClassCastException.
      RobotoTextView tvEarnApps = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnApps == null) {
        break missingId;
      }

      id = R.id.tv_title_apps;
      RobotoTextView tvTitleApps = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleApps == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ListItemAppsBinding((RelativeLayout) rootView, ivThumbApps, tvEarnApps,
          tvTitleApps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

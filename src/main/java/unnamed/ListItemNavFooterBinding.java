/*
 * View binding for the navigation footer list item, whose root must be a RelativeLayout. bind
 * finds the icon and six text views by id and keeps them in final fields, and inflate builds the
 * layout and then calls bind.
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

public final class ListItemNavFooterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ImageView drawerItemIcon;

  @NonNull
  public final RobotoTextView learnEarnText;

  @NonNull
  public final RobotoTextView privacyText;

  @NonNull
  public final RobotoTextView referText;

  @NonNull
  public final RobotoTextView supportText;

  @NonNull
  public final RobotoTextView termsText;

  @NonNull
  public final RobotoTextView winItText;

  public ListItemNavFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout, @NonNull ImageView drawerItemIcon,
      @NonNull RobotoTextView learnEarnText, @NonNull RobotoTextView privacyText,
      @NonNull RobotoTextView referText, @NonNull RobotoTextView supportText,
      @NonNull RobotoTextView termsText, @NonNull RobotoTextView winItText) {
    this.rootView = rootView;
    this.layout = layout;
    this.drawerItemIcon = drawerItemIcon;
    this.learnEarnText = learnEarnText;
    this.privacyText = privacyText;
    this.referText = referText;
    this.supportText = supportText;
    this.termsText = termsText;
    this.winItText = winItText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNavFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNavFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_nav_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNavFooterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first missing view, so the error names only
    // that one. If both tv_btn_privacy and tv_btn_refer are missing, the message names
    // tv_btn_privacy.
    missingId: {
      // layout and rootView end up as the same RelativeLayout object. The cast throws
      // ClassCastException if the inflated root has another type.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.iv_drawer_item;
      ImageView drawerItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemIcon == null) {
        break missingId;
      }

      id = R.id.tv_btn_learn_earn;
      RobotoTextView learnEarnText = ViewBindings.findChildViewById(rootView, id);
      if (learnEarnText == null) {
        break missingId;
      }

      id = R.id.tv_btn_privacy;
      RobotoTextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.tv_btn_refer;
      RobotoTextView referText = ViewBindings.findChildViewById(rootView, id);
      if (referText == null) {
        break missingId;
      }

      id = R.id.tv_btn_support;
      RobotoTextView supportText = ViewBindings.findChildViewById(rootView, id);
      if (supportText == null) {
        break missingId;
      }

      id = R.id.tv_btn_term;
      RobotoTextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.tv_btn_winIt;
      RobotoTextView winItText = ViewBindings.findChildViewById(rootView, id);
      if (winItText == null) {
        break missingId;
      }

      // Each found view has passed its null check by this point, which is what the @NonNull fields
      // rely on.
      return new ListItemNavFooterBinding((RelativeLayout) rootView, layout, drawerItemIcon,
          learnEarnText, privacyText, referText, supportText, termsText, winItText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the action_view_more layout to typed fields. inflate creates the view without attaching
 * it, optionally adds it to the parent, and passes the root to bind. bind looks up the divider,
 * email_selected and iv_more children in that order. It then either returns a binding that holds
 * all three views and the root cast to ConstraintLayout, or throws for the first child it cannot
 * find. getRoot hands back that same root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;

public final class ActionViewMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View emailSelectedView;

  @NonNull
  public final ImageView moreIcon;

  public ActionViewMoreBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
      @NonNull View emailSelectedView, @NonNull ImageView moreIcon) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.emailSelectedView = emailSelectedView;
    this.moreIcon = moreIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionViewMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the view detached, and no parent supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionViewMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the returned view as the inflated root,
    // which bind needs; passing true to inflate would return the parent instead. With
    // attachToParent true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.action_view_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionViewMoreBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labelled block with id still holding the ID that was
    // not found. Reaching the return means every required child exists.
    missingId: {
      id = R.id.divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.email_selected;
      View emailSelectedView = ViewBindings.findChildViewById(rootView, id);
      if (emailSelectedView == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActionViewMoreBinding((ConstraintLayout) rootView, dividerView, emailSelectedView,
          moreIcon);
    }
    // Because id keeps the first failed lookup, the message names that one view. For example, if
    // both email_selected and iv_more are absent, only email_selected is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the action_view_email layout to typed fields. inflate builds the view tree without
 * attaching it, adds it to the parent if asked, and hands the root to bind. bind looks up each
 * required child by ID and returns an instance holding the root ConstraintLayout, the divider, the
 * email_selected view and the txt_emails TextView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;

public final class ActionViewEmailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View emailSelected;

  @NonNull
  public final TextView txtEmails;

  public ActionViewEmailBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View emailSelected, @NonNull TextView txtEmails) {
    this.rootView = rootView;
    this.divider = divider;
    this.emailSelected = emailSelected;
    this.txtEmails = txtEmails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionViewEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionViewEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params; attaching is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.action_view_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionViewEmailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the throw below with id still holding that
    // view's ID. Lookups run in the order divider, email_selected, txt_emails, so only the first
    // absent one is reported.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.email_selected;
      View emailSelected = ViewBindings.findChildViewById(rootView, id);
      if (emailSelected == null) {
        break missingId;
      }

      id = R.id.txt_emails;
      TextView txtEmails = ViewBindings.findChildViewById(rootView, id);
      if (txtEmails == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException rather than the missing-view error.
      return new ActionViewEmailBinding((ConstraintLayout) rootView, divider, emailSelected,
          txtEmails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the action_view_earnings layout to typed fields for its two required children. inflate
 * builds the view tree, optionally adds it to a parent, and passes the root to bind. bind looks up
 * each child by id and builds the holder. If a layout edit drops or renames a child, bind throws a
 * NullPointerException naming the first missing id, so the problem surfaces here rather than as a
 * null field later.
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

public final class ActionViewEarningsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View earningsSelected;

  @NonNull
  public final TextView txtEarnings;

  public ActionViewEarningsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View earningsSelected, @NonNull TextView txtEarnings) {
    this.rootView = rootView;
    this.earningsSelected = earningsSelected;
    this.txtEarnings = txtEarnings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionViewEarningsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the error path with id still holding the
    // id that was not found.
    missingId: {
      id = R.id.earnings_selected;
      View earningsSelected = ViewBindings.findChildViewById(rootView, id);
      if (earningsSelected == null) {
        break missingId;
      }

      id = R.id.txt_earnings;
      TextView txtEarnings = ViewBindings.findChildViewById(rootView, id);
      if (txtEarnings == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so passing a root of another view type throws
      // ClassCastException.
      return new ActionViewEarningsBinding((ConstraintLayout) rootView, earningsSelected,
          txtEarnings);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActionViewEarningsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionViewEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params here. The view is
    // added by hand below, which keeps the returned root as the inflated layout rather than the
    // parent.
    View root = inflater.inflate(R.layout.action_view_earnings, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null despite its @Nullable annotation.
      parent.addView(root);
    }
    return bind(root);
  }
}

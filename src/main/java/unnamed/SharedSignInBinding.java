/*
 * View binding for the shared sign-in layout: it holds the root LinearLayout, the accounts
 * RecyclerView and a RobotoTextView. inflate creates the layout, adds it to the parent only on
 * request, and hands the root to bind. bind looks up both children and throws a
 * NullPointerException naming the first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public final class SharedSignInBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rwAvailableAccounts;

  @NonNull
  public final RobotoTextView tvSignUpDifferent;

  public SharedSignInBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rwAvailableAccounts, @NonNull RobotoTextView tvSignUpDifferent) {
    this.rootView = rootView;
    this.rwAvailableAccounts = rwAvailableAccounts;
    this.tvSignUpDifferent = tvSignUpDifferent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the parent supplies layout params while the adding
    // happens below; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_shared_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedSignInBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id left at the missing view, so the message after the
    // block names the first absent child, checked in this order.
    missingId: {
      id = R.id.rw_available_accounts;
      RecyclerView rwAvailableAccounts = ViewBindings.findChildViewById(rootView, id);
      if (rwAvailableAccounts == null) {
        break missingId;
      }

      id = R.id.tv_sign_up_different;
      RobotoTextView tvSignUpDifferent = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpDifferent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new SharedSignInBinding((LinearLayout) rootView, rwAvailableAccounts,
          tvSignUpDifferent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

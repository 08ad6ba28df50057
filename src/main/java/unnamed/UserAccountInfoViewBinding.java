/*
 * Wraps a layout whose only view is its root RobotoTextView, so bind does no child lookups.
 * inflate inflates the layout and bind casts the root to that type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public final class UserAccountInfoViewBinding implements ViewBinding {
  @NonNull
  public final RobotoTextView rootView;

  /**
   * Takes the root as given; only bind checks it.
   */
  public UserAccountInfoViewBinding(@NonNull RobotoTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RobotoTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAccountInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAccountInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the RobotoTextView root itself is returned.
    View root = inflater.inflate(R.layout.user_account_info_view, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAccountInfoViewBinding bind(@NonNull View rootView) {
    // The only check: a null root throws NullPointerException with the message rootView. A root of
    // another type fails in the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UserAccountInfoViewBinding((RobotoTextView) rootView);
  }
}

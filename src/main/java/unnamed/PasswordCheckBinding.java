/*
 * View binding for the dialog_password_check layout, holding its LinearLayout root, the password
 * EditText and the username TextView. bind looks up each child in turn and fails on the first id
 * it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;

public final class PasswordCheckBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView username;

  public PasswordCheckBinding(@NonNull LinearLayout rootView, @NonNull EditText password,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.password = password;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for its layout params; attachToParent true needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_password_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordCheckBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the missing view; for example, a
    // missing username puts username's resource name in the message.
    int id;
    missingId: {
      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new PasswordCheckBinding((LinearLayout) rootView, password, username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

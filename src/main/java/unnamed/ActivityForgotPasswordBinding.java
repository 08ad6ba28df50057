/*
 * View binding for the forgot-password layout: inflate builds the layout's views, and bind finds
 * the send-instructions button and the email field by id inside the root, which must be a
 * ScrollView. The views are then held in final fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoButton;
import com.lanletix.android.inboxdollars.ui.views.RobotoEditText;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final RobotoButton sendInstructionsButton;

  @NonNull
  public final RobotoEditText emailAddressField;

  public ActivityForgotPasswordBinding(@NonNull ScrollView rootView,
      @NonNull RobotoButton sendInstructionsButton, @NonNull RobotoEditText emailAddressField) {
    this.rootView = rootView;
    this.sendInstructionsButton = sendInstructionsButton;
    this.emailAddressField = emailAddressField;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards. This means attachToParent true
    // needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so the first missing view breaks out of the block with id
    // still naming it. That id then becomes the resource name in the NullPointerException message.
    missingId: {
      id = R.id.btn_send_instructions;
      RobotoButton sendInstructionsButton = ViewBindings.findChildViewById(rootView, id);
      if (sendInstructionsButton == null) {
        break missingId;
      }

      id = R.id.et_email_address;
      RobotoEditText emailAddressField = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressField == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ScrollView.
      return new ActivityForgotPasswordBinding((ScrollView) rootView, sendInstructionsButton,
          emailAddressField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

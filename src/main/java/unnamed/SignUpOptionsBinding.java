/*
 * Binds fragment_sign_up_options.xml: a ScrollView root with two sign-in buttons, a logo image and
 * a native sign-up text view. inflate hands the new tree to bind, which requires all four children
 * and throws a NullPointerException naming the first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;

/**
 * A view binding class for the view hierarchy specified by fragment_sign_up_options.xml.
 */
public final class SignUpOptionsBinding implements ViewBinding {
  /**
   * The root passed to bind, also returned by getRoot; it must be a ScrollView or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ScrollView root;

  @NonNull
  public final Button facebookSignInBtn;

  @NonNull
  public final Button googleSignInBtn;

  @NonNull
  public final ImageView ivSignUpOptionsLogo;

  @NonNull
  public final TextView nativeSignUpBtn;

  public SignUpOptionsBinding(@NonNull ScrollView root, @NonNull Button facebookSignInBtn,
      @NonNull Button googleSignInBtn, @NonNull ImageView ivSignUpOptionsLogo,
      @NonNull TextView nativeSignUpBtn) {
    this.root = root;
    this.facebookSignInBtn = facebookSignInBtn;
    this.googleSignInBtn = googleSignInBtn;
    this.ivSignUpOptionsLogo = ivSignUpOptionsLogo;
    this.nativeSignUpBtn = nativeSignUpBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static SignUpOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root is returned; when attachToParent is true
    // it is added to the parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_sign_up_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpOptionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run in this order: the two buttons, the logo, then nativeSignUpBtn. Example: with
    // only the logo missing, both buttons are found, id ends as R.id.iv_sign_up_options_logo and
    // the message names that resource.
    missingId: {
      id = R.id.facebook_sign_in_btn;
      Button facebookSignInBtn = ViewBindings.findChildViewById(rootView, id);
      if (facebookSignInBtn == null) {
        break missingId;
      }

      id = R.id.google_sign_in_btn;
      Button googleSignInBtn = ViewBindings.findChildViewById(rootView, id);
      if (googleSignInBtn == null) {
        break missingId;
      }

      id = R.id.iv_sign_up_options_logo;
      ImageView ivSignUpOptionsLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSignUpOptionsLogo == null) {
        break missingId;
      }

      id = R.id.native_sign_up_btn;
      TextView nativeSignUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (nativeSignUpBtn == null) {
        break missingId;
      }

      return new SignUpOptionsBinding((ScrollView) rootView, facebookSignInBtn, googleSignInBtn,
          ivSignUpOptionsLogo, nativeSignUpBtn);
    }
    // getResourceName turns the numeric id into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the cleaned account screen's views: a ScrollView root, a RobotoButton, a logo image and
 * two text views. The inflate overloads inflate the layout, optionally add it to a parent and then
 * call bind. bind finds each child by id in a fixed order and throws a NullPointerException naming
 * the first id it can't find. The root must be a ScrollView for the final cast to succeed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoButton;

public final class FragmentCleanedAccountBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final RobotoButton btnSignupNew;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView txtBottom;

  @NonNull
  public final TextView txtContent;

  /**
   * Stores the given views without checking them; bind is the path that checks every view exists.
   */
  public FragmentCleanedAccountBinding(@NonNull ScrollView rootView,
      @NonNull RobotoButton btnSignupNew, @NonNull ImageView imgLogo, @NonNull TextView txtBottom,
      @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.btnSignupNew = btnSignupNew;
    this.imgLogo = imgLogo;
    this.txtBottom = txtBottom;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCleanedAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent attached, which the caller must add to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCleanedAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that root is the layout's own top view, and the
    // optional addView attaches it afterwards. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_cleaned_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCleanedAccountBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id, so after a break the message can name exactly the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.btn_signup_new;
      RobotoButton btnSignupNew = ViewBindings.findChildViewById(rootView, id);
      if (btnSignupNew == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.txt_bottom;
      TextView txtBottom = ViewBindings.findChildViewById(rootView, id);
      if (txtBottom == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded; the root is cast to ScrollView here.
      return new FragmentCleanedAccountBinding((ScrollView) rootView, btnSignupNew, imgLogo,
          txtBottom, txtContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its package, type and name string for the
    // exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the paid-email info layout: inflate builds the view tree and passes its root to bind,
 * which finds a button and three text views by id and returns a binding holding them with the
 * LinearLayout root. Lookups run in a fixed order, and the first absent view aborts binding with
 * an exception naming its id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoButton;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public final class FragmentPaidEmailInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoButton backToListButton;

  @NonNull
  public final RobotoTextView confirmEmailText;

  @NonNull
  public final RobotoTextView lookForEmailText;

  @NonNull
  public final RobotoTextView titleText;

  public FragmentPaidEmailInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoButton backToListButton, @NonNull RobotoTextView confirmEmailText,
      @NonNull RobotoTextView lookForEmailText, @NonNull RobotoTextView titleText) {
    this.rootView = rootView;
    this.backToListButton = backToListButton;
    this.confirmEmailText = confirmEmailText;
    this.lookForEmailText = lookForEmailText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaidEmailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaidEmailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent still supplies layout
    // parameters, and addView below attaches only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_paidemail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaidEmailInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break leaves id pointing at the missing
    // view; for example, if txt_look_for_email is absent, the button and confirm text are found,
    // the third check breaks out, and the exception names txt_look_for_email.
    missingId: {
      id = R.id.btn_back_to_list;
      RobotoButton backToListButton = ViewBindings.findChildViewById(rootView, id);
      if (backToListButton == null) {
        break missingId;
      }

      id = R.id.txt_confirm_email;
      RobotoTextView confirmEmailText = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailText == null) {
        break missingId;
      }

      id = R.id.txt_look_for_email;
      RobotoTextView lookForEmailText = ViewBindings.findChildViewById(rootView, id);
      if (lookForEmailText == null) {
        break missingId;
      }

      id = R.id.txt_title;
      RobotoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new FragmentPaidEmailInfoBinding((LinearLayout) rootView, backToListButton,
          confirmEmailText, lookForEmailText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

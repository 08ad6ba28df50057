/*
 * Binds the first_screen_tutorial_screen_fragment layout. inflate creates the view detached,
 * optionally adds it to the parent, and bind then finds the splash image and the welcome text. The
 * root RelativeLayout is exposed twice, as rootView and as layout, because layout is the root
 * itself rather than a looked-up child. bind throws when either child is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public final class FirstScreenTutorialBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ImageView splashImage;

  @NonNull
  public final RobotoTextView welcomeText;

  public FirstScreenTutorialBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout, @NonNull ImageView splashImage,
      @NonNull RobotoTextView welcomeText) {
    this.rootView = rootView;
    this.layout = layout;
    this.splashImage = splashImage;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstScreenTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstScreenTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the explicit addView below does, which keeps root as the
    // inflated view that bind expects.
    View root = inflater.inflate(R.layout.first_screen_tutorial_screen_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstScreenTutorialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layout is the root cast directly, so no lookup can fail for it. A root of another type
      // throws ClassCastException before any child is checked.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.iv_splash;
      ImageView splashImage = ViewBindings.findChildViewById(rootView, id);
      if (splashImage == null) {
        break missingId;
      }

      id = R.id.tv_welcome_screen_info;
      RobotoTextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      return new FirstScreenTutorialBinding((RelativeLayout) rootView, layout, splashImage,
          welcomeText);
    }
    // id holds whichever lookup broke out first, so when both children are missing the message
    // names iv_splash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

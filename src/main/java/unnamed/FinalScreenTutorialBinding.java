/*
 * Binds the final_screen_tutorial_screen_fragment layout to typed fields. inflate builds the tree
 * without attaching it, adds it to the parent if asked, and hands it to bind, which checks the
 * required children before building the instance. bind stores the root RelativeLayout twice, as
 * rootView and as layout, so both fields refer to the same view.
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

public final class FinalScreenTutorialBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ImageView ivSplash;

  @NonNull
  public final RobotoTextView tvFinalScreen;

  public FinalScreenTutorialBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout, @NonNull ImageView ivSplash,
      @NonNull RobotoTextView tvFinalScreen) {
    this.rootView = rootView;
    this.layout = layout;
    this.ivSplash = ivSplash;
    this.tvFinalScreen = tvFinalScreen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinalScreenTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinalScreenTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout params; a true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.final_screen_tutorial_screen_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinalScreenTutorialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than the missing-view error.
      RelativeLayout layout = (RelativeLayout) rootView;

      // id is set before each lookup so the throw below can name the first missing child;
      // iv_splash is checked before tv_final_screen.
      id = R.id.iv_splash;
      ImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.tv_final_screen;
      RobotoTextView tvFinalScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalScreen == null) {
        break missingId;
      }

      return new FinalScreenTutorialBinding((RelativeLayout) rootView, layout, ivSplash,
          tvFinalScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the generic_tutorial_screen_fragment layout. The inflate overloads create the tree
 * unattached and pass its root to bind. bind resolves the image container, the splash image and
 * the description text by id, then builds a holder whose root is a LinearLayout. A missing child
 * stops binding with a NullPointerException that names the child's resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public final class GenericTutorialScreenFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FrameLayout grpImage;

  @NonNull
  public final ImageView ivSplash;

  @NonNull
  public final RobotoTextView txtDescription;

  public GenericTutorialScreenFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull FrameLayout grpImage,
      @NonNull ImageView ivSplash, @NonNull RobotoTextView txtDescription) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.grpImage = grpImage;
    this.ivSplash = ivSplash;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericTutorialScreenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericTutorialScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent only after inflating, so bind receives the layout root. A
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.generic_tutorial_screen_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericTutorialScreenFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported
    int id;
    // Each lookup writes its id before searching. Breaking out of the block therefore leaves id
    // pointing at the first view that was not found.
    missingId: {
      // linearLayout is the root view cast again, not a looked-up child, so it cannot be missing.
      // rootView and linearLayout refer to the same object.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.grp_image;
      FrameLayout grpImage = ViewBindings.findChildViewById(rootView, id);
      if (grpImage == null) {
        break missingId;
      }

      id = R.id.iv_splash;
      ImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.txt_description;
      RobotoTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      return new GenericTutorialScreenFragmentBinding((LinearLayout) rootView, linearLayout,
          grpImage, ivSplash, txtDescription);
    }
    // Turns the remembered id into its package:type/entry name so the exception names the view
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the survey notification overlay layout, whose root is a ConstraintLayout, to typed fields
 * for its button, header container and triangle image. inflate inflates the layout and calls bind.
 * bind looks up the three children in order and throws on the first one missing. The root is
 * exposed twice, as rootView and as container.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;

public final class OverlayHeaderNotificationSurveysBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnGotIt;

  /**
   * Filled from the grp_header_container id.
   */
  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final ImageView triangle;

  /**
   * The same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout container;

  public OverlayHeaderNotificationSurveysBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGotIt, @NonNull LinearLayout headerContainer,
      @NonNull ImageView triangle, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.headerContainer = headerContainer;
    this.triangle = triangle;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayHeaderNotificationSurveysBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayHeaderNotificationSurveysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root itself is returned. The parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.overlay_header_notification_surveys, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayHeaderNotificationSurveysBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup, so the error below names the view that failed.
    int id;
    // Breaks out at the first missing child. The return inside is reached only when all three are
    // found.
    missingId: {
      id = R.id.btn_got_it;
      Button btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.grp_header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.iv_triangle;
      ImageView triangle = ViewBindings.findChildViewById(rootView, id);
      if (triangle == null) {
        break missingId;
      }

      // The root view doubles as the container.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The root must be a ConstraintLayout; the cast just above throws ClassCastException for any
      // other root type.
      return new OverlayHeaderNotificationSurveysBinding((ConstraintLayout) rootView, btnGotIt,
          headerContainer, triangle, container);
    }
    // Example: if iv_triangle is absent, id still holds R.id.iv_triangle, so the message ends with
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

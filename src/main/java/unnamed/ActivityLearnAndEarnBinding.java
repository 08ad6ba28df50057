/*
 * Binds the activity_learn_and_earn layout to a RelativeLayout root holding a FrameLayout
 * container and a close ImageView. The inflate overloads build the tree and feed it to bind. bind
 * resolves both children by id, in order, and fails fast with a NullPointerException that names
 * the first id absent from the tree. Callers keep the returned object and reach the views through
 * its final fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;

public final class ActivityLearnAndEarnBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout learnEarnContainer;

  @NonNull
  public final ImageView closeButton;

  public ActivityLearnAndEarnBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout learnEarnContainer, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.learnEarnContainer = learnEarnContainer;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearnAndEarnBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, and id then names the view that was missing.
    missingId: {
      id = R.id.fl_learn_earn_container;
      // Lookup searches the root's descendants, so the container may sit at any depth in the
      // layout.
      FrameLayout learnEarnContainer = ViewBindings.findChildViewById(rootView, id);
      if (learnEarnContainer == null) {
        break missingId;
      }

      id = R.id.iv_le_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. A layout whose top-level view has a different type
      // fails here with ClassCastException.
      return new ActivityLearnAndEarnBinding((RelativeLayout) rootView, learnEarnContainer,
          closeButton);
    }
    // The thrown message carries the full resource name, which makes a mismatched layout easy to
    // identify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityLearnAndEarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearnAndEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself. Attaching is done
    // separately below, and only when asked.
    View root = inflater.inflate(R.layout.activity_learn_and_earn, parent, false);
    if (attachToParent) {
      // parent must not be null on this path.
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Binds the progress_list layout. The root LinearLayout doubles as the container, and the only
 * looked-up child is the progress text view. inflate creates the tree unattached, adds it to the
 * parent on request, then calls bind, which throws if the text view is missing.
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
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public final class ProgressListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RobotoTextView progressText;

  public ProgressListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull RobotoTextView progressText) {
    this.rootView = rootView;
    this.container = container;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error. Both rootView and container end up
      // as this same object.
      LinearLayout container = (LinearLayout) rootView;

      // id is recorded before the lookup so a failed lookup reaches the throw below still holding
      // tv_progress_txt's id.
      id = R.id.tv_progress_txt;
      RobotoTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      return new ProgressListBinding((LinearLayout) rootView, container, progressText);
    }
    // Reached only via break. The numeric id becomes its resource name so the message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a small tab layout: a FrameLayout root with a highlight image, an icon and a title text.
 * inflate passes the root to bind. bind looks up each child in turn and throws naming the first
 * missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;

public final class TabSurveysBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView highlightIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  public TabSurveysBinding(@NonNull FrameLayout rootView, @NonNull ImageView highlightIcon,
      @NonNull ImageView icon, @NonNull TextView title) {
    this.root = rootView;
    this.highlightIcon = highlightIcon;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static TabSurveysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabSurveysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand below, so bind always sees the FrameLayout root; a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.tab_surveys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabSurveysBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ic_surveys_highlight;
      ImageView highlightIcon = ViewBindings.findChildViewById(rootView, id);
      if (highlightIcon == null) {
        break missingId;
      }

      // The icon and title use the platform ids android.R.id.icon and android.R.id.text1, so the
      // layout must give those views the framework ids, not app ids.
      id = android.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = android.R.id.text1;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root, or it throws ClassCastException.
      return new TabSurveysBinding((FrameLayout) rootView, highlightIcon, icon, title);
    }
    // This is the resource name of the failing id, for example android:id/text1 for a missing
    // title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

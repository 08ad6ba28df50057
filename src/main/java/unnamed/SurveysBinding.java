/*
 * Binds the surveys layout, rooted in a LinearLayout, to its header ViewStub and a ViewSwitcher.
 * inflate inflates the layout and calls bind. bind checks both children in order and throws,
 * naming the first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;

public final class SurveysBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Once inflated, the stub removes itself from its parent, so this reference then points to a
   * detached stub.
   */
  @NonNull
  public final ViewStub header;

  /**
   * A ViewSwitcher shows one of its two children at a time.
   */
  @NonNull
  public final ViewSwitcher switcher;

  public SurveysBinding(@NonNull LinearLayout rootView, @NonNull ViewStub header,
      @NonNull ViewSwitcher switcher) {
    this.rootView = rootView;
    this.header = header;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the layout root is returned rather than the parent.
    View root = inflater.inflate(R.layout.fragment_surveys, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveysBinding bind(@NonNull View rootView) {
    // Still holds the failing id when the block is left early.
    int id;
    missingId: {
      id = R.id.header;
      ViewStub header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.switcher;
      ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SurveysBinding((LinearLayout) rootView, header, switcher);
    }
    // Example: if switcher is absent, the message ends with the resource name of R.id.switcher.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

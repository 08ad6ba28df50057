/*
 * Binds the fragment_xp_info layout, whose root is a ScrollView, to its close button, learn-more
 * button and MultiTierProgressView. inflate inflates the layout unattached, adds it to the parent
 * only when asked, and calls bind. bind looks up the three children in order and throws a
 * NullPointerException naming the first missing id instead of returning a partial binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.MultiTierProgressView;

public final class FragmentXpInfoBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button learnMoreButton;

  @NonNull
  public final MultiTierProgressView progressView;

  public FragmentXpInfoBinding(@NonNull ScrollView rootView, @NonNull Button closeButton,
      @NonNull Button learnMoreButton, @NonNull MultiTierProgressView progressView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.learnMoreButton = learnMoreButton;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXpInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; attachToRoot stays false so the layout
    // root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.fragment_xp_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXpInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.btn_close;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btn_learn_more;
      Button learnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreButton == null) {
        break missingId;
      }

      id = R.id.multi_tier_progress_view;
      MultiTierProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast fails if the root is not a
      // ScrollView.
      return new FragmentXpInfoBinding((ScrollView) rootView, closeButton, learnMoreButton,
          progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

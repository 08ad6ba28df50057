/*
 * Binds the profile survey questions layout, rooted in a LinearLayout, to a content frame, a
 * swipeable pager and a progress view. inflate inflates the layout and passes the root to bind.
 * bind resolves the three children in order and throws, naming the first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.SwipableViewPager;

public final class ProfileSurveyQuestionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final SwipableViewPager pager;

  /**
   * Typed only as View, so callers get the base View API unless they cast it.
   */
  @NonNull
  public final View progressBar;

  public ProfileSurveyQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull SwipableViewPager pager,
      @NonNull View progressBar) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.pager = pager;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSurveyQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSurveyQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned. Attaching happens below only if
    // requested.
    View root = inflater.inflate(R.layout.fragment_profile_survey_questions, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSurveyQuestionsBinding bind(@NonNull View rootView) {
    int id;
    // Each missing child breaks out here and skips the later lookups.
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.pager;
      SwipableViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // This id comes from another package's R class rather than this app's, so the layout's
      // progress view must resolve to that same id value.
      id = com.facebook.R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ProfileSurveyQuestionsBinding((LinearLayout) rootView, contentFrame, pager,
          progressBar);
    }
    // Example: if pager is absent, id still holds R.id.pager, so the message names pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the daily_progress_view layout, exposing an arrow image, a progress bar and
 * three text views next to the ConstraintLayout root. inflate builds the view tree, optionally
 * adds it to a parent, and hands it to bind. bind looks up each child by ID in a fixed order and
 * fails on the first one that is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;

public final class DailyProgressViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView totalText;

  public DailyProgressViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImage, @NonNull ProgressBar progressBar,
      @NonNull TextView bottomText, @NonNull TextView progressText, @NonNull TextView totalText) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.progressBar = progressBar;
    this.bottomText = bottomText;
    this.progressText = progressText;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.daily_progress_view, parent, false);
    // With attachToParent true a null parent throws NullPointerException; the single-argument
    // inflate always passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyProgressViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a lookup returns null and breaks out, id still
    // holds the ID that was not found; for example, a missing txt_bottom leaves id at
    // R.id.txt_bottom.
    missingId: {
      id = R.id.iv_arrow;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      // This ID comes from the Facebook SDK's R class rather than the app's, so the progress bar
      // child must carry that ID to be found.
      id = com.facebook.R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_bottom;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.txt_progress;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.txt_total;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // Reached only when all five children were found; the root is cast to ConstraintLayout.
      return new DailyProgressViewBinding((ConstraintLayout) rootView, arrowImage, progressBar,
          bottomText, progressText, totalText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

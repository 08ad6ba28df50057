/*
 * View binding for the fragment_le_question layout, holding typed references to its root
 * LinearLayout, the answer button, the stats list and two text views. inflate builds the view tree
 * and delegates to bind. bind looks up each child by ID and throws if any is absent, so a
 * constructed binding always has every view present.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoButton;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public final class FragmentLeQuestionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoButton answerButton;

  @NonNull
  public final RecyclerView statsRecyclerView;

  @NonNull
  public final RobotoTextView headerTextView;

  @NonNull
  public final RobotoTextView titleTextView;

  public FragmentLeQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoButton answerButton, @NonNull RecyclerView statsRecyclerView,
      @NonNull RobotoTextView headerTextView, @NonNull RobotoTextView titleTextView) {
    this.rootView = rootView;
    this.answerButton = answerButton;
    this.statsRecyclerView = statsRecyclerView;
    this.headerTextView = headerTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root to parent by hand when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_le_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its ID in id before searching. A break therefore leaves id
    // naming the first missing view, which the error message below reports.
    missingId: {
      id = R.id.btn_answer_and_earn;
      RobotoButton answerButton = ViewBindings.findChildViewById(rootView, id);
      if (answerButton == null) {
        break missingId;
      }

      id = R.id.rw_stats;
      RecyclerView statsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (statsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_le_question_header;
      RobotoTextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.tv_le_question_title;
      RobotoTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all four views were found. The root is cast to LinearLayout, so a layout
      // with a different root type fails with a ClassCastException here.
      return new FragmentLeQuestionBinding((LinearLayout) rootView, answerButton,
          statsRecyclerView, headerTextView, titleTextView);
    }
    // getResourceName turns the numeric ID into its readable resource name. For example, a missing
    // answer button reports the name of btn_answer_and_earn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

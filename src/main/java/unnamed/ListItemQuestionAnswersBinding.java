/*
 * Binds the list_item_question_answers layout: a LinearLayout root with two RobotoTextView
 * children for a question's name and its answers. bind checks both children and throws a
 * NullPointerException naming the first one missing.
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

public final class ListItemQuestionAnswersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoTextView tvQuestionAnswers;

  @NonNull
  public final RobotoTextView tvQuestionName;

  public ListItemQuestionAnswersBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView tvQuestionAnswers, @NonNull RobotoTextView tvQuestionName) {
    this.rootView = rootView;
    this.tvQuestionAnswers = tvQuestionAnswers;
    this.tvQuestionName = tvQuestionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemQuestionAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemQuestionAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view manually, so bind always receives the layout
    // root. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.list_item_question_answers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemQuestionAnswersBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, tv_question_answers first and then tv_question_name, so the
    // code after the block can report which view was missing.
    missingId: {
      id = R.id.tv_question_answers;
      RobotoTextView tvQuestionAnswers = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionAnswers == null) {
        break missingId;
      }

      id = R.id.tv_question_name;
      RobotoTextView tvQuestionName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast.
      return new ListItemQuestionAnswersBinding((LinearLayout) rootView, tvQuestionAnswers,
          tvQuestionName);
    }
    // Resolves the id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

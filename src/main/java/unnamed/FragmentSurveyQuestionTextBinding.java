package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoEditText;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

/**
 * Holds the views of fragment_survey_question_text. container and rootView are the same
 * LinearLayout.
 */
public final class FragmentSurveyQuestionTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RobotoEditText answerInput;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RobotoTextView questionName;

  public FragmentSurveyQuestionTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RobotoEditText answerInput,
      @NonNull TextView errorText, @NonNull RobotoTextView questionName) {
    this.rootView = rootView;
    this.container = container;
    this.answerInput = answerInput;
    this.errorText = errorText;
    this.questionName = questionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyQuestionTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, with no lookup, so it can never be the missing view. The
      // cast fails if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      // The three children below are each required. The first one not found ends bind with an
      // exception naming it.
      id = R.id.et_answer;
      RobotoEditText answerInput = ViewBindings.findChildViewById(rootView, id);
      if (answerInput == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.tv_survey_question_name;
      RobotoTextView questionName = ViewBindings.findChildViewById(rootView, id);
      if (questionName == null) {
        break missingId;
      }

      return new FragmentSurveyQuestionTextBinding((LinearLayout) rootView, container, answerInput,
          errorText, questionName);
    }
    // id still holds the ID that failed, which turns into the readable resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentSurveyQuestionTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyQuestionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. If attachToParent is true, parent must be non-null because it is
    // added to directly.
    View root = inflater.inflate(R.layout.fragment_survey_question_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

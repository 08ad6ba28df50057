/*
 * View binding for a date question in a survey: a LinearLayout root with a DatePicker, an error
 * text and a question title. The root doubles as the container field. bind looks up the three
 * children in order and reports the first one missing by its resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public final class SurveyQuestionDateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RobotoTextView questionText;

  public SurveyQuestionDateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull DatePicker datePicker, @NonNull TextView errorText,
      @NonNull RobotoTextView questionText) {
    this.rootView = rootView;
    this.container = container;
    this.datePicker = datePicker;
    this.errorText = errorText;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyQuestionDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyQuestionDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only when asked; attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_survey_question_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyQuestionDateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The container is the root itself, so container and rootView refer to the same
      // LinearLayout. The cast runs before any lookup, so a different root type fails with
      // ClassCastException rather than the missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      // Lookups run in the order date picker, error text, question title. The id left in id after
      // a failure names the first one not found.
      id = R.id.dp_answer;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.tv_survey_question_name;
      // The question title must be a RobotoTextView; findChildViewById's generic return is cast to
      // that type.
      RobotoTextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      // Reached only after all three children are found.
      return new SurveyQuestionDateBinding((LinearLayout) rootView, container, datePicker,
          errorText, questionText);
    }
    // Turns the last assigned id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the survey question layout. inflate builds the view tree, and bind looks up
 * each required child by id, failing fast with the missing id's resource name if any is absent.
 * The resulting object holds final references to the root and its children, so callers reach views
 * through fields instead of repeated lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoEditText;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public final class FragmentSurveyQuestionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the same LinearLayout object as rootView; bind casts the root once and uses it for
   * both.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final DatePicker dateOfBirthPicker;

  @NonNull
  public final RobotoEditText answerEditText;

  @NonNull
  public final RobotoEditText firstNameEditText;

  @NonNull
  public final RobotoEditText lastNameEditText;

  @NonNull
  public final RobotoEditText zipCodeEditText;

  @NonNull
  public final LinearLayout profilePersonalizationLayout;

  @NonNull
  public final RecyclerView questionsList;

  @NonNull
  public final RobotoTextView surveyQuestionTextView;

  public FragmentSurveyQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull DatePicker dateOfBirthPicker,
      @NonNull RobotoEditText answerEditText, @NonNull RobotoEditText firstNameEditText,
      @NonNull RobotoEditText lastNameEditText, @NonNull RobotoEditText zipCodeEditText,
      @NonNull LinearLayout profilePersonalizationLayout, @NonNull RecyclerView questionsList,
      @NonNull RobotoTextView surveyQuestionTextView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.dateOfBirthPicker = dateOfBirthPicker;
    this.answerEditText = answerEditText;
    this.firstNameEditText = firstNameEditText;
    this.lastNameEditText = lastNameEditText;
    this.zipCodeEditText = zipCodeEditText;
    this.profilePersonalizationLayout = profilePersonalizationLayout;
    this.questionsList = questionsList;
    this.surveyQuestionTextView = surveyQuestionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and its layout params are not resolved
    // against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the root separately. Passing attachToParent true
    // with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_survey_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id just searched, and
    // the code after the block turns that id into the error message.
    missingId: {
      // Cast without a check: a root that is not a LinearLayout throws ClassCastException here,
      // before any lookup.
      LinearLayout containerLayout = (LinearLayout) rootView;
      id = R.id.dp_dateOfBirth;
      // findChildViewById searches below the root, not the root itself; a null result means the
      // layout lacks this id.
      DatePicker dateOfBirthPicker = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthPicker == null) {
        break missingId;
      }
      id = R.id.et_answer;
      RobotoEditText answerEditText = ViewBindings.findChildViewById(rootView, id);
      if (answerEditText == null) {
        break missingId;
      }
      id = R.id.et_first_name;
      RobotoEditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }
      id = R.id.et_last_name;
      RobotoEditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }
      id = R.id.et_zip_code;
      RobotoEditText zipCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeEditText == null) {
        break missingId;
      }
      id = R.id.layout_profile_personalization;
      LinearLayout profilePersonalizationLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilePersonalizationLayout == null) {
        break missingId;
      }
      id = R.id.questions_list;
      RecyclerView questionsList = ViewBindings.findChildViewById(rootView, id);
      if (questionsList == null) {
        break missingId;
      }
      id = R.id.tv_survey_question_name;
      RobotoTextView surveyQuestionTextView = ViewBindings.findChildViewById(rootView, id);
      if (surveyQuestionTextView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root is passed twice, as rootView and
      // as containerLayout.
      return new FragmentSurveyQuestionBinding((LinearLayout) rootView, containerLayout,
          dateOfBirthPicker, answerEditText, firstNameEditText, lastNameEditText, zipCodeEditText,
          profilePersonalizationLayout, questionsList, surveyQuestionTextView);
    }
    // For example, a layout without et_zip_code breaks out after the fifth lookup, and the message
    // names that resource in getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

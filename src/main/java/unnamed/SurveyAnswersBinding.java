/*
 * View binding for the update-survey-answers layout, holding its root LinearLayout and one
 * ListView. inflate creates the layout, adds it to the parent only on request, and calls bind.
 * bind finds the list by id and throws a NullPointerException naming that id when the list is
 * absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;

public final class SurveyAnswersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView lvSurveyAnswers;

  public SurveyAnswersBinding(@NonNull LinearLayout rootView, @NonNull ListView lvSurveyAnswers) {
    this.rootView = rootView;
    this.lvSurveyAnswers = lvSurveyAnswers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent still supplies layout params; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_update_survey_answers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyAnswersBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, the break leaves id set, so the error message can name the missing
    // view.
    missingId: {
      id = R.id.lv_survey_answers;
      ListView lvSurveyAnswers = ViewBindings.findChildViewById(rootView, id);
      if (lvSurveyAnswers == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new SurveyAnswersBinding((LinearLayout) rootView, lvSurveyAnswers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

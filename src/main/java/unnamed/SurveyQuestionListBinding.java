/*
 * Binds the fragment_survey_question_list layout, a LinearLayout root holding a RecyclerView of
 * questions, an error text and a question-name text. bind takes the root itself as container, then
 * finds the three children by id, returning the binding or throwing for the first one that is
 * missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public final class SurveyQuestionListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RecyclerView questionsList;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final RobotoTextView tvSurveyQuestionName;

    public SurveyQuestionListBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull RecyclerView questionsList,
            @NonNull TextView tvError, @NonNull RobotoTextView tvSurveyQuestionName) {
        this.rootView = rootView;
        this.container = container;
        this.questionsList = questionsList;
        this.tvError = tvError;
        this.tvSurveyQuestionName = tvSurveyQuestionName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SurveyQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SurveyQuestionListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create layout params for it; passing false
        // keeps the returned view the layout's own root, which bind needs, and attachment is done
        // by hand below.
        View root = inflater.inflate(R.layout.fragment_survey_question_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SurveyQuestionListBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so the message after a break names the missing view.
        int id;
        missingId: {
            // container is the root view itself rather than a looked-up child, so container and
            // rootView always refer to the same LinearLayout. A root of another type throws
            // ClassCastException here, before any lookup.
            LinearLayout container = (LinearLayout) rootView;

            // If tv_error is missing, questions_list is found first and id stays at tv_error, so
            // tv_survey_question_name is never looked up.
            id = R.id.questions_list;
            RecyclerView questionsList = ViewBindings.findChildViewById(rootView, id);
            if (questionsList == null) {
                break missingId;
            }

            id = R.id.tv_error;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.tv_survey_question_name;
            RobotoTextView tvSurveyQuestionName = ViewBindings.findChildViewById(rootView, id);
            if (tvSurveyQuestionName == null) {
                break missingId;
            }

            return new SurveyQuestionListBinding((LinearLayout) rootView, container, questionsList,
                    tvError, tvSurveyQuestionName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

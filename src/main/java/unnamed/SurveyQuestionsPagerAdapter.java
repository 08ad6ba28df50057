/*
 * Pager adapter that turns a list of survey questions into one page per question and chooses the
 * page fragment from the question type. Each typed fragment receives the shared callback as
 * navigator and the question itself. For some types or question ids it also gets a list of
 * validators built from string resources. getItem creates pages on demand and the page count
 * follows the list, so the list must not be null.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.Question;
import com.lanletix.android.inboxdollars.models.QuestionType;
import com.lanletix.android.inboxdollars.ui.surveys.SurveyQuestionsSlidePageFragment;
import com.lanletix.android.inboxdollars.ui.surveys.questions.BaseQuestionFragment;
import com.lanletix.android.inboxdollars.ui.surveys.questions.DateQuestionFragment;
import com.lanletix.android.inboxdollars.ui.surveys.questions.MultipleChoiceQuestionFragment;
import com.lanletix.android.inboxdollars.ui.surveys.questions.SingleChoiceQuestionFragment;
import com.lanletix.android.inboxdollars.ui.surveys.questions.TextQuestionFragment;

import java.util.ArrayList;
import java.util.List;

public class SurveyQuestionsPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Read on every getCount and getItem call, so changes to the list show up in later calls.
     */
    public List<Question> questions;

    /**
     * Compared against question.getId() in getItem to attach validators specific to a question id.
     */
    public static final int FIRST_NAME_QUESTION_ID = 438;
    public static final int LAST_NAME_QUESTION_ID = 439;
    public static final int DATE_OF_BIRTH_QUESTION_ID = 1;
    public static final int ZIP_CODE_QUESTION_ID = 3;

    public OnPositionChangedListener callback;

    public SurveyQuestionsPagerAdapter(FragmentManager fm, List<Question> questions, OnPositionChangedListener callback) {
        super(fm);
        this.questions = questions;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public Fragment getItem(int position) {
        // position must lie within the list; an out-of-range position throws from get.
        Question question = questions.get(position);
        QuestionType type = question.getQuestionType();

        Context context = InboxDollarsApplication.appContext;

        // A null question type throws here, because switching on an enum dereferences it.
        switch (type) {
            case TEXT:
                BaseQuestionFragment textFragment = new TextQuestionFragment();
                textFragment.setNavigator(callback);
                textFragment.setQuestion(question);

                List<SortableParcelItem> validators = new ArrayList<>();

                // Only these three ids get validators on a text question; any other text question
                // is returned with none set. Example: id 3 gets a required rule followed by a
                // CountryQuestionValidator built with the format message.
                if (question.getId() == FIRST_NAME_QUESTION_ID) {
                    validators.add(new QuestionAnswerItem(context.getString(R.string.validation_error_first_name_required)));
                    textFragment.setValidators(validators);
                } else if (question.getId() == LAST_NAME_QUESTION_ID) {
                    validators.add(new QuestionAnswerItem(context.getString(R.string.validation_error_last_name_required)));
                    textFragment.setValidators(validators);
                } else if (question.getId() == ZIP_CODE_QUESTION_ID) {
                    validators.add(new QuestionAnswerItem(context.getString(R.string.validation_error_zip_code_required)));
                    validators.add(new CountryQuestionValidator(context.getString(R.string.validation_error_zip_code_format)));
                    textFragment.setValidators(validators);
                }

                return textFragment;
            // Both choice types always get exactly one required rule, whatever the question id.
            case MULTI_CHOICE:
                BaseQuestionFragment multiChoiceFragment = new MultipleChoiceQuestionFragment();
                multiChoiceFragment.setNavigator(callback);
                multiChoiceFragment.setQuestion(question);
                List<SortableParcelItem> validators2 = new ArrayList<>();
                validators2.add(new QuestionAnswerItem(context.getString(R.string.validation_error_required)));
                multiChoiceFragment.setValidators(validators2);
                return multiChoiceFragment;
            case SINGLE_CHOICE:
                BaseQuestionFragment singleChoiceFragment = new SingleChoiceQuestionFragment();
                singleChoiceFragment.setNavigator(callback);
                singleChoiceFragment.setQuestion(question);
                List<SortableParcelItem> validators3 = new ArrayList<>();
                validators3.add(new QuestionAnswerItem(context.getString(R.string.validation_error_required)));
                singleChoiceFragment.setValidators(validators3);
                return singleChoiceFragment;
            case PROFILE:
                BaseQuestionFragment dateQuestionFragment = new DateQuestionFragment();
                dateQuestionFragment.setNavigator(callback);
                dateQuestionFragment.setQuestion(question);

                List<SortableParcelItem> validators4 = new ArrayList<>();
                // Only the question with DATE_OF_BIRTH_QUESTION_ID gets validators and a preset
                // date from AgeRestrictionRule.getMinimumAgeDate; other profile questions get
                // neither.
                if (question.getId() == DATE_OF_BIRTH_QUESTION_ID) {
                    validators4.add(new QuestionAnswerItem(context.getString(R.string.validation_error_date_of_birth_required)));
                    validators4.add(new AgeRestrictionRule(context.getString(R.string.validation_error_date_of_birth_eligibility)));
                    dateQuestionFragment.setValidators(validators4);
                    ((DateQuestionFragment) dateQuestionFragment).setDate(AgeRestrictionRule.getMinimumAgeDate());
                }

                return dateQuestionFragment;
            default:
                // Any type not listed falls back to a generic slide page, which receives the
                // question in its arguments under the key question.
                Bundle args = new Bundle();
                args.putSerializable("question", questions.get(position));

                return SurveyQuestionsSlidePageFragment.newInstance(args, callback);
        }
    }
}

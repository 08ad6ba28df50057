package com.lanletix.android.inboxdollars.ui.surveys;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.models.Question;
import com.lanletix.android.inboxdollars.models.QuestionAnswer;
import com.lanletix.android.inboxdollars.networking.events.PassFormFieldsEvent;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.BusProvider;
import unnamed.DateFormatUtils;
import unnamed.FragmentSurveyQuestionBinding;
import unnamed.OnPositionChangedListener;

/**
 * One page of the profile survey pager: shows the question under "question" in the arguments and
 * writes what the member enters into the question's answer list. Choice questions get a list of
 * options, PERSONALIZE questions name fields (first name, last name and, with three options, the
 * ZIP code), PROFILE questions a date picker and any other type a free text field. Each change is
 * reported to the navigator: onPositionSelected(action_next) when the page is answered,
 * onPositionChanged(action_next) when it is not.
 */
public class SurveyQuestionsSlidePageFragment extends BaseFragment {

    public static final String TAG = SurveyQuestionsSlidePageFragment.class.getSimpleName();
    public static final String QUESTION_KEY = "question";

    public Question question;
    public OnPositionChangedListener navigator;
    public FragmentSurveyQuestionBinding binding;

    public static SurveyQuestionsSlidePageFragment newInstance(Bundle args,
                                                               OnPositionChangedListener navigator) {
        SurveyQuestionsSlidePageFragment fragment = new SurveyQuestionsSlidePageFragment();
        fragment.setArguments(args);
        fragment.navigator = navigator;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_survey_question;
    }

    @Override
    public boolean hasToolbarMenu() {
        return false;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
        if (getArguments() != null) {
            question = (Question) getArguments().getSerializable(QUESTION_KEY);
        }
        // The pager recreates pages without the navigator; the hosting questions screen is it.
        if (navigator == null && getParentFragment() instanceof OnPositionChangedListener) {
            navigator = (OnPositionChangedListener) getParentFragment();
        }
    }

    @Override
    public void initViews() {
        binding = FragmentSurveyQuestionBinding.bind(getView());
        binding.dateOfBirthPicker.setVisibility(View.GONE);
        binding.answerEditText.setVisibility(View.GONE);
        binding.profilePersonalizationLayout.setVisibility(View.GONE);
        binding.firstNameEditText.setVisibility(View.GONE);
        binding.lastNameEditText.setVisibility(View.GONE);
        binding.zipCodeEditText.setVisibility(View.GONE);
        binding.questionsList.setVisibility(View.GONE);
        if (question == null) {
            return;
        }
        binding.surveyQuestionTextView.setText(question.getQuestion());
        List<QuestionAnswer> options = question.getOptions() != null
                ? question.getOptions() : new ArrayList<>();

        switch (question.getQuestionType()) {
            case SINGLE_CHOICE:
                binding.questionsList.setVisibility(View.VISIBLE);
                binding.questionsList.setLayoutManager(new LinearLayoutManager(getActivity()));
                binding.questionsList.setAdapter(new SingleChoiceAnswersAdapter(options, navigator));
                break;
            case MULTI_CHOICE:
                binding.questionsList.setVisibility(View.VISIBLE);
                binding.questionsList.setLayoutManager(new LinearLayoutManager(getActivity()));
                binding.questionsList.setAdapter(new MultipleChoiceAdapter(options, navigator));
                break;
            case PERSONALIZE:
                // One value per option: first name, last name and, with three options, ZIP code.
                int fields = options.size() == 3 ? 3 : 2;
                ensureAnswers(fields);
                binding.profilePersonalizationLayout.setVisibility(View.VISIBLE);
                showField(binding.firstNameEditText, options, 0);
                showField(binding.lastNameEditText, options, 1);
                if (fields == 3) {
                    showField(binding.zipCodeEditText, options, 2);
                    // The questions screen checks this field's ZIP code before leaving the page.
                    BusProvider.getBus().post(new PassFormFieldsEvent(binding.zipCodeEditText));
                }
                reportAnswered();
                break;
            case PROFILE:
                ensureAnswers(1);
                binding.dateOfBirthPicker.setVisibility(View.VISIBLE);
                DateTime date = DateTime.now();
                String stored = question.getAnswer().get(0);
                if (!TextUtils.isEmpty(stored)) {
                    try {
                        date = DateFormatUtils.isoDateFormatter.parseDateTime(stored);
                    } catch (Exception ignored) {
                        // keeps today
                    }
                }
                // DatePicker months are zero-based, Joda months one-based.
                binding.dateOfBirthPicker.init(date.getYear(), date.getMonthOfYear() - 1,
                        date.getDayOfMonth(), (picker, year, month, day) -> setDate(year, month + 1, day));
                setDate(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth());
                break;
            default:
                ensureAnswers(1);
                binding.answerEditText.setVisibility(View.VISIBLE);
                showText(binding.answerEditText, 0);
                reportAnswered();
                break;
        }
    }

    /**
     * Stores the picked day as the answer (yyyy-MM-dd) and, for the age check of the questions
     * screen, as epoch milliseconds under "calendarDate".
     */
    public void setDate(int year, int month, int day) {
        DateTime dateTime = new DateTime(year, month, day, 0, 0);
        question.getAnswer().set(0, DateFormatUtils.isoDateFormatter.print(dateTime));
        getPrefs().edit().putLong("calendarDate", dateTime.getMillis()).apply();
        reportAnswered();
    }

    /** Makes the answer list hold at least count values, keeping those already given. */
    public void ensureAnswers(int count) {
        List<String> answers = question.getAnswer() != null
                ? new ArrayList<>(question.getAnswer()) : new ArrayList<>();
        while (answers.size() < count) {
            answers.add("");
        }
        question.setAnswer(answers);
    }

    public void showField(EditText field, List<QuestionAnswer> options, int index) {
        field.setVisibility(View.VISIBLE);
        if (index < options.size() && !TextUtils.isEmpty(options.get(index).getDisplay())) {
            field.setHint(options.get(index).getDisplay());
        }
        showText(field, index);
    }

    /** Shows the stored value at index and writes every edit back to it. */
    public void showText(EditText field, int index) {
        field.setText(question.getAnswer().get(index));
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                question.getAnswer().set(index, s.toString().trim());
                reportAnswered();
            }
        });
    }

    /** Every value of the page is filled in. */
    public boolean isAnswered() {
        List<String> answers = question.getAnswer();
        if (answers == null || answers.isEmpty()) {
            return false;
        }
        for (String answer : answers) {
            if (TextUtils.isEmpty(answer)) {
                return false;
            }
        }
        return true;
    }

    public void reportAnswered() {
        boolean answered = isAnswered();
        question.setButtonEnabled(answered);
        if (navigator != null) {
            if (answered) {
                navigator.onPositionSelected(R.id.action_next);
            } else {
                navigator.onPositionChanged(R.id.action_next);
            }
        }
    }
}

/*
 * Question screen answered with a date picker: the chosen day is kept in date and written to the
 * question as a single ISO-formatted string on every change, and each write triggers validation.
 * onCreate takes the start date from the saved bundle, otherwise from the question's existing
 * answer, otherwise keeps the current time.
 */
package com.lanletix.android.inboxdollars.ui.surveys.questions;

import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;

import butterknife.Bind;

import com.lanletix.android.inboxdollars.R;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import unnamed.CollectionUtils;
import unnamed.DateFormatUtils;

public class DateQuestionFragment extends BaseQuestionFragment {

    public static final String INITIAL_DATE_KEY = "initial_date";

    @Bind(R.id.dp_answer)
    DatePicker datePicker;

    public DateTime date = DateTime.now();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_survey_question_date;
    }

    @Override
    public void initViews() {
        super.initViews();
        DateTime date = getDate();
        // DatePicker months count from 0 and Joda's from 1, so month 3 is passed as 2;
        // updateAnswer then also stores the untouched start date as the answer.
        datePicker.init(date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth(), this::onDateChanged);
        updateAnswer(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth());
    }

    public void onDateChanged(DatePicker datePicker, int year, int month, int day) {
        // Adds the 1 back, so picker month 2 becomes month 3, at midnight.
        setDate(new DateTime(year, month + 1, day, 0, 0));
        updateAnswer(year, month + 1, day);
    }

    public void updateAnswer(int year, int month, int day) {
        DateTime dateTime = new DateTime(year, month, day, 0, 0);
        List<String> answers = new ArrayList<>();
        answers.add(DateFormatUtils.isoDateFormatter.print(dateTime));
        getQuestion().setAnswer(answers);
        submitAnswer();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            setDate((DateTime)savedInstanceState.getSerializable(INITIAL_DATE_KEY));
        } else if (!CollectionUtils.isEmpty(getQuestion().getAnswer())) {
            String answerDate = getQuestion().getAnswer().get(0);

            try {
                setDate(DateFormatUtils.isoDateFormatter.parseDateTime(answerDate));
            } catch (Exception e) {
                // An answer that is not ISO is retried in US form; if both fail, date keeps its
                // default of the current time.
                try {
                    setDate(DateFormatUtils.usDateFormatter.parseDateTime(answerDate));
                } catch (Exception ignored) {}
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(INITIAL_DATE_KEY, getDate());
    }

    public DateTime getDate() {
        return date;
    }

    public void setDate(DateTime date) {
        this.date = date;
    }
}

/*
 * Free-text question screen that copies the EditText's contents into the question's answer as a
 * one-element list on each edit, and validates after every change.
 */
package com.lanletix.android.inboxdollars.ui.surveys.questions;

import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnTextChanged;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.models.Question;

import java.util.ArrayList;
import java.util.List;

public class TextQuestionFragment extends BaseQuestionFragment {

    @Bind(R.id.et_answer)
    EditText etAnswer;

    /**
     * When true, edits are written into the answer; initViews sets it to false only while it
     * pre-fills the field from the saved answer.
     */
    public boolean ignoreChanges = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_survey_question_text;
    }

    @Override
    public void initViews() {
        super.initViews();
        Question question = getQuestion();

        if(question != null && question.getAnswer().size() > 0) {
            ignoreChanges = false;
            etAnswer.setText(question.getAnswer().get(0));
            ignoreChanges = true;
        }
        // Called directly so the answer and validation match the field even when nothing was
        // pre-filled; the flag is true again here, so the text is stored.
        onTextChanged(etAnswer.getText());
    }

    @OnTextChanged(value = R.id.et_answer, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence text) {
        if(ignoreChanges) {
            Question question = getQuestion();
            if(question != null) {
                List<String> answer = new ArrayList<>();
                answer.add(etAnswer.getText().toString());
                question.setAnswer(answer);
            }
        }
        submitAnswer();
    }
}

/*
 * Base survey question screen that holds the Question being answered, a list of validators and a
 * navigation listener, and restores the question and validators from the saved state bundle.
 * Subclasses write the user's input into the question's answer and then call submitAnswer, which
 * runs validate over the sorted validators. A passing answer hides the error text, enables the
 * question's button and reports onPositionSelected for the next action. A failing one shows the
 * exception message, disables the button and reports onPositionChanged instead. The question must
 * be set before views are initialised or an answer is submitted.
 */
package com.lanletix.android.inboxdollars.ui.surveys.questions;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.Bind;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.models.Question;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppException;
import unnamed.BaseFragment;
import unnamed.OnPositionChangedListener;
import unnamed.SortableParcelItem;

public abstract class BaseQuestionFragment extends BaseFragment {

    public static final String TAG = BaseQuestionFragment.class.getSimpleName();

    public static final String QUESTION_KEY = "question";
    public static final String VALIDATORS_KEY = "validators";

    @Bind(R.id.tv_survey_question_name)
    RobotoTextView questionName;

    @Bind(R.id.tv_error)
    TextView errorView;

    public Question question;

    public OnPositionChangedListener navigator;

    /**
     * This stays the same list instance for the fragment's life: setValidators replaces its
     * contents, not the reference, and validate sorts it in place.
     */
    public ArrayList<SortableParcelItem> validators = new ArrayList<>();

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public boolean hasToolbarMenu() {
        return false;
    }

    @Override
    public void onRefresh() { }

    @Override
    public int getNavigationMode() {
        return 3;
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
    public boolean onMenuItemClicked(MenuItem menuItem) {
        return false;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);

        // Only on recreation do the question and validators written by onSaveInstanceState replace
        // whatever was set earlier, and this happens before views are built.
        if(savedInstanceState != null) {
            setQuestion((Question) savedInstanceState.getSerializable(QUESTION_KEY));
            setValidators(savedInstanceState.<SortableParcelItem>getParcelableArrayList(VALIDATORS_KEY));
        }
    }

    @Override
    public void initViews() {
        Question question = getQuestion();

        if(question != null) {
            //display state for the fragment
            questionName.setText(question.getQuestion());
        }
        FragmentActivity activity = getActivity();

        if(activity != null) {
            // The keyboard is hidden through the focused view's window token; with no focused view
            // nothing is hidden.
            View view = activity.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(QUESTION_KEY, question);
        outState.putParcelableArrayList(VALIDATORS_KEY, validators);
    }

    @Override
    public void onDataReceived(String data) { }

    public Question getQuestion() {
        return question;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    /**
     * Clears and then copies, so the argument must be non-null, and later changes to it do not
     * reach this list.
     */
    public void setValidators(List<SortableParcelItem> validators) {
        this.validators.clear();
        this.validators.addAll(validators);
    }

    public final void setNavigator(OnPositionChangedListener navigator) {
        this.navigator = navigator;
    }

    public final OnPositionChangedListener getNavigator() {
        return navigator;
    }

    public List<SortableParcelItem> getValidators() {
        return validators;
    }

    /**
     * Validates the current answer and enables or disables the next action accordingly.
     */
    public void submitAnswer() {
        try {
            validate(getQuestion());
            getQuestion().setButtonEnabled(true);
            OnPositionChangedListener navigator = getNavigator();

            // The navigator is optional; without one, only the question's button state changes.
            if(navigator != null) {
                getNavigator().onPositionSelected(R.id.action_next);
            }
        } catch (AppException e) {
            getQuestion().setButtonEnabled(false);
            OnPositionChangedListener navigator = getNavigator();

            if(navigator != null) {
                getNavigator().onPositionChanged(R.id.action_next);
            }
        }
    }

    /**
     * @param question The question for which the answer is attempted
     * @throws AppException In case the answer is not valid
     */
    public void validate(Question question) throws AppException {
        try {
            // Sorting by the items' natural order fixes the run order; the first validator to
            // throw ends the loop, so later ones do not run.
            Collections.sort(validators);

            for (SortableParcelItem validator : validators) {
                validator.process(question);
            }
            errorView.setVisibility(View.GONE);
        } catch (AppException e) {
            errorView.setText(e.getMessage());
            errorView.setVisibility(View.VISIBLE);
            // Rethrown after the error view is updated so that submitAnswer can disable the
            // button.
            throw e;
        }
    }
}

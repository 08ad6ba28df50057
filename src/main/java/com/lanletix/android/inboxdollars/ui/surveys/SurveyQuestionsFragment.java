/*
 * Runs a paged survey: one question per ViewPager page, with Previous/Next (or Cancel/Save when
 * editing one question) in the action bar. Questions come from the view model's LiveData or, when
 * editing, from a single Question passed in the arguments. setupPager then opens the pager on the
 * first unanswered question. Each forward move validates and submits the page just left through
 * viewModel.saveAnswer, and retries a failed save. The save result, bus events and page callbacks
 * share the flags answerSaved, onLastPage, validationFailed and advanceEnabled, so the order in
 * which they are set matters.
 */
package com.lanletix.android.inboxdollars.ui.surveys;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;

import com.heapanalytics.android.internal.HeapInternal;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.Question;
import com.lanletix.android.inboxdollars.models.QuestionAnswer;
import com.lanletix.android.inboxdollars.models.QuestionType;
import com.lanletix.android.inboxdollars.networking.events.ErrorEvent;
import com.lanletix.android.inboxdollars.networking.events.PassFormFieldsEvent;
import com.lanletix.android.inboxdollars.networking.events.SurveyCompletedEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.squareup.otto.Subscribe;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.BusProvider;
import unnamed.Logger;
import unnamed.MessageDialogFragment;
import unnamed.OnPositionChangedListener;
import unnamed.SurveyQuestionsPagerAdapter;
import unnamed.ZipCodeValidator;

public class SurveyQuestionsFragment extends BaseFragment
        implements OnPositionChangedListener, MessageDialogFragment.OnDialogButtonListener {

    public static final String TAG = "SurveyQuestionsFragment";
    /**
     * Set to 3 in isPageBlocked and to 0 after retries run out, and only logged; the retry count
     * itself is saveRetries.
     */
    public static int saveTries = 0;
    // A boolean to see if the question page has been saved or not
    public boolean answerSaved = false;
    /**
     * Set by isPageBlocked when the current page is the last index; from then on a save result or
     * error ends the survey through finishSurvey.
     */
    public boolean onLastPage = false;
    /**
     * True only when one initialQuestion is being edited: the buttons read Cancel/Save, the
     * progress bar is frozen and a successful save leaves the screen.
     */
    public boolean editing = false;
    /**
     * Set on a bus error or after save retries run out; handleAnswersSaved then ends the survey
     * with the error dialog instead of completion.
     */
    public boolean validationFailed = false;
    /**
     * Cleared when a ZIP code fails validation, so Next keeps the pager on the current page
     * instead of advancing.
     */
    public boolean advanceEnabled = true;
    /**
     * Divisor base for the progress bar width; setupPager keeps it at least 2, so progressPages -
     * 1 is never zero.
     */
    public int progressPages = 2;
    @Bind(R.id.pager) ViewPager mPager;
    @Bind(R.id.progress_bar) View mProgressBar;
    public List<Question> questions = new LinkedList<>();
    public Question initialQuestion = null;
    public int surveyId = 0;
    public FragmentStatePagerAdapter adapter;
    /**
     * Index of the question just left; onPageSelected sets it to position - 1, and invalid answers
     * snap the pager back to it.
     */
    public int pagePosition;
    @Bind(R.id.content_frame) FrameLayout fLayout;
    /**
     * The question just left, which onPageSelected validates and submits; its button-enabled flag
     * feeds isNextEnabled.
     */
    public Question q;
    public EditText zipCodeInput;
    public String answerValue;
    private Question submittedQuestion;
    // menu is used to enable/disable items on the action bar
    public Menu menu;
    /**
     * Pager position after the previous selection; a submit happens only when moving past it or
     * when it is 0.
     */
    public int lastPage = 0;
    /**
     * Counts resends in onRequestFailed; three failures are retried before giving up.
     */
    public int saveRetries = 0;
    public SurveyQuestionsViewModel viewModel;

    private static void onCompletedChanged(Boolean b) {
    }

    private void handleLoading(Boolean loading) {
        // The LiveData value may be null, which hides the progress like false.
        if (loading != null && loading) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    /**
     * A successful save while editing closes the screen; on the last page it completes the survey,
     * or shows the error dialog if validationFailed was set earlier. A false value always shows
     * the error dialog.
     */
    private void handleAnswersSaved(Boolean answersSaved) {
        if (answersSaved) {
            if (editing) {
                getActivity().onBackPressed();
            } else if (onLastPage) {
                if (validationFailed) {
                    finishSurvey(true);
                } else {
                    finishSurvey(false);
                }
            }
        } else {
            finishSurvey(true);
        }

    }

    /**
     * With an initialQuestion, the pager holds only that question, editing mode is set and the
     * pager opens on page 0. Otherwise the pager resumes at the first unanswered question.
     */
    private void setupPager() {
        // Editing replaces the list with the single passed-in question.
        if (initialQuestion != null) {
            questions = new LinkedList<>();
            questions.add(initialQuestion);
        }
        int pageNumber = 0;
        // With five questions the bar is split into 4 steps; with one question it uses 2 so the
        // width divisor is 1.
        if (questions.size() > 1) {
            progressPages = questions.size();
        } else {
            progressPages = 2;
        }
        if (initialQuestion != null) {
            pageNumber = 0;
            editing = true;
        } else {
            // Resumes at the first unanswered question, e.g. two leading answered questions give
            // page index 2.
            pageNumber = countAnsweredQuestions(questions);
        }

        adapter = new SurveyQuestionsPagerAdapter(getActivity().getSupportFragmentManager(),
                questions, this);
        mPager.setAdapter(adapter);
        // Keeps every question page alive, so answers entered on pages out of view are not lost
        // while swiping.
        mPager.setOffscreenPageLimit(questions.size());
        mPager.setCurrentItem(pageNumber);
        hideProgress();
    }

    /**
     * Show a message which describes the error.
     *
     * @param message
     *         The error message to be displayed to the user.
     */
    private void showErrorMessage(String message) {
        FragmentActivity activity = getActivity();

        if (activity != null) {
            Bundle args = new Bundle();
            args.putString("dialog_message", message);
            MessageDialogFragment.newInstance(args, null)
                    .show(activity.getSupportFragmentManager(), MessageDialogFragment.TAG);
        }
    }

    private ViewPager.OnPageChangeListener createPageChangeListener() {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // position is an int and positionOffset lies in [0,1), so the first two branches
                // apply only while on a page after the first. If Next is disabled, the pager is
                // pinned to the current page, which blocks swiping forward without an answer.
                if (menu != null && q!= null
                        && position > positionOffset && !menu.findItem(R.id.action_next)
                        .isEnabled()) {
                    // this disables the ability for the user to swipe forward if they have not
                    // selected an option
                    mPager.setCurrentItem(position);
                    q.setButtonEnabled(false);
                    menu.findItem(R.id.action_next).setEnabled(false);
                    return;

                } else if (menu != null && q!= null && !isBirthdayInvalid() && position > positionOffset)
                {
                    q.setButtonEnabled(false);
                    menu.findItem(R.id.action_next).setEnabled(isNextEnabled());


                } else if (menu != null && q!= null && q.getQuestionType() == QuestionType.PERSONALIZE) {

                    // A personalize question needs its first two fields, plus the third when it
                    // has three options; q's button is enabled only when they are filled.
                    if (TextUtils.isEmpty(q.getAnswer()
                            .get(0)) || TextUtils.isEmpty(q.getAnswer().get(1))) {
                        if (q.getOptions().size() == 3) {
                            if (TextUtils.isEmpty(q.getAnswer().get(2))) {
                                q.setButtonEnabled(false);
                            }
                        } else {
                            q.setButtonEnabled(false);
                        }
                        menu.findItem(R.id.action_next).setEnabled(isNextEnabled());
                    } else {
                        q.setButtonEnabled(true);
                        menu.findItem(R.id.action_next).setEnabled(isNextEnabled());
                    }
                }
                else if (q != null) {
                    q.setButtonEnabled(true);
                    menu.findItem(R.id.action_next).setEnabled(isNextEnabled());

                }
                // Runs on every scroll callback, so the bar follows the swipe position.
                updateProgressBar(position);

            }

            @Override
            public void onPageSelected(int position) {
                // Next is refreshed first, because the early returns below skip the later menu
                // refresh.
                menu.findItem(R.id.action_next).setEnabled(isNextEnabled());
                pagePosition = position;
                // Page 0 has no previous question to submit; it only resets lastPage and rebuilds
                // the menu.
                if (position > 0) {
                    pagePosition = position - 1;
                } else if (position == 0) {
                    lastPage = position;
                    refreshOptionsMenu();
                    return;
                }

                // Selecting position 3 submits questions[2], the page the user came from when
                // moving forward.
                q = questions.get(pagePosition);

                if (q.getQuestionType() == QuestionType.SINGLE_CHOICE || q.getQuestionType() == QuestionType.MULTI_CHOICE) {
                    // track state of question if it has been answered or not
                    menu.findItem(R.id.action_next).setEnabled(true);
                    List<QuestionAnswer> answerList = q.getOptions();
                    // Without a selected option, validateAnswers shows a toast and pulls the pager
                    // back to pagePosition, and nothing is submitted.
                    if (!validateAnswers(null, answerList, pagePosition)) {
                        return;
                    }

                    // Only forward moves submit: with lastPage 2, moving to 3 submits, moving back
                    // to 1 does not. lastPage 0 allows the first submit.
                    if (!answerSaved && ((position > lastPage) || lastPage == 0)) {
                        submitAnswer(q, null);
                    }
                } else if (q.getQuestionType() == QuestionType.PERSONALIZE) {
                    List<String> answers = q.getAnswer();
                    // The ZIP field is only checked when a page has handed it over via
                    // PassFormFieldsEvent and it is showing; the country code defaults to US.
                    if (zipCodeInput != null && zipCodeInput.getVisibility() == View.VISIBLE) {

                        if (!ZipCodeValidator.isValidPostalCode(
                                getPrefs().getString("pref_key_user_country_code", "US"),
                                zipCodeInput.getText().toString())) {
                            zipCodeInput.setError("Invalid ZIP code");

                            if (pagePosition >= 0) {
                                mPager.setCurrentItem(pagePosition);
                            }
                            return;
                        }
                    }

                    if (!validateAnswers(answers, null, pagePosition)) {
                        return;
                    }

                    if (!answerSaved && ((position > lastPage) || lastPage == 0)) {
                        submitAnswer(q, null);
                    }
                } else {
                    if (!answerSaved && ((position > lastPage) || lastPage == 0)) {
                        // Other question types send their first answer string as the value.
                        submitAnswer(q, q.getAnswer().get(0));
                    }
                }
                // Reset so the next selection can submit again, then lastPage records where the
                // pager now is.
                answerSaved = false;
                lastPage = position;
                refreshOptionsMenu();



            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
    }

    private void observeViewModel() {
        // Each LiveData is tied to this fragment's lifecycle: question lists rebuild the pager,
        // loading toggles the progress, and save results drive handleAnswersSaved.
        viewModel.getBonusAvailable().observe(this, SurveyQuestionsFragment::onCompletedChanged);

        viewModel.getErrorMessage().observe(this, this::showErrorMessage);

        viewModel.getLoading().observe(this, this::handleLoading);

        viewModel.getQuestions().observe(this, this::setQuestions);

        viewModel.getAnswersSaved().observe(this, this::handleAnswersSaved);
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_previous:
                if (editing) {
                    getActivity().onBackPressed();
                } else {
                    // Previous steps back one page; the submit guard in onPageSelected keeps this
                    // from saving again.
                    mPager.setCurrentItem(mPager.getCurrentItem() - 1);

                }
                return true;
            case R.id.action_next:
                // Validation and submission of the current page happen here, before any move; a
                // blocked page consumes the click.
                if (isPageBlocked()) {
                    return true;
                }

                if (editing) {
                    // When editing, the screen is only tracked here; leaving after the save is
                    // handled by handleAnswersSaved.
                    trackScreen(getString(R.string.update_profile_survey_answer_screen));
                } else {

                    if (mPager == null) {
                        return true;
                    }

                    // On the last page the progress and content frame stay visible while the final
                    // save completes.
                    if (onLastPage) {
                        showProgress();
                        fLayout.setVisibility(View.VISIBLE);
                    }
                    // advanceEnabled is false after a bad ZIP code, so the pager stays on the same
                    // item.
                    mPager.setCurrentItem(
                            advanceEnabled ? mPager.getCurrentItem() + 1 : mPager.getCurrentItem());
                }

                return true;
            default:
                return false;
        }
    }

    /**
     * Raw List from the LiveData observer; it replaces the question list and rebuilds the pager.
     */
    public void setQuestions(List output) {
        questions = output;
        setupPager();
    }

    @Override
    public boolean isRootFragment() {
        return false;
    }

    public void finishSurvey(boolean hasError) {
        if (!hasError) {

            // Survey 1 records its completion in shared prefs before the completion event goes
            // out.
            if (surveyId == 1) {

                getPrefs().edit().putBoolean("isGPScompleted", true)
                        .apply();

                getPrefs().edit().putString("completed_survey_type", "gps").apply();
            }
            // Posted on the Otto bus with the survey id, then the menu is cleared so no further
            // Previous/Next is possible.
            BusProvider.getBus().post(new SurveyCompletedEvent(surveyId));

            menu.clear();

        } else {
            Bundle args = new Bundle();

            args.putString("dialog_title",
                    getString(R.string.error));
            args.putString("dialog_message",
                    getString(R.string.validation_error_generic));

            // The dialog listener does nothing on click.
            MessageDialogFragment.newInstance(args, createButtonListener())
                    .show(getFragmentManager(), TAG);
        }
    }

    public boolean isPageBlocked() {
        // Reaching the last index marks onLastPage before any validation, so a later save result
        // finishes the survey.
        if (mPager.getCurrentItem() == (questions.size() - 1)) {
            onLastPage = true;
        }


        if (mPager == null) {
            return false;
        }
        saveTries = 3;
        // Guards questions.get against a current item past the list end, in which case nothing is
        // submitted.
        if (mPager.getCurrentItem() < questions.size()) {
            Question question = questions.get(mPager.getCurrentItem());

            if (question.getQuestionType() == QuestionType.SINGLE_CHOICE
                    || question.getQuestionType() == QuestionType.MULTI_CHOICE) {
                // track state of question if it has been answered or not
                List<QuestionAnswer> answerList = question.getOptions();
                // Passing -1 means a failed check shows the toast without moving the pager.
                if (!validateAnswers(null, answerList, -1)) {
                    return true;
                }

                if (onLastPage) {
                    showProgress();
                }
                submitAnswer(question, null);
                answerSaved = true;
            } else {

                String answerValue = null;
                if (question.getQuestionType() == QuestionType.PERSONALIZE) {
                    if (zipCodeInput != null && zipCodeInput.getVisibility() == View.VISIBLE) {

                        if (!ZipCodeValidator.isValidPostalCode(
                                getPrefs().getString("pref_key_user_country_code", "US"),
                                zipCodeInput.getText().toString())) {
                            zipCodeInput.setError("Invalid ZIP code");
                            // A bad ZIP code does not block the click (false is returned); instead
                            // advanceEnabled stops the advance in onMenuItemSelected and the pager
                            // is sent back to pagePosition.
                            advanceEnabled = false;

                            if (pagePosition >= 0) {
                                mPager.setCurrentItem(pagePosition);
                            }
                            return false;
                        }
                    }
                }

                advanceEnabled = true;
                // PERSONALIZE and TEXT questions send a null value, and others send their first
                // answer string.
                answerValue = question.getQuestionType() == QuestionType.PERSONALIZE
                        || question.getQuestionType() == QuestionType.TEXT ? null : question.getAnswer().get(0);
                submitAnswer(question, answerValue);
                answerSaved = true;
            }
        }
        return false;
    }

    public void submitAnswer(Question question, String value) {
        // Kept so onRequestFailed can resend the same question and value.
        this.answerValue = value;
        this.submittedQuestion = question;
        // The Next item's enabled state serves as the answered flag: if it is disabled, the answer
        // is not sent and the pager returns to pagePosition.
        if (!menu.findItem(R.id.action_next).isEnabled()) {

            Toast.makeText(getActivity().getApplicationContext(),
                    "Please select an answer!",
                    Toast.LENGTH_SHORT).show();
            if (pagePosition >= 0) {
                mPager.setCurrentItem(pagePosition);
            }
        } else {
            viewModel.saveAnswer(question, value);
        }
    }

    public void setActionBarTitle(String title) {
        // The title is only set while this fragment is the visible one and its host has a support
        // action bar.
        if (getActivity() != null && getUserVisibleHint() && getActivity() instanceof
                AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) getActivity()).getSupportActionBar();

            if (bar != null) {
                // A non-empty title replaces the logo; null or empty, as getSurveyTitle returns
                // for ids other than 1 to 3, shows the app logo instead.
                if (!TextUtils.isEmpty(title)) {
                    bar.setLogo(null);
                    bar.setIcon(null);
                    bar.setTitle(title);
                } else {
                    bar.setTitle(null);
                    bar.setLogo(R.drawable.ic_appbar_logo);
                }
            }
        }
    }

    @Override
    public void initialize() {
        SurveyQuestionsViewModel.SurveyQuestionsFactory factory =
                new SurveyQuestionsViewModel.SurveyQuestionsFactory( (BaseActivity) getActivity(),
                        getSectionId());

        // The view model is created and observed before arguments are read, so LiveData updates
        // from the loads below reach the observers.
        viewModel = ViewModelProviders.of(this, factory).get(SurveyQuestionsViewModel.class);
        observeViewModel();
        if (getArguments() != null) {
            surveyId = getArguments().getInt("SURVEY_ID", 0);
            // This argument value is treated as survey 1, which selects the profile title, the
            // question load below and the completion prefs.
            if (surveyId == 308894) {
                surveyId = 1;
            }
            initialQuestion = (Question) getArguments().getSerializable("SURVEY_QUESTIONS_LIST");
        }

        // Questions are loaded here only for survey 1, and only once a country code preference
        // exists.
        if (surveyId == 1 && getPrefs().contains("pref_key_user_country_code")) {
            viewModel.loadQuestions();
        }

        String title = getSurveyTitle(getActivity(), surveyId);
        setActionBarTitle(title);
        // setup the view pager
        loadSurvey();
        // Attaches the page-change listener to mPager through HeapInternal, after loadSurvey has
        // run.
        HeapInternal.instrument_androidx_viewpager_widget_ViewPager_addOnPageChangeListener(mPager, createPageChangeListener());

    }

    public void refreshOptionsMenu() {
        getActivity().invalidateOptionsMenu();
    }

    public void loadSurvey() {

        // Without a single question to edit, the view model is asked to submitLocation, and the
        // pager is built by setQuestions when the questions LiveData emits. When editing, the
        // pager is built at once from initialQuestion.
        if (initialQuestion == null) {
            viewModel.submitLocation(surveyId);

        } else {
            viewModel.getSurveyLocation().postValue(surveyId);
            setupPager();
        }

    }

    @Override
    public void onRequestFailed() {
        // saveRetries goes 0, 1, 2, giving three resends; the fourth failure gives up and, on the
        // last page, shows the error dialog.
        if (saveRetries < 3) {
            saveRetries++;
            Logger.log("SAVE_TRIES " + String.valueOf(saveTries));
            submitAnswer(submittedQuestion, answerValue);
        } else {
            hideProgress();
            validationFailed = true;

            if (onLastPage) {
                finishSurvey(true);
            }

            saveTries = 0;
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onButtonClick(int requestCode) {

    }

    /** A page reports a valid answer: the given menu item (Next) is enabled. */
    @Override
    public void onPositionSelected(int id) {
        // Pages call this when their answer is valid; the id is the Next item.
        enableMenuItem(id);
    }

    /** A page reports a missing or invalid answer: the given menu item (Next) is disabled. */
    @Override
    public void onPositionChanged(int id) {
        // Pages call this when their answer is missing or invalid.
        disableMenuItem(id);
    }

    @Override
    public void enableMenuItem(int id) {
        if (menu != null) {
            MenuItem menuItem = menu.findItem(id);
            if (menuItem != null) {
                menuItem.setEnabled(true);

            }

        }
    }

    @Override
    public void disableMenuItem(int id) {
        if (menu != null) {
            MenuItem menuItem = menu.findItem(id);
            if (menuItem != null) {
                menuItem.setEnabled(false);

            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // The menu is kept in this.menu so later page events can enable or disable Next; it is
        // rebuilt on each refreshOptionsMenu.
        inflater.inflate(R.menu.menu_questions_slide, menu);
        this.menu = menu;

        MenuItem previous, next;
        if (editing) {
            previous = menu.add(0, R.id.action_previous, 0, "Cancel");
        } else {
            previous = menu.add(0, R.id.action_previous, 0, "Previous");
            // Previous is enabled only beyond the first page.
            previous.setEnabled(mPager.getCurrentItem() > 0);
        }

        MenuItemCompat.setShowAsAction(previous,
                MenuItemCompat.SHOW_AS_ACTION_IF_ROOM | MenuItemCompat.SHOW_AS_ACTION_WITH_TEXT);

        if (editing) {
            next = this.menu.add(0, R.id.action_next, 0, "Save");
            next.setEnabled(isNextEnabled());
        } else {
            next = this.menu.add(0, R.id.action_next, 0, "Next");
            next.setEnabled(isNextEnabled());
        }
        MenuItemCompat.setShowAsAction(next,
                MenuItemCompat.SHOW_AS_ACTION_IF_ROOM | MenuItemCompat.SHOW_AS_ACTION_WITH_TEXT);
    }

    @Subscribe
    public void onErrorEvent(ErrorEvent errorEvent) {
        // A bus error marks validation as failed, so a later or current last-page finish shows the
        // error dialog.
        validationFailed = true;
        if (onLastPage) {
            finishSurvey(true);
        }
        hideProgress();

    }

    @Subscribe
    public void onPassFormFieldsEvent(PassFormFieldsEvent event) {
        // A page passes its ZIP EditText here so page changes and Next can validate it.
        zipCodeInput = event.getEditText();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the pager if it has no adapter or an empty one, e.g. when questions arrived
        // before the view was ready.
        if (mPager != null && (this.adapter == null || this.adapter.getCount() == 0)) {
            setupPager();
        }
    }

    public boolean isPersonalizeFilled() {
        if (questions == null || mPager == null) {
            return false;
        }
        if (questions.size() > 0) {
            Question personalizeQuestion = questions.get(mPager.getCurrentItem());
            if (personalizeQuestion.getQuestionType() == QuestionType.PERSONALIZE) {
                // Filled means the first two answer strings are non-empty, plus the third when the
                // question has three options.
                boolean isPersonalized = !TextUtils.isEmpty(
                        personalizeQuestion.getAnswer().get(0))
                        && !TextUtils.isEmpty(
                        personalizeQuestion.getAnswer().get(1));
                if (questions.get(mPager.getCurrentItem()).getOptions().size() == 3) {
                    isPersonalized = isPersonalized && !TextUtils
                            .isEmpty(personalizeQuestion.getAnswer().get(2));
                }
                if (isPersonalized) {
                    return true;
                }
            }

            // When the current page is not a filled personalize question, q's button flag is
            // enabled as a side effect.
            if (q != null) {
                q.setButtonEnabled(true);
            }
            return false;
        }

        return false;
    }

    public void updateProgressBar(int position) {
        if (editing) {
            return;
        }
        int totalWidth;
        int progressWidth;
        int progressHeight;

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        totalWidth = size.x;

        // On a 1080 px wide screen with progressPages 5, offset is 270, so position 2 gives a 540
        // px bar.
        int offset = totalWidth / (progressPages - 1);
        double scale = position;

        progressWidth = (int) (offset * scale);

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mProgressBar.getLayoutParams();
        lp.width = progressWidth;
        mProgressBar.requestLayout();
        // The height is copied from the current view height before the params are applied again.
        lp.height = mProgressBar.getHeight();
        mProgressBar.setLayoutParams(lp);

    }

    public boolean isBirthdayInvalid() {
        Calendar today = new GregorianCalendar();
        // The cutoff is today's date moved back 18 years, e.g. the same day and month 18 years
        // earlier.
        int year18 = today.get(Calendar.YEAR) - 18;
        int month = today.get(Calendar.MONTH);
        int day = today.get(Calendar.DAY_OF_MONTH);
        Calendar calendar18 = new GregorianCalendar();
        Calendar calendarSelected = new GregorianCalendar();

        calendar18.set(year18, month, day);

        Calendar calendar = new GregorianCalendar();
        // The birthday is read from the "calendarDate" pref as epoch milliseconds, with 0 when
        // unset.
        Date date = new Date(getPrefs().getLong("calendarDate", 0));
        calendar.setTime(date);
        // Only year, month and day are copied; both calendars keep the time of day at which they
        // were created.
        calendarSelected.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        if (!calendar18.equals(calendarSelected) || !calendar18.before(calendarSelected)) {

            return true;
        } else {
            return false;
        }

    }

    @Override
    public int getSectionId() {
        return 3;
    }

    public boolean isNextEnabled() {
        // A personalize page with missing fields always disables Next; otherwise q's button flag
        // decides, and with no q yet Next is enabled.
        if (mPager != null && !isPersonalizeFilled() && questions != null && questions.size() > 0 &&
                questions.get(mPager.getCurrentItem()).getQuestionType() == QuestionType.PERSONALIZE) {

            return false;
        } else if (q != null) {

            return q.isButtonEnabled();
        } else {
            return true;
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        HeapInternal.capture_androidx_fragment_app_Fragment_setUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        if (mPager != null && (this.adapter == null || this.adapter.getCount() == 0)) {
            setupPager();
        }
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    /**
     * Counts questions from the start of the list and stops at the first unanswered one, so the
     * result is the index of the first page to open. Choice questions get their button enabled as
     * the loop passes them.
     */
    public int countAnsweredQuestions(List<Question> list) {
        int answeredCount = 0;
        boolean answered;
        for (Question question : list) {
            if (question.getQuestionType() == QuestionType.MULTI_CHOICE
                    || question.getQuestionType() == QuestionType.SINGLE_CHOICE) {
                answered = false;
                question.setButtonEnabled(true);
                List<QuestionAnswer> answerList = question.getOptions();
                for (QuestionAnswer answer : answerList) {
                    if (answer.isSelected()) {
                        answered = true;
                    }
                }
                if (!answered) {
                    break;
                }
                answeredCount++;
            } else if (question.getQuestionType() == QuestionType.PERSONALIZE) {
                // Personalize answers need at least two entries; fewer counts as unanswered.
                if (question.getAnswer() != null && question.getAnswer().size() >= 2) {


                    if (TextUtils.isEmpty(question.getAnswer().get(0)) || TextUtils
                            .isEmpty(question.getAnswer().get(1))) {
                        // An incomplete personalize question also disables Next before stopping
                        // the count.
                        disableMenuItem(R.id.action_next);
                        break;
                    } else if (questions.get(mPager.getCurrentItem()).getOptions().size() == 3) {
                        if (TextUtils.isEmpty(question.getAnswer().get(2))) {
                            break;
                        } else {
                            answeredCount++;
                        }
                    } else {
                        answeredCount++;
                    }
                } else {
                    break;
                }
            } else {
                if (question.getAnswer() == null || question.getAnswer().size() <= 0) {
                    break;
                }

                if (TextUtils.isEmpty(question.getAnswer().get(0))) {
                    break;
                }

                answeredCount++;
            }
        }

        // Any answered question sets answerSaved, so the first page selection after resuming does
        // not resubmit.
        if (answeredCount > 0) {
            answerSaved = true;
        }

        return answeredCount;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_profile_survey_questions;
    }

    public MessageDialogFragment.OnDialogButtonListener createButtonListener() {
        return new MessageDialogFragment.OnDialogButtonListener() {
            @Override
            public void onButtonClick(int requestCode) {

            }
        };
    }

    @Override
    public int getMenuId() {
        return R.menu.menu_questions_slide;
    }

    @Override
    public String getTitleText() {
        return "";
    }

    public String getSurveyTitle(Activity activity, int surveyId) {
        switch (surveyId) {
            case 1:
                return activity.getString(R.string.title_profile_survey);
            case 2:
                return activity.getString(R.string.title_interests_survey);
            case 3:
                return activity.getString(R.string.title_household_survey);
        }

        return null;
    }

    /**
     * With answers null the choice path checks answerList for any selected option. Otherwise the
     * personalize fields are read from q, not from the answers argument. A negative pp leaves the
     * pager where it is on failure.
     */
    public boolean validateAnswers(List<String> answers, List<QuestionAnswer> answerList,
            final int pp) {
        boolean checked;

        if (answers == null) {
            checked = false;
            for (QuestionAnswer answer : answerList) {
                if (answer.isSelected()) {
                    checked = true;
                }

            }
        } else {
            if (TextUtils.isEmpty(q.getAnswer().get(0)) || TextUtils.isEmpty(q.getAnswer().get(1))) {
                checked = false;
                q.setButtonEnabled(checked);
            } else {
                checked = true;
                if (q.getOptions().size() == 3) {
                    if (TextUtils.isEmpty(q.getAnswer().get(2))) {
                        checked = false;

                    }
                }
            }

        }

        if (!checked) {
            Toast.makeText(getActivity().getApplicationContext(),
                    "Please select an answer!",
                    Toast.LENGTH_SHORT).show();
            if (pp >= 0) {
                mPager.setCurrentItem(pp);
            }
        }
        return checked;
    }

    @Override
    public String getScreenName() {
        return InboxDollarsApplication.instance.getString(R.string.survey_questions);
    }

    /**
     * Arguments may carry SURVEY_ID and a serialized Question under SURVEY_QUESTIONS_LIST, both
     * read in initialize.
     */
    public static SurveyQuestionsFragment newInstance(Bundle arguments) {
        SurveyQuestionsFragment fragment = new SurveyQuestionsFragment();
        fragment.setArguments(arguments);

        return fragment;
    }
}

/*
 * Lists available surveys or shows a page that leads to the profile survey, switching between the
 * two pages of a ViewSwitcher. setUpViewModel creates and observes the view model, and each
 * onResume asks it to reload. Each survey list reaches handleSurveyList, which picks the page from
 * the list's GPS-offers-complete flag; for a complete list it continues through openTargetSurvey
 * to showSurveyList, which builds the adapter, the spins banner, an optional jump to one survey
 * and the empty-state view. The isGPScompleted preference selects the layout and the menu, and the
 * nested bus subscriber sets it true once a profile survey completes.
 */
package com.lanletix.android.inboxdollars.ui.surveys;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.heapanalytics.android.internal.HeapInternal;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.LearnAndEarnQuestionList;
import com.lanletix.android.inboxdollars.models.Survey;
import com.lanletix.android.inboxdollars.models.SurveyWrapper;
import com.lanletix.android.inboxdollars.models.SurveysList;
import com.lanletix.android.inboxdollars.navigation.events.DailyTrayVisibilityChangedEvent;
import com.lanletix.android.inboxdollars.navigation.events.ProfileSurveyCompletedEvent;
import com.lanletix.android.inboxdollars.navigation.events.SurveysOpenedEvent;
import com.lanletix.android.inboxdollars.networking.events.ErrorEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;
import com.lanletix.android.inboxdollars.ui.learn_and_earn.LearnAndEarnActivity;
import com.lanletix.android.inboxdollars.ui.views.RobotoButton;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;

import unnamed.PreferenceFlags;
import unnamed.AppConfig;
import unnamed.AppPreferences;
import unnamed.AnalyticsTracker;
import unnamed.BaseFragment;
import unnamed.CustomTypefaceSpan;
import unnamed.DeepLinkRouter;
import unnamed.BusProvider;
import unnamed.MessageDialogFragment;
import unnamed.NavigationPath;
import unnamed.OrientationHeaderHolder;
import unnamed.PreferencesHelper;
import unnamed.RemoteConfig;
import unnamed.ScrollHideListener;
import unnamed.SurveyUtils;
import unnamed.SurveyVHCreatorList;
import unnamed.ViewModelRegistry;

public class SurveysFragment extends BaseFragment {

    public static final String SCREEN_NAME = SurveysFragment.class.getSimpleName();

    @Bind(R.id.ll_spins_container)
    LinearLayout llSpinsContainer;

    @Bind(R.id.switcher)
    ViewSwitcher switcher;

    @Bind(R.id.tv_no_surveys)
    View tvNoSurveys;

    @Bind(R.id.lv_native_surveys)
    RecyclerView rvSurveys;

    @Bind(R.id.btn_spins_available)
    RobotoButton spinsButton;

    /**
     * showSurveyList recreates this on every call, and its item count decides whether the list or
     * the no-surveys view is shown.
     */
    public SurveyVHCreatorList surveysAdapter;

    /**
     * Created in onCreate and released in onDestroy, so it receives bus events for this fragment
     * instance, not for each view.
     */
    public WeakBusSubscriber busSubscriber;

    /**
     * The view binder looks this up as a required view and routes its taps to goToProfileSurvey.
     */
    @Nullable
    @Bind(R.id.btn_complete_gps_now)
    Button btnCompleteGpsNow;

    /**
     * Null when the layout has no such id; styleGpsTitle checks for that before styling.
     */
    @Nullable
    @Bind(R.id.txt_gps_title)
    TextView txtGpsTitle;

    public SurveyListViewModel surveysViewModel;

    public static SurveysFragment newInstance(Bundle data) {
        SurveysFragment f = new SurveysFragment();
        f.setArguments(data);
        return f;
    }

    @Override
    public int getMenuResId() {
        // Until the nested subscriber sets isGPScompleted to true, the fullscreen menu replaces
        // the base menu; getLayoutResId reads the same flag.
        if (!getPreferences().getBoolean("isGPScompleted", false)) {
            return R.menu.menu_fullscreen;
        }
        return super.getMenuResId();
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        // The cancel item routes to the home path. Every branch returns false, whether or not the
        // item was handled.
        switch (item.getItemId()) {
            case R.id.menu_cancel:
                DeepLinkRouter.navigateWithState(getActivity(), getPreferences(), NavigationPath.Home.getPath(), new PreferenceFlags(false, true, false));
                return false;
        }
        return false;
    }

    private void observeViewModel() {
        // Each observer is tied to this fragment's lifecycle, so LiveData stops delivering once it
        // is destroyed. The bonus flag goes to a handler that does nothing.
        surveysViewModel.getHasBonus().observe(this, SurveysFragment::onSurveysLoadingChanged);
        surveysViewModel.getErrorMessage().observe(this, this::showDialogMessage);
        surveysViewModel.getLoading().observe(this, this::updateLoadingState);
        surveysViewModel.getSurveys().observe(this, this::handleSurveyList);
        surveysViewModel.getLearnAndEarnQuestions().observe(this, this::handleLearnAndEarnQuestions);
    }

    private static void onSurveysLoadingChanged(Boolean aBoolean) {
    }

    private void updateLoadingState(@Nullable Boolean aBoolean) {
        // A null value counts as not loading, so the spinner is hidden.
        if (aBoolean != null && aBoolean) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    public static SurveyWrapper wrapSurvey(Survey survey) {
        return new SurveyWrapper(survey);
    }

    private void showDialogMessage(String message) {
        FragmentActivity activity = getActivity();
        // With no attached activity there is no fragment manager to show the dialog, so the
        // message is dropped.
        if (activity != null) {
            Bundle data = new Bundle();
            data.putString("dialog_message", message);
            MessageDialogFragment.newInstance(data, null).show(activity.getSupportFragmentManager(), MessageDialogFragment.TAG);
        }
    }

    @Override
    public boolean isEmptyState() {
        // Before any list has loaded, this falls back to the base answer. After that, the empty
        // state equals the list's GPS-offers-complete flag.
        if (surveysViewModel == null || surveysViewModel.getSurveys().getValue() == null) {
            return super.isEmptyState();
        }
        return ((SurveysList) surveysViewModel.getSurveys().getValue()).isGpsOffersComplete();
    }

    @Override
    public boolean isGpsCompleted() {
        return getPreferences().getBoolean("isGPScompleted", false);
    }

    @Override
    public void setUpViewModel() {
        // The factory takes the host cast to BaseActivity, so the fragment must be attached to one
        // here. The action bar, observers and title styling are then set up in that order.
        surveysViewModel = ViewModelProviders.of(this, new SurveyListViewModel.SurveyListFactory(((BaseActivity) getActivity()), getAppChannelIndex())).get(SurveyListViewModel.class);
        configureActionBar();
        observeViewModel();
        styleGpsTitle();
    }

    @Override
    public void onPageHidden() {

    }

    public void configureActionBar() {
        ActionBar actionBar = ((BaseActivity) this.getActivity()).getSupportActionBar();
        actionBar.setElevation(0);
    }

    public void handleSurveyList(SurveysList surveysList) {
        // A null list skips the page choice and the tray event, but the banner padding step below
        // still runs.
        if (surveysList != null) {

            if (surveysList.isGpsOffersComplete()) {
                // The signup modal is due only when AppPreferences says it has not been shown and
                // the is_signup_models_active preference is true.
                boolean shouldDisplaySignupModal = !ViewModelRegistry.get(AppPreferences.class).isPostSignupModalShown() && getPreferences().getBoolean("is_signup_models_active", false);

                if (shouldDisplaySignupModal) {
                    DeepLinkRouter.navigateWithState(getActivity(), getPreferences(), NavigationPath.PostSignupModal.getPath(), new PreferenceFlags(false, true, true));
                    // The flag is set right after navigating, so later lists take the survey-list
                    // branch instead of opening the modal again.
                    ViewModelRegistry.get(AppPreferences.class).setPostSignupModalShown(true);
                } else {
                    openTargetSurvey(surveysList);
                    // For a complete list, page 0 is shown when another page is current.
                    if (switcher.getDisplayedChild() != 0) {
                        switcher.showPrevious();
                    }
                }
            } else {
                // For an incomplete list, the profile payout is saved as SURVEY_EARNING_AMOUNT and
                // page 1 is shown; no list adapter is built in this branch.
                getPreferences().edit().putString("SURVEY_EARNING_AMOUNT", surveysList.getProfileAmount()).apply();
                if (switcher.getDisplayedChild() == 0) {
                    switcher.showNext();
                }
            }

            // Posted for every non-null list, whichever branch ran.
            BusProvider.getBus().post(new DailyTrayVisibilityChangedEvent());
        }

        // The banner's measured height becomes the list's top padding, so the first row starts
        // below it; for example, a 120 px banner gives 120 px of padding. The scroll listener gets
        // the same height.
        if (llSpinsContainer.getVisibility() == View.VISIBLE) {
            int distance = llSpinsContainer.getMeasuredHeight();
            rvSurveys.setPadding(0, distance, 0, 0);
            rvSurveys.addOnScrollListener(new ScrollHideListener(getResources(), llSpinsContainer, llSpinsContainer.getMeasuredHeight()));
        }
    }

    public void handleLearnAndEarnQuestions(final LearnAndEarnQuestionList learnAndEarnQuestionList) {
        final Context context = getActivity();

        if (context != null) {
            SharedPreferences sp = InboxDollarsApplication.appContext.getPreferences();
            //show the education dialog if it was last shown on an earlier day
            long leTime = PreferencesHelper.getLatestLeDialogTime(context, sp);
            DateTime leDateTime = new DateTime(leTime);
            DateTime todayDateTime = new DateTime();
            DateTimeComparator d = DateTimeComparator.getDateOnlyInstance();
            // The date-only comparison ignores time of day in the default zone. Last shown
            // yesterday at 23:50 and checked today at 00:10 gives a negative result and opens the
            // dialog; shown earlier today gives 0 and nothing happens.
            int val = d.compare(leDateTime, todayDateTime);

            if (val < 0) {
                //show the learn & earn dialog
                PreferencesHelper.setLatestLeDialogTime(context, sp, (new DateTime()).getMillis());
                Intent learnAndEarnIntent = new Intent(context, LearnAndEarnActivity.class);
                // The question list must be Parcelable to travel as this extra; the cast fails
                // otherwise.
                learnAndEarnIntent.putExtra("parcelable_question", (Parcelable) learnAndEarnQuestionList);
                learnAndEarnIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(learnAndEarnIntent);
            }
        }
    }

    @OnClick(R.id.btn_complete_gps_now)
    public void goToProfileSurvey() {
        // The skipped flag is set before navigating to the profile survey path.
        ViewModelRegistry.get(AppPreferences.class).setProfileSurveySkipped(true);
        DeepLinkRouter.navigateWithState(getActivity(), getPreferences(), NavigationPath.ProfileSurvey.getPath(), new PreferenceFlags(false, true, true));
    }

    public void openTargetSurvey(SurveysList surveysList) {

        // When a SURVEY_ID argument names a survey in the list, only that survey's title, finish
        // location and payout are saved. The argument is then removed, so the next list arriving
        // here goes to showSurveyList. A missing argument or an unknown id shows the list at once.
        if (getArguments() != null && getArguments().containsKey("SURVEY_ID")) {

            int surveyId = (getArguments() != null) ? getArguments().getInt("SURVEY_ID", -1) : -1;
            Survey selectedSurvey = SurveyUtils.findSurveyById(surveysList, surveyId);

            if (selectedSurvey != null) {
                Bundle args = new Bundle();
                args.putInt("SURVEY_ID", selectedSurvey.getId());

                String primePayoutText = selectedSurvey.getPayoutText();
                // Keeps the payout from the first '$' to the end, e.g. "Earn $1.25" becomes
                // "$1.25". The payout text must contain a '$'.
                primePayoutText = primePayoutText.substring(primePayoutText.indexOf('$'), primePayoutText.length());
                String[] primeValueSplit = new String[]{primePayoutText};
                getPreferences().edit().putString("SURVEY_NAME", selectedSurvey.getTitle()).apply();
                getPreferences().edit().putInt("SURVEY_LOCATION_ID", selectedSurvey.getFinishLocationId()).apply();
                getPreferences().edit().putString("SURVEY_EARNING_AMOUNT", primeValueSplit[0]).apply();
                getArguments().remove("SURVEY_ID");
            } else {
                showSurveyList(surveysList);
            }
        } else {
            showSurveyList(surveysList);
        }
    }

    public void showSurveyList(final SurveysList surveysList) {
        SurveysList surveysList1 = null;

        // A null list becomes an empty SurveysList, so the steps below run and end with the
        // no-surveys view shown.
        if (surveysList == null) {
            surveysList1 = new SurveysList();
        } else {
            surveysList1 = surveysList;
        }

        final SurveysList _surveysList = surveysList1;

        rvSurveys.setLayoutManager(new LinearLayoutManager(getActivity()));

        surveysAdapter = new SurveyVHCreatorList();
        // Each Survey is wrapped in a SurveyWrapper in list order, and a fresh adapter gets the
        // result.
        surveysAdapter.setItems(
                StreamSupport.stream(_surveysList.getSurveys())
                        .map(SurveysFragment::wrapSurvey)
                        .collect(Collectors.toList()));
        rvSurveys.setAdapter(surveysAdapter);
        surveysAdapter.notifyDataSetChanged();

        try {
            // For example, null, "", "0" or "null" hide the banner; "1" shows "1 Spin"; "3" shows
            // "3 Spins".
            if (_surveysList.getSpinsCount() == null || _surveysList.getSpinsCount().equals("0") || _surveysList.getSpinsCount().equals("") || _surveysList.getSpinsCount().equals("null")) {
                llSpinsContainer.setVisibility(View.GONE);
            } else {
                llSpinsContainer.setVisibility(View.VISIBLE);
                if ((!_surveysList.getSpinsCount().equals("0")) && (!_surveysList.getSpinsCount().equals("1"))) {
                    HeapInternal.suppress_android_widget_TextView_setText(spinsButton, _surveysList.getSpinsCount() + " Spins");
                } else if (_surveysList.getSpinsCount().equals("1")) {
                    HeapInternal.suppress_android_widget_TextView_setText(spinsButton, _surveysList.getSpinsCount() + " Spin");
                }
                // A tap sets the screen title and logs survey_start. It then opens a
                // WebViewFragment whose URL comes from remote config, passing this fragment's
                // channel index.
                spinsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                            public void onClick(View v) {
                        ((BaseActivity) getActivity()).setScreenTitle(getActivity().getString(R.string.surveys_spin_and_win_page_analytics));
                                AnalyticsTracker.instance.logEvent2(requireActivity().getApplicationContext(), "survey_start");
                        Bundle data = new Bundle();
                        data.putBoolean("extra_cancel_survey", true);
                        data.putString("url", RemoteConfig.getInstance().getString(AppConfig.surveyTmBankedFieldPath, true));
                                data.putBoolean("EXTRA_BUTTON_INITIATED", true);
                        data.putString("title_for_action_bar", getActivity().getString(R.string.spin_and_win_title));
                        data.putBoolean("EXTRA_REQUIRES_SESSION", true);
                        data.putBoolean("show_xp_progress", true);
                        data.putInt("app_channel_index", getAppChannelIndex());
                        BusProvider.getNavigator().showFragment(WebViewFragment.newInstance(data), false, true, true);
                    }
                });
            }
        } catch (Exception e) {
        }


        SharedPreferences preferences = getPreferences();
        Bundle args = new Bundle();
        // -1 when there are no arguments or no SURVEY_ID key, so no survey is matched.
        int surveyId = (getArguments() != null) ? getArguments().getInt("SURVEY_ID", -1) : -1;
        Survey selectedSurvey = SurveyUtils.findSurveyById(_surveysList, surveyId);

        if (selectedSurvey != null) {
            String primePayoutText = selectedSurvey.getPayoutText();
            // Same trimming as in openTargetSurvey: the text from the first '$' onward.
            primePayoutText = primePayoutText.substring(primePayoutText.indexOf('$'), primePayoutText.length());

            // A completed survey opens UpdateProfileSurveyFragment and returns at once, which
            // skips the empty-state toggle, the white background and hideLoading. An incomplete
            // one opens SurveyQuestionsFragment and then carries on.
            if (selectedSurvey.isComplete()) {
                args.putInt("SURVEY_ID", selectedSurvey.getId());
                preferences.edit().putString("SURVEY_NAME", selectedSurvey.getTitle()).apply();
                preferences.edit().putInt("SURVEY_LOCATION_ID", selectedSurvey.getFinishLocationId()).apply();
                preferences.edit().putString("SURVEY_EARNING_AMOUNT", primePayoutText).apply();

                BusProvider.getNavigator().showFragment(UpdateProfileSurveyFragment.newInstance(args), false, true, false);
                return;
            } else {
                preferences.edit().putString("SURVEY_NAME", selectedSurvey.getTitle()).apply();
                preferences.edit().putInt("SURVEY_LOCATION_ID", selectedSurvey.getFinishLocationId()).apply();
                preferences.edit().putString("SURVEY_EARNING_AMOUNT", primePayoutText).apply();
                args.putInt("SURVEY_ID", selectedSurvey.getId());

                BusProvider.getNavigator().showFragment(SurveyQuestionsFragment.newInstance(args), false, true, false);
            }
        }

        // An empty adapter hides the list and shows the no-surveys view in its place.
        if (surveysAdapter.getItemCount() > 0) {
            rvSurveys.setVisibility(View.VISIBLE);
            tvNoSurveys.setVisibility(View.GONE);
        } else {
            rvSurveys.setVisibility(View.GONE);
            tvNoSurveys.setVisibility(View.VISIBLE);
        }

        llSpinsContainer.setBackgroundResource(R.color.white);

        hideLoading();

    }

    public void styleGpsTitle() {
        // Returns early when the layout has no title view.
        if (txtGpsTitle == null) {
            return;
        }
        String fontPath = "fonts/arial.ttf";
        Typeface arialRegular = Typeface.createFromAsset(InboxDollarsApplication.appContext.getAssets(), fontPath);
        // The stored prize amount, "$5.00" by default, is inserted into both the full sentence and
        // the highlighted phrase.
        String prizeAmount = InboxDollarsApplication.appContext.getPreferences().getString("PREF_KEY_GPS_PRIZE_AMOUNT", "$5.00");
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String normalText = getString(R.string.take_your_first_survey_to_earn, prizeAmount);
        ssb.append(normalText);
        final String styleText = getString(R.string.five_dollars_free, prizeAmount);
        // Locates the highlighted phrase inside the full sentence; the phrase must occur there for
        // the spans to get valid bounds.
        int start = ssb.toString().indexOf(styleText);
        // The typeface span covers the whole sentence. The green, bold and 1.5x spans below cover
        // only the phrase, from start to start plus its length.
        ssb.setSpan(
                new CustomTypefaceSpan("sans-serif", arialRegular),
                0, normalText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(
                new ForegroundColorSpan(
                        ContextCompat.getColor(getActivity(), R.color.green)
                ), start, start + styleText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new StyleSpan(Typeface.BOLD), start, start + styleText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new RelativeSizeSpan(1.5f), start, start + styleText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        HeapInternal.suppress_android_widget_TextView_setText(txtGpsTitle, ssb);
    }

    @Override
    public int getAppChannelIndex() {
        // This value goes to the view model factory and to the spin web view's bundle.
        return 3;
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    public int getLayoutResId() {
        // Uses the same isGPScompleted flag as getMenuResId, so the menu and the layout switch
        // together.
        return !getPreferences().getBoolean("isGPScompleted", false) ? R.layout.fragment_surveys_exp : R.layout.fragment_surveys;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        busSubscriber = new WeakBusSubscriber(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (busSubscriber != null) {
            // Unregisters from the bus, so no events reach this fragment after destruction.
            busSubscriber.release();
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorEvent event) {
        // An error event only hides the spinner; it does not change the page or the list.
        hideLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        /* track when the surveys screen is opened */
        BusProvider.getBus().post(new SurveysOpenedEvent());
        // Every resume starts a fresh load, which relies on setUpViewModel having set
        // surveysViewModel first.
        this.surveysViewModel.loadSurveys();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new OrientationHeaderHolder(this, false);
    }

    @Override
    public String getActionBarTitle() {
        return null;
    }

    @Override
    public String getAnalyticsPageName() {
        return getString(R.string.surveys_list_page_analytics);
    }

    /**
     * Registers itself on the bus in its constructor and holds the fragment only through a weak
     * reference, so the bus does not keep the fragment reachable. release must be called to
     * unregister it.
     */
    public static class WeakBusSubscriber {
        public WeakReference<SurveysFragment> fragmentRef;

        public WeakBusSubscriber(SurveysFragment f) {
            fragmentRef = new WeakReference<>(f);
            BusProvider.getBus().register(this);
        }

        public void release() {
            BusProvider.getBus().unregister(this);
            fragmentRef.clear();
        }

        @Subscribe
        public void onProfileSurveyCompletedEvent(ProfileSurveyCompletedEvent e) {
            SurveysFragment f = fragmentRef.get();
            if (f != null) {

                // Logged only while the fragment is still reachable.
                AnalyticsTracker.instance.logEvent2(f.requireActivity().getApplicationContext(), "profile_complete");

                // switcher is null when no view is bound. Otherwise the subscriber returns to page
                // 0 when a later page is current.
                if (f.switcher != null) {
                    if (f.switcher.getDisplayedChild() > 0) {
                        f.switcher.showPrevious();
                    }
                }
            }

            // Runs even when the fragment is gone, so the completion flag is always saved.
            InboxDollarsApplication.appContext.getPreferences().edit().putBoolean("isGPScompleted", true).apply();
        }
    }
}

/*
 * A survey refresh clears the cached survey data and then requests the list. SurveysEvent
 * publishes the list, and the rest of its work runs only while the "is_surveys_focused_active"
 * preference is true. That work covers considering the prompt, republishing the cached checklist,
 * optionally requesting the offers section, and requesting learn-and-earn questions.
 * ChecklistEvent writes a valid checklist as JSON under "checklistData", which a later
 * SurveysEvent reads back. The learn-and-earn handler either resets its counters and cache when
 * the list is done, or counts the load and publishes the items. Whether the prompt shows depends
 * on dismissal, a visit-count threshold chosen by the account's auth type, and the promptShown
 * flag.
 */
package com.lanletix.android.inboxdollars.ui.surveys;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import android.content.SharedPreferences;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.ChecklistWrapper;
import com.lanletix.android.inboxdollars.models.HomeInfo;
import com.lanletix.android.inboxdollars.models.LearnAndEarnQuestionList;
import com.lanletix.android.inboxdollars.models.Offer;
import com.lanletix.android.inboxdollars.models.SurveysList;
import com.lanletix.android.inboxdollars.networking.events.ChecklistEvent;
import com.lanletix.android.inboxdollars.networking.events.HomeInfoLoadedEvent;
import com.lanletix.android.inboxdollars.networking.events.LearnAndEarnQuestionEvent;
import com.lanletix.android.inboxdollars.networking.events.SurveysEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;

import unnamed.ProviderModule;
import unnamed.AnalyticsEventSink;
import unnamed.GsonProvider;
import unnamed.ProviderModule;
import unnamed.AnalyticsEventSink;
import unnamed.AccountStore;
import unnamed.ViewModelRegistry;
import unnamed.ArcadeBonusState;
import unnamed.AccountSession;
import unnamed.UserProfile;
import unnamed.AppSettings;
import unnamed.DeferredTask;
import unnamed.Task;
import unnamed.ScreenQueue;
import unnamed.BusProvider;
import unnamed.CollectionUtils;
import unnamed.Logger;
import unnamed.PreferencesHelper;

/**
 * View model for the surveys list, the checklist, learn-and-earn questions and the survey prompt.
 * It is registered with BusProvider from construction until onCleared.
 */
public class SurveysViewModel extends ViewModel {

    private WeakReference<BaseActivity> activityRef;
    /**
     * Passed unchanged with every request this view model sends.
     */
    private int requestId;
    private final int layoutMode = 1;

    private MutableLiveData<Boolean> completed = new MutableLiveData<>();
    private MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private MutableLiveData<SurveysList> surveys = new MutableLiveData<>();
    private MutableLiveData<Offer> featuredOffer = new MutableLiveData<>();
    private MutableLiveData<LearnAndEarnQuestionList> learnAndEarnQuestions = new MutableLiveData<>();
    private MutableLiveData<ChecklistWrapper> checklist = new MutableLiveData<>();

    /**
     * Set only by the queued task's show listener, so it blocks later prompts once one has
     * actually been shown, not merely queued.
     */
    private boolean promptShown = false;

    /**
     * Read once at construction; getPromptThreshold switches on its auth type.
     */
    private AccountSession userType;

    private SurveysViewModel(BaseActivity activity, int requestId) {
        this.activityRef = new WeakReference<>(activity);
        this.requestId = requestId;
        this.userType = ViewModelRegistry.get(AccountSession.class);
        BusProvider.getInstance().register(this);
    }

    void refreshSurveys() {
        loading.postValue(true);
        // The cache is reset before the request goes out, so the reply is not mixed with older
        // cached survey data.
        clearSurveyCache();
        ProviderModule.providePrimaryService().requestSurveys(requestId, activityRef.get(), ViewModelRegistry.get(AccountStore.class).getToken());
    }

    private void clearSurveyCache() {
        InboxDollarsApplication instance = InboxDollarsApplication.getInstance();
        PreferencesHelper.resetSurveyCache(
                instance,
                instance.getSharedPreferences());
    }

    void trackEvent(String event){
        InboxDollarsApplication.getInstance().trackEvent(event);
        Logger.d("TRACK " + event);
    }

    @Override
    public void onCleared() {
        super.onCleared();

        BusProvider.getInstance().unregister(this);
    }

    public MutableLiveData<SurveysList> getSurveys() {
        return surveys;
    }

    public MutableLiveData<Boolean> getCompleted() {
        return completed;
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<LearnAndEarnQuestionList> getLearnAndEarnQuestions() {
        return learnAndEarnQuestions;
    }

    public LiveData<ChecklistWrapper> getChecklist() {
        return checklist;
    }

    public MutableLiveData<Offer> getFeaturedOffer() {
        return featuredOffer;
    }

    @Subscribe
    public void onSurveysEvent(SurveysEvent event) {
        loading.postValue(false);
        surveys.postValue(event.getSurveysList());

        SharedPreferences prefs = InboxDollarsApplication.getInstance().getSharedPreferences();

        // With the preference false or unset, only loading and the survey list are updated.
        if (InboxDollarsApplication.getInstance().getSharedPreferences().getBoolean("is_surveys_focused_active", false)) {

            maybeShowSurveyPrompt();

            AnalyticsEventSink repo = ProviderModule.providePrimaryService();

            AnalyticsEventSink configLoader = ProviderModule.providePrimaryService();
            String token = ViewModelRegistry.get(AccountStore.class).getToken();
            String checklistJson = prefs.getString("checklistData", "");
            ChecklistWrapper checklistWrapper = GsonProvider.getGson().fromJson(checklistJson, ChecklistWrapper.class);
            // Cached checklist JSON is published only if it is non-empty and parses into a
            // successful wrapper with data and entries, the same checks onChecklistEvent applies
            // before it writes.
            if (!TextUtils.isEmpty(checklistJson) && checklistWrapper != null && checklistWrapper.getData() != null && checklistWrapper.isSuccess() && checklistWrapper.getData().getEntries() != null) {
                checklist.postValue(checklistWrapper);
            }

            // The section request is made only when the survey list asks for offers;
            // "basics:offers" and 1 are passed as they are.
            if (event.getSurveysList().shouldLoadOffers()) {
                configLoader.requestSection(requestId, activityRef.get(), token, "basics:offers", 1);
            }
            // Always request learn and earn
            repo.requestLearnAndEarnQuestions(requestId, activityRef.get(), token);
        }
    }

    @Subscribe
    public void onChecklistEvent(ChecklistEvent event){
        ChecklistWrapper checklistWrapper = event.getChecklistWrapper();
        // Only a successful checklist with data and entries is cached and published, so a bad
        // reply leaves the earlier cached copy in place.
        if (checklistWrapper != null && checklistWrapper.isSuccess() && checklistWrapper.getData() != null && checklistWrapper.getData().getEntries() != null){
            SharedPreferences prefs = InboxDollarsApplication.getInstance().getSharedPreferences();
            prefs.edit().putString("checklistData", GsonProvider.getGson().toJson(checklistWrapper)).apply();
            // setValue, unlike the postValue used elsewhere, must run on the main thread, so this
            // depends on the event being posted there.
            checklist.setValue(checklistWrapper);
        }
    }

    @Subscribe
    public void onHomeInfoEvent(HomeInfoLoadedEvent event) {

        HomeInfo homeInfo = event.getHomeInfo();
        // The first offer becomes the featured offer only when the reply succeeded and the count
        // is above zero; otherwise the previous value stays.
        if (homeInfo != null && homeInfo.isSuccess() && homeInfo.getOffers() != null && homeInfo.getOffersCount() > 0) {
            Offer o = (Offer) homeInfo.getOffers().get(0);
            featuredOffer.postValue(o);
        }
    }

    @Subscribe
    public void onLearnAndEarnQuestionEvent(LearnAndEarnQuestionEvent event){
        // Uses the same preference gate as onSurveysEvent, so replies are ignored while the
        // feature is inactive.
        if (InboxDollarsApplication.getInstance().getSharedPreferences().getBoolean("is_surveys_focused_active", false)) {
            LearnAndEarnQuestionList learnAndEarnQuestionList = event.getQuestionList();
            InboxDollarsApplication instance = InboxDollarsApplication.getInstance();
            SharedPreferences sharedPreferences = instance.getSharedPreferences();

            if (learnAndEarnQuestionList != null) {
                // A finished list resets the call count and the cache and publishes nothing.
                if (learnAndEarnQuestionList.isDone()) {
                    PreferencesHelper.resetLearnAndEarnCallCount(
                            instance,
                            sharedPreferences);
                    PreferencesHelper.resetLearnAndEarnCache(
                            instance,
                            sharedPreferences);
                } else if (!CollectionUtils.isEmpty(learnAndEarnQuestionList.getItems())) {
                    int loadingTimes = PreferencesHelper.getLearnAndEarnLoadCount(
                            instance,
                            sharedPreferences);
                    // The count is incremented only while it is at most 2, so it stops at 3 (0→1,
                    // 1→2, 2→3, then it stays at 3). The items are published whatever the count.
                    if (loadingTimes <= 2) {
                        PreferencesHelper.incrementLearnAndEarnLoadCount(
                                instance,
                                sharedPreferences);
                    }
                    learnAndEarnQuestions.postValue(learnAndEarnQuestionList);
                }
            }
        }
    }

    private void maybeShowSurveyPrompt() {
        boolean threshold = shouldShowPrompt();
        InboxDollarsApplication application = InboxDollarsApplication.getInstance();
        // Every condition must hold: not dismissed, threshold reached, prompts not blocked,
        // activity still alive, and no prompt shown yet by this instance.
        if (!PreferencesHelper.isSurveyPromptDismissed(application, application.getSharedPreferences())
                && threshold
                && !AppSettings.getInstance().isPromptBlocked()
                && activityRef.get() != null
                && !promptShown) {
            Task deferredTask = new DeferredTask();
            // The flag is set when the queue shows the task, so a second SurveysEvent before that
            // can queue another task.
            deferredTask.setOnShowListener(this::markPromptShown);
            ScreenQueue.getInstance().enqueue(deferredTask);
        }
    }

    private void markPromptShown(){
        promptShown = true;
    }

    private boolean shouldShowPrompt() {
        InboxDollarsApplication application = InboxDollarsApplication.getInstance();
        SharedPreferences sharedPreferences = application.getSharedPreferences();
        // True when no visit count has been stored yet, or when the stored count reaches the
        // threshold; for example, a count of 1 against a threshold of 1 shows the prompt.
        return !PreferencesHelper.hasSurveyVisitCount(application, sharedPreferences)
                || PreferencesHelper.getSurveyVisitCount(application, sharedPreferences) >= getPromptThreshold();
    }

    private int getPromptThreshold() {
        int threshold;
        // SIGNUP needs 2 visits. LOGIN needs 2 only when the arcade bonus is unclaimed and the
        // completed-surveys string parses to at least 4, and 1 otherwise. For example, an
        // unclaimed bonus with "5" completed gives 2. Any other auth type needs 1.
        switch (userType.getAuthType()) {
            case SIGNUP:
                threshold = 2;
                break;
            case LOGIN:
                threshold = !ViewModelRegistry.get(ArcadeBonusState.class).isBonusClaimed()
                        && Integer.parseInt(UserProfile.getInstance().getSurveysCompleted()) >= 4 ? 2 : 1;
                break;
            default:
                threshold = 1;
        }
        return threshold;
    }

    public static class SurveysViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        private WeakReference<BaseActivity> activityRef;
        private int requestId;


        SurveysViewModelFactory(BaseActivity activity, int requestId) {
            this.activityRef = new WeakReference<>(activity);
            this.requestId = requestId;
        }

        @Override
        public @NonNull
        <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Ignores modelClass; the activity is taken from the weak reference when the provider
            // calls create.
            return (T) new SurveysViewModel(activityRef.get(), requestId);
        }
    }
}

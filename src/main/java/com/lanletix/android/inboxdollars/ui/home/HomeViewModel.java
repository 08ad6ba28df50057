/*
 * Backs the home screen. It asks the network services for home info, the Learn and Earn question
 * and the checklist, and for the onboarding activities list on demand. Their answers arrive as bus
 * events; the handlers cache parts of them in shared preferences and expose the results as
 * LiveData. The constructor registers on the bus and posts cached items and checklist so observers
 * get data before any request returns, and onCleared unregisters. A successful home-info answer
 * updates country validity, stores preferences and items, posts any trigger, then tries to queue
 * the pending popup, gated by a daily-seen flag, the home-screen visit count, the force flag and
 * whether the popup was dismissed this round.
 */
package com.lanletix.android.inboxdollars.ui.home;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.ChecklistInfo;
import com.lanletix.android.inboxdollars.models.ChecklistWrapper;
import com.lanletix.android.inboxdollars.models.HomeInfo;
import com.lanletix.android.inboxdollars.models.LearnAndEarnQuestionList;
import com.lanletix.android.inboxdollars.models.SecondHomeInfoData;
import com.lanletix.android.inboxdollars.models.SecondHomeInfoDataList;
import com.lanletix.android.inboxdollars.models.TriggerData;
import com.lanletix.android.inboxdollars.navigation.events.RatingsDialogDismissed;
import com.lanletix.android.inboxdollars.networking.events.ChecklistEvent;
import com.lanletix.android.inboxdollars.networking.events.ErrorEvent;
import com.lanletix.android.inboxdollars.networking.events.HomeInfoLoadedEvent;
import com.lanletix.android.inboxdollars.networking.events.LearnAndEarnQuestionEvent;
import com.lanletix.android.inboxdollars.networking.events.OnboardingActivitiesListEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.teltelin.mypointsmobile.pojo.OnboardingActivitiesList;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import java8.util.Objects;
import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.joda.time.DateTime;

import unnamed.AccountStore;
import unnamed.AppConfig;
import unnamed.AppPreferences;
import unnamed.BusProvider;
import unnamed.CollectionUtils;
import unnamed.GsonProvider;
import unnamed.PreferencesHelper;
import unnamed.ProviderModule;
import unnamed.ScreenQueue;
import unnamed.NavigationContract;
import unnamed.OnboardingActivitiesLoaderKt;
import unnamed.StoreReviewManager;
import unnamed.SessionRequirement;
import unnamed.UserPreferencesStore;
import unnamed.ViewModelRegistry;
import unnamed.WeakFragmentTracker;

/**
 * The LiveData fields are the outputs; the boolean flags steer popup display and visit counting
 * within one instance.
 */
public class HomeViewModel
        extends ViewModel {

    /**
     * Fetched from ViewModelRegistry once in the constructor; getHomeMode reads its auth method.
     */
    public AppPreferences user;
    /**
     * Held weakly so the view model does not keep the activity alive; requestHomeData returns
     * early once it has been collected, and the factory may even pass null.
     */
    public WeakReference<BaseActivity> activityRef;
    /**
     * True only when the home info's country code equals exactly 1.
     */
    public MutableLiveData<Boolean> countryCodeValid = new MutableLiveData<>();
    public MutableLiveData<List<SecondHomeInfoData>> secondHomeData = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<TriggerData> trigger = new MutableLiveData<>();
    public MutableLiveData<LearnAndEarnQuestionList> learnAndEarnQuestion = new MutableLiveData<>();
    public MutableLiveData<ChecklistWrapper> checklist = new MutableLiveData<>();
    public MutableLiveData<OnboardingActivitiesList> onboardingActivities = new MutableLiveData<>();
    /**
     * Passed with every request this view model makes.
     */
    public int requestId;
    /**
     * While true, showPendingPopup queues nothing; requestHomeData resets it at the start of each
     * round.
     */
    public boolean popupDismissed = false;
    /**
     * Guards initSession so the visit count grows once per instance, not on every refresh.
     */
    public boolean sessionInitialized = false;
    /**
     * Bypasses the daily-seen and visit-count checks in showPendingPopup, and lets a done Learn
     * and Earn list still be posted.
     */
    public boolean shouldForceShow = false;

    /**
     * Bus registration here is paired with unregister in onCleared; restoreSavedData posts cached
     * items and checklist at once, so observers can show them before a fresh response arrives.
     */
    public HomeViewModel(BaseActivity activity, int requestId) {
        this.activityRef = new WeakReference<>(activity);
        this.requestId = requestId;
        this.user = ViewModelRegistry.get(AppPreferences.class);
        BusProvider.getInstance().register(this);
        restoreSavedData();
    }

    @Subscribe
    public void OnboardingActivitiesListEvent(OnboardingActivitiesListEvent event) {
        OnboardingActivitiesList onboardingActivitiesList = event.getList();
        final boolean success = (onboardingActivitiesList != null);
        if (success) {
            onboardingActivities.postValue(onboardingActivitiesList);
        }
        loading.postValue(false);
    }

    public void updateCountryCodeValid(HomeInfo event) {
        // saveHomeInfoPrefs stores the same test under is_country_code_valid.
        final boolean response = event.getCountryCode() == 1;
        countryCodeValid.postValue(response);
    }

    /**
     * One editor is handed to both save helpers and each calls apply on it. Items are posted only
     * when non-null, otherwise earlier, possibly restored, items stay.
     */
    public void saveHomeInfo(HomeInfo event) {
        SharedPreferences.Editor editor = InboxDollarsApplication
                .appContext.getPreferences().edit();
        saveHomeInfoPrefs(event, editor);

        if (Objects.nonNull(event.getItems())) {
            saveSecondHomeData(event, editor);
            secondHomeData.postValue(event.getItems());
        }
    }

    public void postTrigger(HomeInfo event) {
        // Nothing is posted for a null or empty trigger; the payload is passed along unchecked.
        if (!TextUtils.isEmpty(event.getTrigger()))
            trigger.postValue(new TriggerData(event.getTrigger(), event.getPayload()));
    }

    public MutableLiveData<OnboardingActivitiesList> getOnboardingActivities() {
        return onboardingActivities;
    }

    public MutableLiveData<ChecklistWrapper> getChecklist() {
        return checklist;
    }

    public MutableLiveData<Boolean> getCountryCodeValid() {
        return countryCodeValid;
    }


    /**
     * Returns the visit threshold used by shouldShowPopup: 2 for signups and for logged-in,
     * unsubscribed members on membership day 4 or later, otherwise 1. For example LOGIN, not
     * subscribed, day "5" gives 2; the same user subscribed gives 1 without parsing the day. A day
     * string that is not a whole number makes parseInt throw NumberFormatException.
     */
    public int getHomeMode() {
        final boolean showIncremental;
        switch (user.getAuthMethod()) {
            case LOGIN:
                showIncremental = !ViewModelRegistry.get(SessionRequirement.class).isSubscribed() &&
                        Integer.parseInt(UserPreferencesStore.getInstance().getMembershipDayNumber()) >= 4;
                break;
            case SIGNUP:
                showIncremental = true;
                break;
            default:
                showIncremental = false;
        }
        int maxVisitCount = showIncremental ? 2 : 1;

        return maxVisitCount;
    }

    public MutableLiveData<List<SecondHomeInfoData>> getSecondHomeData() {
        return secondHomeData;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<LearnAndEarnQuestionList> getLearnAndEarnQuestion() {
        return learnAndEarnQuestion;
    }

    public MutableLiveData<TriggerData> getTrigger() {
        return trigger;
    }

    /**
     * Queues the popup tracker only when all hold: either not seen today and the visit count is
     * high enough, or forced; no store-review dialog is showing; the activity is alive; and the
     * popup was not dismissed since the last requestHomeData. Called after home info loads and
     * again when the ratings dialog closes.
     */
    public void showPendingPopup() {
        final InboxDollarsApplication context = InboxDollarsApplication.appContext;
        if (((!PreferencesHelper.isLeDialogSeenToday(context, context.getPreferences()))
                && shouldShowPopup()) || shouldForceShow) {
            if (!StoreReviewManager.getInstance().isDialogShown()) {
                if (activityRef.get() != null) {
                    if (!popupDismissed) {
                        NavigationContract weakFragmentTracker = new WeakFragmentTracker();
                        weakFragmentTracker.setListener(() -> onPopupDismissed());
                        ScreenQueue.getInstance().enqueue(weakFragmentTracker);
                    }
                }
            }
        }
    }

    public boolean getShouldForceShow() {
        return shouldForceShow;
    }

    @Subscribe
    public void onChecklistEvent(ChecklistEvent event) {
        final ChecklistWrapper checklistWrapper = event.getChecklistWrapper();
        // Success needs the wrapper, its success flag, the checklist and its items all present;
        // otherwise only loading is cleared.
        final boolean success = (checklistWrapper != null)
                && checklistWrapper.isSuccess()
                && (checklistWrapper.getChecklist() != null)
                && (checklistWrapper.getChecklist().getItems() != null);

        if (success) {
            // Stored as JSON under checklistData, which restoreSavedData reads back with the same
            // checks.
            InboxDollarsApplication
                    .appContext
                    .getPreferences()
                    .edit()
                    .putString("checklistData", GsonProvider.getGson().toJson(checklistWrapper))
                    .apply();
            final ChecklistInfo info = checklistWrapper.getChecklist().getInfo();
            // Completion time is written only while the stored time is still 0L, so later
            // completed responses keep the first timestamp.
            if ((info != null)
                    && "1".equals(info.getChecklistCompleted())
                    && (ViewModelRegistry.get(AppPreferences.class).getChecklistCompletionTime() == 0L))
                ViewModelRegistry.get(AppPreferences.class)
                        .setChecklistCompletionTime(new DateTime().getMillis());

            final boolean isRated = (info != null)
                    && ("0".equals(info.getChecklistCompleted()));
            ViewModelRegistry.get(SessionRequirement.class)
                    .setRated(isRated);
            // setValue, unlike the postValue calls elsewhere, delivers at once and must be called
            // on the main thread.
            checklist.setValue(checklistWrapper);
        }
        loading.postValue(false);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Ends bus delivery to a cleared view model that the constructor registered.
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorEvent event) {
        // Any error event, from whichever request, clears the shared loading flag.
        loading.postValue(false);
    }

    @Subscribe
    public void onHomeInfoLoadedEvent(HomeInfoLoadedEvent event) {
        final HomeInfo response = event.getHomeInfo();
        // Null or unsuccessful responses change nothing but loading.
        if (response != null && response.isSuccess()) {

            updateCountryCodeValid(response);
            saveHomeInfo(response);
            postTrigger(response);

            showPendingPopup();
        }
        loading.postValue(false);
    }

    @Subscribe
    public void onLearnAndEarnQuestionEvent(LearnAndEarnQuestionEvent event) {
        // Does not touch loading. A done list marks the dialog seen and the question answered
        // today, and is posted only when forced. A list with questions is posted and bumps the
        // shown-times counter while it is at most 2, so the counter stops at 3. A null list, or
        // one not done and without questions, posts nothing.
        LearnAndEarnQuestionList list = event.getQuestionList();
        final InboxDollarsApplication applicationContext = InboxDollarsApplication.appContext;
        final SharedPreferences preferences = applicationContext.getPreferences();

        if (list != null) {
            if (list.isDone()) {
                PreferencesHelper.markLeDialogSeenToday(applicationContext, preferences);
                PreferencesHelper.markLeQuestionAnsweredToday(applicationContext, preferences);
                if (shouldForceShow) {
                    learnAndEarnQuestion.postValue(list);
                }
            } else if (!CollectionUtils.isEmpty(list.getQuestions())) {
                if (PreferencesHelper.getLeShownTimes(applicationContext, preferences) <= 2) {
                    PreferencesHelper.incrementLeShownTimes(applicationContext, preferences);
                }
                learnAndEarnQuestion.postValue(list);
            }
        }
    }

    @Subscribe
    public void onRatingsDialogDismissed(RatingsDialogDismissed event) {
        // Retries the popup, since showPendingPopup skips it while a store-review dialog is shown.
        showPendingPopup();
    }

    public void onPopupDismissed() {
        // Set by the queued tracker's listener when its popup is dismissed.
        popupDismissed = true;
    }

    public void restoreSavedData() {
        // restore previously saved values
        SharedPreferences preferences = InboxDollarsApplication.appContext.getPreferences();

        // Missing keys default to empty, so nothing is posted when nothing was cached.
        String secondHomeDataString = preferences.getString("secondHomeData", "");
        if (!TextUtils.isEmpty(secondHomeDataString)) {
            SecondHomeInfoDataList data = GsonProvider.getGson().
                    fromJson(secondHomeDataString, SecondHomeInfoDataList.class);
            secondHomeData.postValue(data.getItems());
        }

        String checklistData = preferences.getString("checklistData", "");
        ChecklistWrapper checklistWrapper = GsonProvider.getGson().
                fromJson(checklistData, ChecklistWrapper.class);
        // Posted only when a non-empty stored string parses to a wrapper passing the same checks
        // as onChecklistEvent.
        if (!TextUtils.isEmpty(checklistData)
                && checklistWrapper != null
                && checklistWrapper.getChecklist() != null
                && checklistWrapper.isSuccess()
                && (checklistWrapper.getChecklist().getItems() != null)) {
            checklist.postValue(checklistWrapper);
        }
    }

    /**
     * Does nothing once the activity is gone. Otherwise it resets popupDismissed so this round may
     * show the popup again, raises loading, and requests home info (skipped when
     * AppConfig.featureFlagD is set), the Learn and Earn question and the checklist; the visit
     * count is incremented on the first call only.
     */
    public void requestHomeData() {
        final BaseActivity activity = activityRef.get();

        if (activity == null)
            return;

        popupDismissed = false;

        // One flag for all requests: whichever of the checklist, home-info, onboarding or error
        // handlers runs first clears it.
        loading.postValue(true);

        if (!AppConfig.featureFlagD) {
            ProviderModule.provideSecondaryService().requestHomeInfo(
                    requestId,
                    activity,
                    ViewModelRegistry.get(AccountStore.class).getSession(),
                    "basics:amounts:items");
        }

        ProviderModule.providePrimaryService().requestLearnAndEarnQuestion(
                requestId,
                activity,
                ViewModelRegistry.get(AccountStore.class).getSession());


        if (!sessionInitialized) {
            sessionInitialized = true;
            initSession();
        }

        ProviderModule
                .providePrimaryService()
                .requestChecklist(requestId, ViewModelRegistry.get(AccountStore.class).getSession());
    }

    /**
     * Requests the onboarding activities list (apm-118); the answer comes back as
     * OnboardingActivitiesListEvent and fills onboardingActivities.
     */
    public void loadActivities() {
        // Cleared by the onboarding-list handler or by any error event.
        loading.postValue(true);
        OnboardingActivitiesLoaderKt.onboardingActivitiesLoader(requestId,
                ViewModelRegistry.get(AccountStore.class).getSession());
    }

    public void setShouldForceShow(boolean shouldForceShow) {
        this.shouldForceShow = shouldForceShow;
    }

    /**
     * True when no visit count has been stored yet; otherwise the count must reach getHomeMode. A
     * count of 1 against a home mode of 2 gives false; a count of 2 gives true.
     */
    public boolean shouldShowPopup() {

        final InboxDollarsApplication context = InboxDollarsApplication.appContext;
        final SharedPreferences preferences = context.getPreferences();
        if (!PreferencesHelper.hasHomeScreenVisitCount(context, preferences)) {
            return true;
        }
        return (PreferencesHelper.getHomeScreenVisitCount(context, preferences) >= getHomeMode());
    }

    public void saveSecondHomeData(HomeInfo event, SharedPreferences.Editor editor) {
        // Items are copied into a new list and wrapped in SecondHomeInfoDataList, the type
        // restoreSavedData parses back.
        SecondHomeInfoDataList data = new SecondHomeInfoDataList(new ArrayList<>(event.getItems()));
        editor.putString("secondHomeData", GsonProvider.getGson().toJson(data));
        editor.apply();
    }

    /**
     * Bumps the persisted home-screen visit count that shouldShowPopup compares with getHomeMode.
     */
    public void initSession() {
        final InboxDollarsApplication context = InboxDollarsApplication.appContext;
        final SharedPreferences preferences = context.getPreferences();
        PreferencesHelper.incrementHomeScreenVisitCount(context, preferences);
    }

    /**
     * Scalar fields are written always, string fields only when non-empty, so an empty balance or
     * name keeps the stored one. If any item has id "1", the first such item's finish location and
     * payout are stored under the survey keys.
     */
    public void saveHomeInfoPrefs(HomeInfo event, SharedPreferences.Editor editor) {
        editor.putBoolean("isGPScompleted", event.isGpsComplete());
        editor.putInt("unreadEmailsCount", event.getUnreadMailCount());
        editor.putBoolean("isUserActivated", event.isActive());
        editor.putInt("surveysCount", event.getSurveyCount());
        editor.putBoolean("is_country_code_valid", event.getCountryCode()==1);
        putIfNotEmpty(editor, "balance", event.getBalance());
        putIfNotEmpty(editor, "total_sweeps_amount", event.getSweepsCountText());
        putIfNotEmpty(editor, "pref_key_user_first_name", event.getFirstName());
        putIfNotEmpty(editor, "PREF_KEY_GPS_PRIZE_AMOUNT", event.getGpsAmount());

        if (event.getBalance()!=null)
            validateAmount(event.getBalance());

        List<SecondHomeInfoData> items = event.getItems();

        if (Objects.nonNull(items)) {
            String tapjoySurveyId = Integer.toString(1);

            Optional<SecondHomeInfoData> surveyDataOptional = StreamSupport.stream(items)
                    .filter(Objects::nonNull)
                    .filter(data -> matchesId(tapjoySurveyId, data))
                    .findFirst();

            if (surveyDataOptional.isPresent()) {
                editor.putInt("SURVEY_LOCATION_ID",
                        surveyDataOptional.get().getFinishLocationId());
                editor.putString("SURVEY_EARNING_AMOUNT",
                        surveyDataOptional.get().getPayout());
            }
        }
        editor.apply();
    }

    public void validateAmount(String balance) {
        // Commas become dots and one leading "$" is dropped before parsing, so "$1,50" is checked
        // as "1.50". Parse errors are caught and printed, so callers never see them.
        String amount = balance.replace(',', '.');
        try {
            if (amount.startsWith("$")) {
                amount = amount.substring(1);
            }
            Double.parseDouble(amount);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static boolean matchesId(String id, SecondHomeInfoData data) {
        // A null id never matches; ids compare by equals, so "1" does not match "01".
        return (data.getId() != null)
                && id.equals(data.getId());
    }

    public void putIfNotEmpty(SharedPreferences.Editor editor, String key, String value) {
        // Null or empty values are skipped, leaving any earlier value under the key in place.
        if (!TextUtils.isEmpty(value))
            editor.putString(key, value);
    }

    /**
     * Builds a HomeViewModel from the activity and request id. create ignores modelClass and
     * always returns a HomeViewModel, so it must only be asked for that class. The activity is
     * read from the weak reference at create time, so a collected activity yields a view model
     * whose requestHomeData does nothing.
     */
    public static class HomeViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        public WeakReference<BaseActivity> activityRef;
        public int requestId;

        public HomeViewModelFactory(BaseActivity baseActivity, int requestId) {
            activityRef = new WeakReference<>(baseActivity);
            this.requestId = requestId;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new HomeViewModel(activityRef.get(), requestId);
        }
    }
}

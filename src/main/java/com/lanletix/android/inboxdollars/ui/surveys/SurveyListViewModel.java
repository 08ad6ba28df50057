/*
 * Backs the survey list screen and decides whether to queue a one-time prompt. loadSurveys sets
 * loading and calls the primary service, and the reply reaches onSurveysEvent over the shared bus,
 * which posts the list. The prompt path chains several methods. maybeShowPrompt asks
 * canShowPrompt, which compares the stored home-screen visit count with a threshold from
 * computeThreshold. It also checks a persisted shown flag, the store review dialog, the activity
 * and the in-memory dialogShown guard. When every check passes it enqueues a dialog whose
 * listener, markPromptShown, sets both flags.
 */
package com.lanletix.android.inboxdollars.ui.surveys;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.LearnAndEarnQuestionList;
import com.lanletix.android.inboxdollars.models.SurveysList;
import com.lanletix.android.inboxdollars.networking.events.SurveysEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;

import unnamed.AccountStore;
import unnamed.AppPreferences;
import unnamed.AuthScreen;
import unnamed.BusProvider;
import unnamed.Logger;
import unnamed.PreferencesHelper;
import unnamed.ProviderModule;
import unnamed.ScreenQueue;
import unnamed.StoreReviewManager;
import unnamed.SessionRequirement;
import unnamed.UserPreferencesStore;
import unnamed.ViewModelRegistry;
import unnamed.WeakFragmentTracker;

public class SurveyListViewModel extends ViewModel {

    /**
     * Fetched from the registry once in the constructor; computeThreshold reads the auth method
     * from it.
     */
    public AppPreferences surveyGate;
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<SurveysList> surveys = new MutableLiveData<>();
    public MutableLiveData<LearnAndEarnQuestionList> learnAndEarnQuestions = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasBonus = new MutableLiveData<>();
    public WeakReference<BaseActivity> activityRef;
    public int placement;
    /**
     * In-memory guard for this instance, set only by markPromptShown alongside the persisted flag.
     */
    public boolean dialogShown = false;

    public SurveyListViewModel(BaseActivity context, int placement) {
        this.activityRef = new WeakReference<>(context);
        this.placement = placement;
        this.surveyGate = ViewModelRegistry.get(AppPreferences.class);
        BusProvider.getInstance().register(this);
    }

    /**
     * The threshold is the visit count needed before the prompt may show. SIGNUP gives 2. LOGIN
     * gives 1 when the user is subscribed or the membership day number is below 4, and 2
     * otherwise. Every other auth method gives 1. For example, LOGIN, not subscribed, day "5"
     * gives 2.
     */
    private int computeThreshold() {
        int threshold;
        AuthScreen authScreens = surveyGate.getAuthMethod();
        switch (authScreens) {
            case SIGNUP:
                threshold = 2;
                break;
            case LOGIN:
                boolean isSubscribed = ViewModelRegistry.get(SessionRequirement.class).isSubscribed();
                // The membership day number is a string, and a non-numeric value throws from
                // parseInt; when the user is subscribed, the || short-circuits and the parse is
                // skipped.
                if (isSubscribed || Integer.parseInt(UserPreferencesStore.getInstance().getMembershipDayNumber()) < 4) {
                    threshold = 1;
                } else {
                    threshold = 2;
                }
                break;
            default:
                threshold = 1;
                break;
        }
        return threshold;
    }

    private void maybeShowPrompt() {
        boolean canShowPrompt = canShowPrompt();
        InboxDollarsApplication app = InboxDollarsApplication.instance;
        boolean shown = PreferencesHelper.isPromptShown(app, app.getPreferences());
        // All five conditions must hold. Enqueuing does not set dialogShown, so the guards change
        // only once the listener calls markPromptShown.
        if (!shown && canShowPrompt && !StoreReviewManager.getInstance().isDialogShown() && activityRef.get() != null && !dialogShown) {
            WeakFragmentTracker dialog = new WeakFragmentTracker();
            dialog.setListener(this::markPromptShown);
            ScreenQueue q = ScreenQueue.getInstance();
            q.enqueue(dialog);
        }
    }

    private void markPromptShown() {
        dialogShown = true;
        InboxDollarsApplication app = InboxDollarsApplication.instance;
        // Persisting the flag lets later instances and later sessions see it through
        // isPromptShown.
        PreferencesHelper.setPromptShown(app, app.getPreferences());
    }

    private boolean canShowPrompt() {
        boolean canShowPrompt;
        InboxDollarsApplication app = InboxDollarsApplication.instance;
        SharedPreferences prefs = app.getPreferences();
        // With no visit count stored yet, the prompt is allowed at once. Otherwise the count must
        // reach the threshold: a count of 1 against a threshold of 2 gives false, and a count of 2
        // gives true.
        if (!PreferencesHelper.hasHomeScreenVisitCount(app, prefs)) {
            canShowPrompt = true;
        } else {
            boolean skipped = PreferencesHelper.getHomeScreenVisitCount(app, prefs) >= computeThreshold();
            canShowPrompt = skipped;
        }
        return canShowPrompt;
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<Boolean> getHasBonus() {
        return hasBonus;
    }

    public MutableLiveData<LearnAndEarnQuestionList> getLearnAndEarnQuestions() {
        return learnAndEarnQuestions;
    }

    public void loadSurveys() {
        loading.postValue(true);
        // The session comes from AccountStore; the list comes back through onSurveysEvent, not as
        // a return value.
        ProviderModule.providePrimaryService().getSurveys(placement, activityRef.get(), ViewModelRegistry.get(AccountStore.class).getSession());
    }

    public MutableLiveData<SurveysList> getSurveys() {
        return surveys;
    }

    public void trackEvent(String eventName) {
        InboxDollarsApplication.instance.logScreenView(eventName);
        Logger.log("TRACK " + eventName);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void onSurveysEvent(SurveysEvent event) {
        loading.postValue(false);
        // The list is posted as it arrives, so observers can receive null.
        surveys.postValue(event.getSurveysList());
    }

    public static class SurveyListFactory extends ViewModelProvider.NewInstanceFactory {
        public WeakReference<BaseActivity> activityRef;
        public int placement;

        public SurveyListFactory(BaseActivity context, int placement) {
            this.activityRef = new WeakReference<>(context);
            this.placement = placement;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Ignores modelClass and builds a SurveyListViewModel; the activity may already be
            // null if it was collected.
            return (T) new SurveyListViewModel(activityRef.get(), placement);
        }
    }
}

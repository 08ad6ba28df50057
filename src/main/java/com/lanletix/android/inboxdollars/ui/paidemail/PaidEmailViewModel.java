/*
 * Keeps the state of a paid-email screen in LiveData and updates it from bus events that network
 * calls post. The nested factory builds it with a weak activity reference and a request id.
 * Building it also registers it on the Otto bus and decides once whether to post email prompt 3;
 * onCleared unregisters it. Each request method posts loading true and passes the request id,
 * activity and account token to the primary service. The matching @Subscribe handler posts loading
 * false, then a session-expired flag, an error message or the returned data. Member-status results
 * also store activation in shared preferences and derive the activation prize text.
 */
package com.lanletix.android.inboxdollars.ui.paidemail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.content.SharedPreferences;
import androidx.annotation.NonNull;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.Email;
import com.lanletix.android.inboxdollars.models.EmailsList;
import com.lanletix.android.inboxdollars.models.MemberStatus;
import com.lanletix.android.inboxdollars.networking.events.AllEmailsReadyEvent;
import com.lanletix.android.inboxdollars.networking.events.ErrorEvent;
import com.lanletix.android.inboxdollars.networking.events.MemberStatusEvent;
import com.lanletix.android.inboxdollars.networking.events.ReadEmailsReadyEvent;
import com.lanletix.android.inboxdollars.networking.events.UnreadEmailsReadyEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.ProviderModule;
import unnamed.AnalyticsEventSink;
import unnamed.AccountStore;
import unnamed.ViewModelRegistry;
import unnamed.AppUtils;
import unnamed.BusProvider;
import unnamed.Logger;
import unnamed.PreferencesHelper;
import unnamed.TutorialPrefs;

public class PaidEmailViewModel extends ViewModel {

    // Preferences keys
    private final static String PREF_KEY_IS_USER_ACTIVATED = "isUserActivated";

    /**
     * Every LiveData in this class is written with postValue, so handlers may run on any thread
     * and observers see the value later on the main thread.
     */
    private MutableLiveData<Boolean> sessionExpired = new MutableLiveData<>();
    private MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private MutableLiveData<Boolean> isActivated = new MutableLiveData<>();
    private MutableLiveData<List<Email>> allEmails = new MutableLiveData<>();
    private MutableLiveData<List<Email>> unreadEmails = new MutableLiveData<>();
    private MutableLiveData<List<Email>> readEmails = new MutableLiveData<>();
    private MutableLiveData<String> activationPrizeAmount = new MutableLiveData<>();
    private MutableLiveData<Integer> emailPrompt = new MutableLiveData<>();

    /**
     * Passed unchanged with every service request this view model makes.
     */
    private int requestId;
    /**
     * A weak reference does not keep the activity alive, so get() can return null once the
     * activity has been collected.
     */
    private WeakReference<BaseActivity> activityRef;

    private PaidEmailViewModel(BaseActivity activity, int requestId) {
        this.activityRef = new WeakReference<>(activity);
        this.requestId = requestId;
        // The @Subscribe methods get events only while this instance is registered, so registering
        // here must stay paired with the unregister in onCleared.
        BusProvider.getBus().register(this);
        checkEmailPrompt();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // After this the bus stops delivering events to this instance and no longer holds it.
        BusProvider.getBus().unregister(this);
    }

    MutableLiveData<Boolean> getSessionExpired() {
        return sessionExpired;
    }

    MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    MutableLiveData<Boolean> getIsActivated() {
        return isActivated;
    }

    MutableLiveData<List<Email>> getAllEmails() {
        return allEmails;
    }

    MutableLiveData<List<Email>> getReadEmails() {
        return readEmails;
    }

    MutableLiveData<List<Email>> getUnreadEmails() {
        return unreadEmails;
    }

    MutableLiveData<String> getActivationPrizeAmount() {
        return activationPrizeAmount;
    }

    MutableLiveData<Integer> getEmailPrompt() {
        return emailPrompt;
    }

    @Subscribe
    public void onMemberStatusEvent(MemberStatusEvent event) {
        // Loading is cleared before any branch, so the spinner stops whatever the outcome.
        loading.postValue(false);
        MemberStatus response = event.getMemberStatus();
        // Session expiry is checked first, so an expired response posts only sessionExpired. A
        // null status posts the generic server_error text, and a failed one posts the server's own
        // message.
        if (event.getMemberStatus() != null && event.getMemberStatus().isSessionExpired()) {
            sessionExpired.postValue(true);
        } else if (response == null) {
            errorMessage.postValue(InboxDollarsApplication.getInstance().getString(R.string.server_error));
        } else if (!response.isSuccess()) {
            errorMessage.postValue(response.getMessage());
        } else {
            // If the flag is absent, preferences and prize are left untouched, but isActivated
            // still receives the null.
            Boolean isUserActivated = response.getUserActivated();
            if (isUserActivated != null) {
                SharedPreferences prefs = InboxDollarsApplication.getInstance().getSharedPreferences();
                // apply updates the in-memory preferences at once, so updateActivationPrize reads
                // the new flag on the next line.
                prefs.edit().putBoolean(PREF_KEY_IS_USER_ACTIVATED, isUserActivated).apply();
                updateActivationPrize();
            }
            isActivated.postValue(isUserActivated);
        }
    }

    @Subscribe
    public void onAllEmailsReadyEvent(AllEmailsReadyEvent event) {
        loading.postValue(false);
        EmailsList response = event.getEmailsList();
        // Same order as the member-status handler: expiry, then null, then failure, and only then
        // is the email list posted; the read and unread handlers below follow it exactly.
        if (response != null && response.isSessionExpired()) {
            sessionExpired.postValue(true);
        } else if (response == null) {
            errorMessage.postValue(InboxDollarsApplication.getInstance().getString(R.string.server_error));
        } else if (!response.isSuccess()) {
            errorMessage.postValue(response.getMessage());
        } else {
            allEmails.postValue(response.getEmails());
        }
    }

    @Subscribe
    public void onReadEmailsReadyEvent(ReadEmailsReadyEvent event) {
        loading.postValue(false);
        EmailsList response = event.getEmailsList();
        if (response != null && response.isSessionExpired()) {
            sessionExpired.postValue(true);
        } else if (response == null) {
            errorMessage.postValue(InboxDollarsApplication.getInstance().getString(R.string.server_error));
        } else if (!response.isSuccess()) {
            errorMessage.postValue(response.getMessage());
        } else {
            // Only the list for this event type changes; the other two lists keep their last
            // values.
            readEmails.postValue(response.getEmails());
        }
    }

    @Subscribe
    public void onUnreadEmailsReadyEvent(UnreadEmailsReadyEvent event) {
        loading.postValue(false);
        EmailsList response = event.getEmailsList();
        if (response != null && response.isSessionExpired()) {
            sessionExpired.postValue(true);
        } else if (response == null) {
            errorMessage.postValue(InboxDollarsApplication.getInstance().getString(R.string.server_error));
        } else if (!response.isSuccess()) {
            errorMessage.postValue(response.getMessage());
        } else {
            unreadEmails.postValue(response.getEmails());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorEvent event) {
        // Only loading is cleared here; errorMessage is not touched, so the UI gets no text for
        // this event.
        loading.postValue(false);
    }

    /**
     * Posts 3 unless the member's config value is in tutorial list 3 (TutorialDialogFragment adds it
     * when the tutorial is closed); otherwise emailPrompt is left unchanged.
     */
    private void checkEmailPrompt() {
        InboxDollarsApplication app = InboxDollarsApplication.getInstance();
        // This value is looked up in tutorial list 3 from shared preferences.
        String currentConfig = AppUtils.getConfigValue();

        // Posts prompt 3 unless the member is in tutorial list 3 (the prompt was dismissed)
        if (!PreferencesHelper.containsString(
                TutorialPrefs.getTutorialList(3,
                        app.getSharedPreferences()), currentConfig))
            emailPrompt.postValue(3);
    }

    /**
     * The text comes from the stored flag rather than the response. For example, flag false with
     * no stored amount gives "$5.00", and flag true gives an empty string.
     */
    private void updateActivationPrize() {
        // Get sharedPreferences
        SharedPreferences prefs = InboxDollarsApplication.getInstance().getSharedPreferences();

        if (!prefs.getBoolean(PREF_KEY_IS_USER_ACTIVATED, false)) {
            activationPrizeAmount.postValue(
                    prefs.getString("PREF_KEY_ACTIVATION_PRIZE_AMOUNT", "$5.00"));
        } else {
            activationPrizeAmount.postValue("");
        }
    }

    /**
     * Posting null replaces any pending prompt value.
     */
    void clearEmailPrompt() {
        emailPrompt.postValue(null);
    }

    /**
     * Sends the event to the application's tracker and logs it with a TRACK prefix.
     */
    void trackEvent(String event) {
        InboxDollarsApplication app = InboxDollarsApplication.getInstance();
        app.trackEvent(event);
        Logger.d("TRACK " + event);
    }

    void requestEmailReward() {
        // Loading stays true until one of the @Subscribe handlers runs for the resulting event.
        loading.postValue(true);
        // Passes whatever the weak reference holds, which is null once the activity is gone.
        ProviderModule.providePrimaryService().requestEmailReward(requestId, activityRef.get(),
                ViewModelRegistry.get(AccountStore.class).getToken());
    }

    public void shareEmailInvite() {
        BaseActivity activity = activityRef.get();
        // Nothing is shared once the activity has been collected.
        if (activity != null) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            String shareBody = "I earn real cash for reading allEmails from MailRewards! You can, too: "
                    + "http://www.mailrewards.example/mailbox";
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            // createChooser shows a picker titled "Share via" instead of sending straight to a
            // default app.
            activity.startActivity(Intent.createChooser(sendIntent, "Share via"));
        }
    }

    /**
     * Same pattern as requestEmailReward, calling the offer request.
     */
    void requestEmailOffer() {
        loading.postValue(true);
        ProviderModule.providePrimaryService().requestEmailOffer(requestId, activityRef.get(),
                ViewModelRegistry.get(AccountStore.class).getToken());
    }

    /**
     * Same pattern, calling the skip request.
     */
    void requestEmailSkip() {
        loading.postValue(true);
        ProviderModule.providePrimaryService().requestEmailSkip(requestId, activityRef.get(),
                ViewModelRegistry.get(AccountStore.class).getToken());
    }

    /**
     * Same pattern, calling the completion request.
     */
    void requestEmailCompletion() {
        loading.postValue(true);
        ProviderModule.providePrimaryService().requestEmailCompletion(requestId, activityRef.get(),
                ViewModelRegistry.get(AccountStore.class).getToken());
    }

    /**
     * create ignores modelClass and always builds a PaidEmailViewModel, so this factory must be
     * asked only for that class.
     */
    public static class PaidEmailViewModelFactory extends ViewModelProvider.NewInstanceFactory {

        private WeakReference<BaseActivity> activityRef;
        private int requestId;

        PaidEmailViewModelFactory(BaseActivity activity, int requestId) {
            this.activityRef = new WeakReference<>(activity);
            this.requestId = requestId;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // The private constructor can be reached here because this class is nested; the cast
            // is unchecked.
            return (T) new PaidEmailViewModel(activityRef.get(), requestId);
        }
    }
}

/*
 * Backs the paid email inbox screens. fetchAllEmails, fetchReadEmails, fetchUnreadEmails and
 * fetchMemberStatus each raise loading and send a request through the primary service. Each reply
 * comes back on the event bus to a matching handler, which lowers loading and posts to LiveData
 * that the UI observes. Every reply handler sorts the reply the same way: isPlutoSwitch set posts
 * success, a null payload posts the generic server error, isSuccess false posts the server's
 * message, and otherwise the data is published. Bus registration lasts from construction until
 * onCleared.
 */
package com.lanletix.android.inboxdollars.ui.paidemail;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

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
import java.util.Locale;

import unnamed.AccountStore;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.AnalyticsTracker;
import unnamed.BusProvider;
import unnamed.PreferencesHelper;
import unnamed.Logger;
import unnamed.ProviderModule;
import unnamed.TutorialPrefs;
import unnamed.ViewModelRegistry;

public class InboxViewModel extends ViewModel {

    /**
     * The fetch methods pass get() straight to the service, so they can pass null once the
     * activity is gone.
     */
    public WeakReference<BaseActivity> activityRef;

    public int memberId;

    /**
     * Shared by all four reply handlers, so an observer cannot tell which request set it; posted
     * true only when the reply's isPlutoSwitch flag is set.
     */
    public MutableLiveData<Boolean> success = new MutableLiveData<>();

    /**
     * Also shared by all four handlers: it holds either the generic server error string or the
     * server's own message.
     */
    public MutableLiveData<String> error = new MutableLiveData<>();

    public MutableLiveData<Boolean> loading = new MutableLiveData<>();

    /**
     * Posted with the member status's active value, which may be null.
     */
    public MutableLiveData<Boolean> activated = new MutableLiveData<>();

    public MutableLiveData<List<Email>> allEmails = new MutableLiveData<>();

    public MutableLiveData<List<Email>> unreadEmails = new MutableLiveData<>();

    public MutableLiveData<List<Email>> readEmails = new MutableLiveData<>();

    /**
     * Formatted dollar amount built by refreshBalance.
     */
    public MutableLiveData<String> balance = new MutableLiveData<>();

    /**
     * Set to 3 by checkPendingPrompt and to null by clearPendingAction, so observers must accept
     * null.
     */
    public MutableLiveData<Integer> pendingAction = new MutableLiveData<>();

    // Posts the prompt action when the current config value is not in the stored list yet
    private void checkPendingPrompt() {
        InboxDollarsApplication application = InboxDollarsApplication.appContext;
        String currentConfig = AppUtils.getConfigValue();
        // The value 3 both selects which stored tutorial list is read and is the value posted to
        // pendingAction.
        if (!PreferencesHelper.containsString(TutorialPrefs.getTutorialList(3, application.getPreferences()), currentConfig)) {
            pendingAction.postValue(3);
        }
    }

    public void clearPendingAction() {
        // Posting null replaces the old value, so an observer that attaches later receives null
        // rather than the prompt again.
        pendingAction.postValue(null);
    }

    public MutableLiveData<String> getBalance() {
        return balance;
    }

    public MutableLiveData<Boolean> getActivated() {
        return activated;
    }

    public MutableLiveData<List<Email>> getAllEmails() {
        return allEmails;
    }

    public MutableLiveData<String> getError() {
        return error;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<Boolean> getSuccess() {
        return success;
    }

    public MutableLiveData<List<Email>> getReadEmails() {
        return readEmails;
    }

    public MutableLiveData<Integer> getPendingAction() {
        return pendingAction;
    }

    public MutableLiveData<List<Email>> getUnreadEmails() {
        return unreadEmails;
    }

    public void refreshBalance() {
        int points = ViewModelRegistry.get(AppPreferences.class).getVerificationBonusAmount();
        // The stored amount is in hundredths: 250 gives "$2.50". The default locale chooses the
        // decimal mark, so a German locale gives "$2,50".
        String balanceText = String.format(Locale.getDefault(), "%s%.2f", "$", ((float) points) / 100);
        balance.postValue(balanceText);
    }

    public void fetchAllEmails() {
        // postValue may be called off the main thread; the new value is applied later on the main
        // thread, in posting order.
        loading.postValue(true);
        // activityRef.get() may be null and is passed on as it is; the reply arrives at
        // onAllEmailsReadyEvent.
        ProviderModule.providePrimaryService().requestAllEmails(memberId, activityRef.get(), ViewModelRegistry.get(AccountStore.class).getSession());
    }

    public void fetchReadEmails() {
        loading.postValue(true);
        ProviderModule.providePrimaryService().requestReadEmails(memberId, activityRef.get(), ViewModelRegistry.get(AccountStore.class).getSession());
    }

    public void fetchUnreadEmails() {
        loading.postValue(true);
        ProviderModule.providePrimaryService().requestUnreadEmails(memberId, activityRef.get(), ViewModelRegistry.get(AccountStore.class).getSession());
    }

    @Subscribe
    public void onAllEmailsReadyEvent(AllEmailsReadyEvent allEmailsReady) {
        loading.postValue(false);

        EmailsList emailsList = allEmailsReady.getEmailsList();
        if (emailsList != null && emailsList.isPlutoSwitch()) {
            success.postValue(true);
        } else {
            if (emailsList == null) {
                // server error
                error.postValue(InboxDollarsApplication.appContext.getString(R.string.server_error));
            } else if (!emailsList.isSuccess()) {
                error.postValue(emailsList.getErrorMessage());
            } else {
                // all success
                allEmails.postValue(emailsList.getMailings());
            }
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Without this, the bus would keep a reference to the cleared instance and keep delivering
        // replies to it.
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorEvent errorEvent) {
        // Any ErrorEvent clears loading, but nothing is posted to error, so observers see only
        // that loading stopped.
        loading.postValue(false);
    }

    @Subscribe
    public void onMemberStatusEvent(MemberStatusEvent memberStatusEvent) {
        loading.postValue(false);

        MemberStatus memberStatus = memberStatusEvent.getMemberStatus();
        if (memberStatusEvent.getMemberStatus() != null && memberStatusEvent.getMemberStatus().isPlutoSwitch()) {
            success.postValue(true);
        } else {
            if (memberStatus == null) {
                // server error
                error.postValue(InboxDollarsApplication.appContext.getString(R.string.server_error));
            } else if (!memberStatus.isSuccess()) {
                error.postValue(memberStatus.getErrorMessage());
            } else {
                // all success
                AnalyticsTracker.instance.logEvent2(InboxDollarsApplication.appContext, "email_verify");
                Boolean isActive = memberStatus.getActive();
                // A null active value skips both the stored isUserActivated flag and the balance
                // refresh, yet activated is still posted, with null. When the value is non-null,
                // the flag is stored first, then the balance is reformatted, then activated is
                // posted.
                if (isActive != null) {
                    SharedPreferences sp = InboxDollarsApplication.appContext.getPreferences();
                    sp.edit().putBoolean("isUserActivated", isActive).apply();
                    refreshBalance();
                }
                activated.postValue(isActive);
            }
        }
    }

    @Subscribe
    public void onReadEmailsReadyEvent(ReadEmailsReadyEvent readEmailsReady) {
        loading.postValue(false);

        EmailsList emailsList = readEmailsReady.getEmailsList();
        if (emailsList != null && emailsList.isPlutoSwitch()) {
            success.postValue(true);
        } else {
            if (emailsList == null) {
                // server error
                error.postValue(InboxDollarsApplication.appContext.getString(R.string.server_error));
            } else if (!emailsList.isSuccess()) {
                error.postValue(emailsList.getErrorMessage());
            } else {
                // all success
                readEmails.postValue(emailsList.getMailings());
            }
        }
    }

    @Subscribe
    public void onUnreadEmailsReadyEvent(UnreadEmailsReadyEvent unreadEmailsReady) {
        loading.postValue(false);

        // Unread replies expose their list through getData rather than getEmailsList; after that
        // the handling matches the other lists.
        EmailsList emailsList = unreadEmailsReady.getData();
        if (emailsList != null && emailsList.isPlutoSwitch()) {
            success.postValue(true);
        } else {
            if (emailsList == null) {
                // server error
                error.postValue(InboxDollarsApplication.appContext.getString(R.string.server_error));
            } else if (!emailsList.isSuccess()) {
                error.postValue(emailsList.getErrorMessage());
            } else {
                // all success
                unreadEmails.postValue(emailsList.getMailings());
            }
        }
    }

    public void fetchMemberStatus() {
        loading.postValue(true);
        ProviderModule.providePrimaryService().requestMemberStatus(memberId, activityRef.get(), ViewModelRegistry.get(AccountStore.class).getSession());
    }

    public void trackEvent(String screenName) {
        InboxDollarsApplication.appContext.logScreenView(screenName);
        // Besides the application's screen-view record, writes the name to the log with a TRACK
        // prefix.
        Logger.log("TRACK " + screenName);
    }

    public void shareReferral() {
        BaseActivity activity = activityRef.get();
        // Nothing is shared once the activity is gone.
        if (activity != null) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String shareBody = "I earn real cash for reading allEmails from CashMailbox! You can, too: "
                    + "http://www.cashmailbox.example/mailbox";
            shareIntent.putExtra(Intent.EXTRA_SUBJECT,"Subject Here");
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            // The chooser lets the user pick the receiving app; the subject and body are fixed
            // literals.
            activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
        }
    }

    public InboxViewModel(BaseActivity activity, int memberId) {
        activityRef = new WeakReference<>(activity);
        this.memberId = memberId;
        BusProvider.getInstance().register(this);
        // This runs right after registration, so pendingAction may already hold 3 before any
        // observer attaches, and LiveData hands that latest value to the first observer.
        checkPendingPrompt();
    }

    public static class EmailsViewModelFactory extends ViewModelProvider.NewInstanceFactory {

        public WeakReference<BaseActivity> activityRef;
        public int memberId;

        public EmailsViewModelFactory(BaseActivity activity, int memberId) {
            super();
            this.activityRef = new WeakReference<>(activity);
            this.memberId = memberId;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is ignored and the cast is unchecked, so this factory only works when
            // InboxViewModel is requested; the activity passed on may already be null.
            return (T) new InboxViewModel(activityRef.get(), memberId);
        }
    }
}

/*
 * Drives an email verification screen. submitEmail sends the address through the primary service
 * and raises loading. The reply arrives later on the event bus at onEmailDetailsEvent, which fills
 * verified, error, detailUrl or link for the observing UI. onUrlLoaded uses the reported URL and a
 * stored preference flag to decide what to post to navigate. The instance receives bus events only
 * between the constructor's register and onCleared's unregister.
 */
package com.lanletix.android.inboxdollars.ui.paidemail;

import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Xml;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.EmailDetail;
import com.lanletix.android.inboxdollars.networking.events.EmailDetailsEvent;
import com.lanletix.android.inboxdollars.networking.events.ErrorEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.squareup.otto.Subscribe;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;

import unnamed.AccountStore;
import unnamed.BusProvider;
import unnamed.ProviderModule;
import unnamed.ViewModelRegistry;

public class EmailVerificationViewModel extends ViewModel {

    /**
     * Held weakly, so get() returns null after the activity is collected, and submitEmail then
     * does nothing.
     */
    public WeakReference<BaseActivity> activityRef;

    public int memberId;

    /**
     * Milliseconds that scheduleBasicsRefresh waits before asking for the basics section.
     */
    public static final int DELAY_MS = 3000;


    public MutableLiveData<Boolean> loading = new MutableLiveData<>();

    /**
     * Posted true when the reply's isPlutoSwitch flag is set; in that case no other field is
     * updated.
     */
    public MutableLiveData<Boolean> verified = new MutableLiveData<>();

    /**
     * Posted by onUrlLoaded: true only for a confirmation or member-guide URL while the stored
     * clicked flag is true.
     */
    public MutableLiveData<Boolean> navigate = new MutableLiveData<>();

    public MutableLiveData<String> error = new MutableLiveData<>();

    /**
     * Receives the reply's HTML, URL-encoded, with plus signs turned back into spaces.
     */
    public MutableLiveData<String> link = new MutableLiveData<>();

    /**
     * Receives the reply's title.
     */
    public MutableLiveData<String> detailUrl = new MutableLiveData<>();



    public MutableLiveData<Boolean> getNavigate() {
        return navigate;
    }

    public MutableLiveData<String> getLink() {
        return link;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<String> getDetailUrl() {
        return detailUrl;
    }

    public void submitEmail(String email, String gId) {
        BaseActivity activity = activityRef.get();
        if (activity != null) {
            ProviderModule.providePrimaryService().requestEmailDetails(memberId, activity, ViewModelRegistry.get(AccountStore.class).getSession(), email, gId);
            // setValue must run on the main thread, so this method must be called from it; loading
            // stays true until an EmailDetailsEvent or ErrorEvent arrives.
            loading.setValue(true);
        }
    }

    /**
     * Clears loading; the URL argument is not used.
     */
    public void hideLoading(String url) {
        loading.setValue(false);
    }

    public void onUrlLoaded(String url) {
        loading.setValue(true);

        // Either substring counts. For a URL containing member-guide, navigate becomes the stored
        // clicked_confirm_paidemail value, or false if it was never stored; any other URL posts
        // false. Loading was set true above and is left that way, and a null url throws here.
        boolean result = url.contains("email_confirmation") || url.contains("member-guide");
        if (result) {
            SharedPreferences sp = InboxDollarsApplication.appContext.getPreferences();
            boolean confirmClicked = sp.getBoolean("clicked_confirm_paidemail", false);
            navigate.postValue(confirmClicked);
        } else {
            navigate.postValue(false);
        }
    }

    public void scheduleBasicsRefresh() {
        // The activity is read now, at scheduling time, and that same reference is used when the
        // refresh runs.
        BaseActivity activity = activityRef.get();
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one; the refresh runs on that thread DELAY_MS later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ProviderModule.provideSecondaryService().refreshSection(memberId, activity, ViewModelRegistry.get(AccountStore.class).getSession(), "basics");
            }
        }, DELAY_MS);
    }

    @Subscribe
    public void onEmailDetailsEvent(EmailDetailsEvent emailDetailsEvent) {
        loading.setValue(false);

        EmailDetail emailDetail = emailDetailsEvent.getEmailDetail();
        // The isPlutoSwitch flag wins over everything else: when it is set, verified is posted and
        // success, error and content are not examined.
        if (emailDetail != null && emailDetail.isPlutoSwitch()) {
            verified.postValue(true);
        } else {
            // A null detail means no usable reply and shows the generic server error string; a
            // detail with isSuccess false shows the server's own message.
            if (emailDetail == null) {
                // server error
                loading.setValue(false);
                error.postValue(InboxDollarsApplication.appContext.getString(R.string.server_error));
            } else if (!emailDetail.isSuccess()) {
                loading.setValue(false);
                error.postValue(emailDetail.getErrorMessage());
            } else {
                // all success
                detailUrl.postValue(emailDetail.getTitle());
                try {
                    // URLEncoder turns a space into a plus and a literal plus into %2B, so the
                    // replace restores only spaces: "a b&c" becomes "a+b%26c" and then "a b%26c".
                    link.postValue(URLEncoder.encode(emailDetailsEvent.getEmailDetail().getHtml(), Xml.Encoding.UTF_8.toString()).replaceAll("\\+", " "));
                } catch (UnsupportedEncodingException e) {
                    error.postValue(e.getMessage());
                }
            }
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorEvent error) {
        // Any ErrorEvent on the bus clears loading here, whichever request caused it; no error
        // text is posted.
        loading.setValue(false);
    }

    public EmailVerificationViewModel(BaseActivity activity, int memberId) {
        activityRef = new WeakReference<>(activity);
        this.memberId = memberId;
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void onCleared() {
        BusProvider.getInstance().unregister(this);
        super.onCleared();
    }

    public static class MemberViewModelFactory extends ViewModelProvider.NewInstanceFactory {

        public WeakReference<BaseActivity> activityRef;
        public int memberId;

        public MemberViewModelFactory(BaseActivity activity, int memberId) {
            super();
            this.activityRef = new WeakReference<>(activity);
            this.memberId = memberId;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is ignored and the cast is unchecked, so this factory only works when
            // EmailVerificationViewModel is requested; the activity passed on may already be null.
            return (T) new EmailVerificationViewModel(activityRef.get(), memberId);
        }
    }
}

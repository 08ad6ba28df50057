/*
 * Loads one paid email and turns the server reply and the WebView's page events into LiveData for
 * EmailDetailsFragment. loadEmail asks the primary service for the email, and the reply returns on
 * the Otto bus as an EmailDetailsEvent or ErrorEvent, both of which clear loading. A successful
 * reply yields a title and percent-encoded HTML, and a failed one yields an error message. Page
 * starts and finishes toggle loading and decide whether the confirmation banner shows.
 * scheduleTracking makes one service call after a fixed delay.
 */
package com.lanletix.android.inboxdollars.ui.paidemail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import android.content.SharedPreferences;
import android.os.Handler;
import androidx.annotation.NonNull;
import android.util.Xml;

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

import unnamed.ProviderModule;
import unnamed.AnalyticsEventSink;
import unnamed.ProviderModule;
import unnamed.AnalyticsEventSink;
import unnamed.AccountStore;
import unnamed.BusProvider;
import unnamed.ViewModelRegistry;

class EmailDetailsViewModel extends ViewModel {
    /**
     * 3000 ms, three seconds, between scheduleTracking being called and its service call.
     */
    private static final int REDIRECT_DELAY_MS = 3000;
    private MutableLiveData<Boolean> completed = new MutableLiveData<>();
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Set true when the detail reports isPlutoSwitch; that branch posts neither title nor HTML.
     */
    private MutableLiveData<Boolean> done = new MutableLiveData<Boolean>();
    /**
     * True only when a confirmation page starts while the stored clicked flag is true.
     */
    private MutableLiveData<Boolean> confirmedClicked = new MutableLiveData<>();
    private MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private MutableLiveData<String> html = new MutableLiveData<>();
    private MutableLiveData<String> title = new MutableLiveData<>();
    private WeakReference<BaseActivity> activityRef;
    private int requestCode;

    private EmailDetailsViewModel(BaseActivity activity, int requestCode) {
        this.activityRef = new WeakReference<>(activity);
        this.requestCode = requestCode;
        BusProvider.getBus().register(this);
    }

    @Override
    protected void onCleared() {
        BusProvider.getBus().unregister(this);
        super.onCleared();
    }

    MutableLiveData<Boolean> getCompleted() {
        return completed;
    }

    MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    MutableLiveData<String> getTitle() {
        return title;
    }

    MutableLiveData<String> getHtml2() {
        return html;
    }

    MutableLiveData<Boolean> getConfirmedClicked() {
        return confirmedClicked;
    }

    @Subscribe
    public void onEmailDetailsEvent(EmailDetailsEvent event) {
        // setValue must run on the main thread, so this event has to be posted to the bus from
        // that thread, since Otto calls subscribers on the posting thread.
        loading.setValue(false);
        EmailDetail detail = event.getDetail();

        // Checked before success, so a pluto switch detail ends here even if isSuccess is false.
        if (detail != null && detail.isPlutoSwitch()) {
            done.postValue(true);
        } else if (detail == null) {
            loading.setValue(false);
            errorMessage.postValue(InboxDollarsApplication.getInstance().getString(R.string.server_error));
        } else if (!detail.isSuccess()) {
            loading.setValue(false);
            errorMessage.postValue(detail.getErrorMessage());
        } else {
            title.postValue(detail.getTitle());
            try {
                String encoded;
                String encoding;
                encoding = Xml.Encoding.UTF_8.toString();
                encoded = URLEncoder.encode(event.getDetail().getHtml(), encoding);
                // URLEncoder writes spaces as "+" and a literal plus as %2B, so this step turns
                // only the former back into spaces: "a b+c" encodes to "a+b%2Bc" and becomes "a
                // b%2Bc".
                encoded = encoded.replaceAll("\\+", " ");
                html.postValue(encoded);
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java platform must support, so this branch is reached
                // only if the encoding lookup itself fails.
                errorMessage.postValue(e.getMessage());
            }
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorEvent event) {
        // Any ErrorEvent on the bus clears loading, whichever request caused it.
        loading.setValue(false);
    }

    void loadEmail(String emailId, String emailCode) {
        BaseActivity activity = activityRef.get();

        // With the activity gone, nothing is requested and loading keeps its current value.
        if (activity != null) {
            ProviderModule.providePrimaryService().fetchEmail(requestCode, activity,
                    ViewModelRegistry.get(AccountStore.class).getSessionToken(), emailId, emailCode);
            loading.setValue(true);
        }
    }

    void onPageStarted(String url) {
        loading.setValue(true);
        // A URL containing either marker reads the stored flag; any other URL hides the banner.
        // For example, ".../email_confirmation" with the flag true posts true.
        if (url.contains("email_confirmation") || url.contains("member-guide")) {
            SharedPreferences preferences = InboxDollarsApplication.getInstance().getSharedPreferences();
            confirmedClicked.postValue(preferences.getBoolean("clicked_confirm_paidemail", false));
        } else {
            confirmedClicked.postValue(false);
        }
    }

    void onPageFinished(String url) {
        loading.setValue(false);
    }

    public void scheduleTracking() {
        BaseActivity activity = activityRef.get();
        // The Handler binds to the calling thread's looper, so this must be called on a thread
        // that has one, such as the main thread where the fragment's page callback runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Uses the activity captured when scheduleTracking ran, which may be null by then.
                ProviderModule.providePrimaryService().load(requestCode, activity,
                        ViewModelRegistry.get(AccountStore.class).getSessionToken(),
                        "basics");
            }
        }, REDIRECT_DELAY_MS);
    }

    public static class EmailDetailsViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        private WeakReference<BaseActivity> activityRef;
        private int requestCode;

        EmailDetailsViewModelFactory(BaseActivity activity, int requestCode) {
            this.activityRef = new WeakReference<>(activity);
            this.requestCode = requestCode;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new EmailDetailsViewModel(activityRef.get(), requestCode);
        }
    }
}

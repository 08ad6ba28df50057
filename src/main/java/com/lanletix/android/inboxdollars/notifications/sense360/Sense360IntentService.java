/*
 * Handles queued survey pushes for a signed-in account. It fetches notification data with the
 * session token, tags the pushed survey URL with the returned notification ID, and opens
 * MainActivity. A SurveyLaunchCallback registered on the application holds the survey arguments
 * until a BaseActivity resumes, then posts a WebViewFragment to the main thread through the
 * navigator. The callback is registered before MainActivity is started so that it can see that
 * activity's resume. If the fetch throws a RetrofitError, MainActivity still opens but no survey
 * is scheduled.
 */
package com.lanletix.android.inboxdollars.notifications.sense360;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.core.app.JobIntentService;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.Sense360NotificationData;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;

import retrofit.RetrofitError;

import unnamed.AccountStore;
import unnamed.BusProvider;
import unnamed.ProviderModule;
import unnamed.ViewModelRegistry;

public class Sense360IntentService extends JobIntentService {
    public static final int JOB_ID = 1000;

    public static void enqueue(Context context, Intent intent) {
        enqueueWork(context, Sense360IntentService.class, JOB_ID, intent);
    }

    public void launchMainActivity(InboxDollarsApplication context) {
        Intent mainIntent = new Intent(context, MainActivity.class);
        // NEW_TASK is needed because the start comes from the application context rather than an
        // activity; SINGLE_TOP reuses MainActivity when it is already on top instead of stacking
        // another instance.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(mainIntent);
    }

    @Override
    public void onHandleWork(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }

        InboxDollarsApplication app = InboxDollarsApplication.appContext;
        // Without an account the work is dropped silently and the app is not opened.
        if (app.getAccount() != null) {
            String sessionToken = ViewModelRegistry.get(AccountStore.class).getSession();
            try {
                Sense360NotificationData result = ProviderModule.providePrimaryService().getSense360NotificationData(-1, app, sessionToken);
                String surveyLink = intent.getStringExtra("survey_url");
                // Existing query parameters are kept and nid is appended; for example, a
                // survey_url of "/s?a=1" with notification ID "7" becomes "/s?a=1&nid=7".
                Uri uriWithParams = Uri.parse(surveyLink).buildUpon().appendQueryParameter("nid", result.getNotificationId()).build();
                // These arguments are passed unchanged to WebViewFragment.newInstance when the
                // callback runs.
                final Bundle data = new Bundle();
                data.putString("title_for_action_bar", getString(R.string.title_survey));
                data.putString("url", uriWithParams.toString());
                data.putBoolean("extra_cancel_survey", true);
                data.putBoolean("extra_sense360_survey", true);
                data.putBoolean("EXTRA_BUTTON_INITIATED", true);
                data.putInt("app_channel_index", 3);
                app.registerActivityLifecycleCallbacks(new SurveyLaunchCallback(data));
                launchMainActivity(app);
            } catch (RetrofitError ex) {
                launchMainActivity(app);
            }
        }
    }

    /**
     * Acts as a one-shot lifecycle listener. It waits for a resumed BaseActivity and then, as a
     * Runnable, shows the survey fragment built from args.
     */
    public static class SurveyLaunchCallback implements Application.ActivityLifecycleCallbacks, Runnable {
        public Bundle args;
        /**
         * Bound to the main looper, so run() executes on the UI thread after the current resume
         * callback has returned rather than inside it.
         */
        public Handler handler = new Handler(Looper.getMainLooper());

        public SurveyLaunchCallback(Bundle args) {
            this.args = args;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Show the survey once the first BaseActivity is resumed.
            if (activity instanceof BaseActivity) {
                // Unregistering before posting makes the survey appear once. Activities that are
                // not a BaseActivity are ignored and leave the callback registered.
                InboxDollarsApplication.appContext.unregisterActivityLifecycleCallbacks(this);
                handler.post(this);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }

        @Override
        public void run() {
            WebViewFragment f = WebViewFragment.newInstance(args);
            BusProvider.getNavigator().showFragment(f, false, true, true);
        }
    }
}

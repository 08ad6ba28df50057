/*
 * Decides when to ask a logged-in user to rate the app. It counts launches in shared preferences
 * and prompts when the launch number is a multiple of the launches required. One instance is
 * registered on the event bus, and its handlers feed checkAndShow: foregrounding checks at once,
 * while a main activity created after a member id event schedules a check one second later through
 * run. Once the user acts on the rating dialog, a stored flag stops all further prompts.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;
import com.lanletix.android.inboxdollars.ui.learn_and_earn.LearnAndEarnActivity;
import com.teltelin.adsdk.ui.activities.MainAdsActivity;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;

public class StoreReviewManager implements RatingDialogFragment.RatingListener, Runnable {
    /**
     * Created and registered on the bus by the first getInstance call.
     */
    public static StoreReviewManager instance;
    public WeakReference<MainActivity> activityRef;
    public boolean memberIdReady = false;
    /**
     * Tied to the Looper of the thread that constructs the instance; run is posted here.
     */
    public Handler handler = new Handler();
    /**
     * Set when a prompt starts and cleared on foregrounding and on logout; it is only read through
     * isDialogShown.
     */
    public boolean dialogShown = false;

    public static StoreReviewManager getInstance() {
        if (instance == null) {
            instance = new StoreReviewManager();
            BusProvider.getBus().register(instance);
        }
        return instance;
    }

    private void saveLaunchNumber(int number) {
        SharedPreferences sharedPref = InboxDollarsApplication.appContext.getPreferences();
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("launchNumber", number);
        editor.apply();
    }

    private void saveLaunchesRequired(int required) {
        SharedPreferences sharedPref = InboxDollarsApplication.appContext.getPreferences();
        SharedPreferences.Editor editor = sharedPref.edit();
        // The key is spelled "lanuchesRequired" here and in getLaunchesRequired, and both must
        // match.
        editor.putInt("lanuchesRequired", required);
        editor.apply();
    }

    public int getLaunchNumber() {
        SharedPreferences sharedPref = InboxDollarsApplication.appContext.getPreferences();
        // Defaults to 1 before anything is saved.
        int defaultValue = 1;
        return sharedPref.getInt("launchNumber", defaultValue);
    }

    public int getLaunchesRequired() {
        SharedPreferences sharedPref = InboxDollarsApplication.appContext.getPreferences();
        // Defaults to 3, so with both defaults the first prompt comes when the counter reaches 3.
        int defaultValue = 3;
        return sharedPref.getInt("lanuchesRequired", defaultValue);
    }

    public boolean shouldShowStoreReview() {
        SharedPreferences sharedPref = InboxDollarsApplication.appContext.getPreferences();
        boolean defaultValue = true;
        return sharedPref.getBoolean("shouldShowStoreReviewDialog", defaultValue);
    }

    public void checkAndShow(Context context) {
        // Prompt a logged-in user on the main or learn-and-earn screen once enough launches were counted
        if (InboxDollarsApplication.appContext.getAccount() != null
                && ((context instanceof MainActivity) || (context instanceof LearnAndEarnActivity)) && shouldPrompt()) {
            dialogShown = true;
            Activity activity = InboxDollarsApplication.appContext.getCurrentActivity();
            // The counter is not reset in this branch, so the launch number stays a multiple of
            // the required count.
            if (activity != null && activity instanceof LearnAndEarnActivity) {
                // Request the review after a one second delay
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BusProvider.getBus().post(new StoreReviewRequestEvent());
                    }
                }, 1000);
            } else {
                // Queue the rating dialog and restart the launch counter
                RatingDialogFragment dialog = RatingDialogFragment.newInstance(null, this);
                ScreenQueue.getInstance().enqueue(dialog);
                // After a prompt the counter restarts at 1 and the target becomes 10, so the next
                // prompt needs the launch number to reach 10.
                saveLaunchNumber(1);
                saveLaunchesRequired(10);
            }
        } else {
            // Reached when no prompt is due, and also when the context is null or another
            // activity.
            Activity prevActivity = InboxDollarsApplication.appContext.getPreviousActivity();
            // Returning from the ads screen is not counted as a launch
            if (!(prevActivity instanceof MainAdsActivity)) {
                saveLaunchNumber(getLaunchNumber() + 1);
            }
        }
    }

    public boolean isDialogShown(){
        return dialogShown;
    }

    public boolean shouldPrompt() {
        boolean bool = true;

        int launchesRequired = getLaunchesRequired();
        int launchNumber = getLaunchNumber();

        // For example, required 3 and launch number 6 gives 6 % 3 == 0, so a prompt is due; launch
        // number 0 never prompts.
        if(shouldShowStoreReview() && (launchNumber != 0) && (launchNumber % launchesRequired == 0)){
            bool = true;
        }else{
            bool = false;
        }
        return bool;
    }

    @Override
    public void onRatingAction() {
        SharedPreferences sharedPref = InboxDollarsApplication.appContext.getPreferences();
        SharedPreferences.Editor editor = sharedPref.edit();
        // After any rating action, shouldShowStoreReview returns false and shouldPrompt never
        // returns true again.
        editor.putBoolean("shouldShowStoreReviewDialog", false);
        editor.apply();
    }

    /** Otto Events **/

    @Subscribe
    public void onAppForegroundedEvent(ContextHolder2 event) {
        if (InboxDollarsApplication.appContext.getAccount() != null) {
            // Allows a new prompt each time a logged-in user brings the app to the foreground.
            dialogShown = false;
            checkAndShow(event.getContext());
        }
    }

    @Subscribe
    public void onMainActivityCreatedEvent(MainActivityHolder event) {
        if (memberIdReady) {
            activityRef = new WeakReference<MainActivity>(event.getActivity());
            // Run the check one second later
            handler.removeCallbacks(this);
            // Removing the pending run just before this keeps only one run queued when several
            // main activities are created within a second.
            handler.postDelayed(this, 1000);
        }
    }

    @Subscribe
    public void onMemberIdAvailableEvent(MemberIdEvent event) {
        memberIdReady = true;
    }

    @Subscribe
    public void onUserLoggedOutEvent(ActivityHolder event) {
        dialogShown = false;
    }

    @Override
    public void run() {
        // Set to false until member id becomes available again
        memberIdReady = false;
        // If the activity was collected, the reference yields null, and checkAndShow then takes
        // the counting branch.
        checkAndShow(activityRef.get());
    }
}

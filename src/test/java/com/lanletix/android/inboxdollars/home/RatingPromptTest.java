package com.lanletix.android.inboxdollars.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.activities.LoginActivity;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import unnamed.RatingDialogFragment;
import unnamed.StoreReviewManager;

/**
 * Rating prompt: every launch of the app (the main screen coming back to the foreground) is counted, and on the
 * launch the code's default asks for (the third) the rating dialog is queued on the main screen, shown when its turn in
 * the prompt queue comes (one prompt a screen, lower numbers first: the Learn & Earn entry may take a screen before it);
 * rating opens the store page (no real store here: the started intent is the stand-in) and it is not asked for again.
 */
public class RatingPromptTest extends JobTest {

    @Test
    public void theRatingDialogShowsOnTheThirdLaunchAndRatingOpensTheStorePage() throws Exception {
        Intent[] sent = new Intent[1];
        ActivityController<LoginActivity> login = signIn(sent);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, sent[0]).setup();
        login.stop().destroy();
        MainActivity activity = main.get();
        runFor(1500);
        int launches = 1;
        int askedAt = 0;
        while (rating(activity) == null && launches < 6) {
            relaunch(main);
            launches++;
            if (askedAt == 0 && StoreReviewManager.getInstance().isDialogShown()) askedAt = launches;
        }
        assertEquals("asked on the third launch", 3, askedAt);
        RatingDialogFragment dialog = rating(activity);
        assertNotNull("rating dialog shown when its turn in the prompt queue comes", dialog);

        dialog.getDialog().findViewById(R.id.btn_rating_store).performClick();
        Intent store = lastStartedOf(Intent.ACTION_VIEW);
        assertNotNull("store page opened", store);
        assertEquals("market://details?id=" + app().getPackageName(), store.getDataString());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("dialog closed", rating(activity));
        assertFalse("not asked again", StoreReviewManager.getInstance().shouldShowStoreReview());
    }

    /**
     * Logs a new member in through the login screen, which pauses as the main screen opens (sent[0]); the caller stops
     * it once the main screen is up, in the order Android does.
     */
    static ActivityController<LoginActivity> signIn(Intent[] sent) throws Exception {
        String[] member = newMember();
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app(), LoginActivity.class)).setup();
        ((EditText) c.get().findViewById(R.id.login_edt_email)).setText(member[0]);
        ((EditText) c.get().findViewById(R.id.login_edt_password)).setText(member[1]);
        View button = c.get().findViewById(R.id.login_btn_login);
        button.performClick();
        sent[0] = nextStarted();
        assertTrue("login did not reach the main screen", sent[0] != null);
        return c.pause();
    }

    /** The app leaves the foreground and comes back a little later (the code counts a launch once a second at most). */
    static void relaunch(ActivityController<MainActivity> main) throws InterruptedException {
        main.pause().stop();
        runFor(200);
        Thread.sleep(1100);
        main.restart().resume();
        runFor(1500);
    }

    /** Runs the main looper through the app's posted delays, letting network threads answer meanwhile. */
    static void runFor(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            await(() -> true);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    static RatingDialogFragment rating(MainActivity activity) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(RatingDialogFragment.TAG);
        return f instanceof RatingDialogFragment && f.isAdded() && ((RatingDialogFragment) f).getDialog() != null
                && ((RatingDialogFragment) f).getDialog().isShowing() ? (RatingDialogFragment) f : null;
    }

    /** The activity started last with the action, of those the app has started so far. */
    static Intent lastStartedOf(String action) {
        Intent found = null;
        for (Intent next; (next = shadowOf(app()).getNextStartedActivity()) != null; ) {
            if (action.equals(next.getAction())) found = next;
        }
        return found;
    }
}

package com.lanletix.android.inboxdollars.shoptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.firebase.messaging.RemoteMessage;
import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.notifications.InboxDollarsFirebaseInstanceIdService;
import com.lanletix.android.inboxdollars.ui.activities.ForeignCountryActivity;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;
import com.lanletix.android.inboxdollars.ui.activities.NotificationRedirectActivity;
import com.lanletix.android.inboxdollars.ui.activities.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import unnamed.AccountStore;
import unnamed.ViewModelRegistry;

/** A push handed to the FCM service becomes a notification whose tap routes through NotificationRedirectActivity. */
public class PushJobTest extends JobTest {

    /** Hands an Airship-shaped FCM message to the app's service; returns the notification it posted. */
    private static Notification push(String title, String alert, String deepLink) {
        return pushActions(title, alert, "{\"^d\":\"inboxdollars://" + deepLink + "\"}");
    }

    /** As {@link #push}, with the message's Airship actions as given. */
    private static Notification pushActions(String title, String alert, String actions) {
        Map<String, String> data = new HashMap<>();
        data.put("com.urbanairship.title", title);
        data.put("com.urbanairship.push.ALERT", alert);
        data.put("com.urbanairship.actions", actions);
        Robolectric.buildService(InboxDollarsFirebaseInstanceIdService.class).create().get()
                .onMessageReceived(new RemoteMessage(data));
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification[] posted = new Notification[1];
        await(() -> !shadowOf(nm).getAllNotifications().isEmpty()
                && (posted[0] = shadowOf(nm).getAllNotifications().get(0)) != null);
        assertTrue("no notification posted", posted[0] != null);
        return posted[0];
    }

    /** The activity the notification's tap opens, started from its intent. */
    private static Intent tap(Notification n) {
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(NotificationRedirectActivity.class.getName(), open.getComponent().getClassName());
        start(NotificationRedirectActivity.class, open);
        return nextStarted();
    }

    @Test
    public void pushOpensTheMainScreenAtItsLink() throws Exception {
        signIn();
        Notification n = push("New offers", "Fresh offers for you", "offers");
        Intent next = tap(n);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("offers", next.getStringExtra("uri_path"));
        assertEquals("New offers", next.getStringExtra("title_for_action_bar"));
    }

    @Test
    public void pushWithoutSessionKeepsItsExtrasForStart() {
        // A member who logged in before: the account is there, its session is not.
        ViewModelRegistry.get(AccountStore.class).saveCredentials("a@example.com", "pw", "", "", 0L, "");
        Notification n = push("Bonus", "A new survey waits", "surveys");
        assertEquals("general", n.getChannelId());
        assertEquals("Bonus", shadowOf(n).getContentTitle().toString());

        Intent next = tap(n);
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("initialized_from_notifications", false));
        SharedPreferences prefs = app().getSharedPreferences(app().getPackageName() + "_preferences", 0);
        assertEquals("surveys", prefs.getString("uri_path", null));
    }

    @Test
    public void aMemberOutsideTheUsWhoTapsAPushMeetsOnlyTheCountryGate() throws Exception {
        signIn();
        // As the main screen stores it when the member's home info names a country other than the US.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("is_country_code_valid", false).apply();
        Intent next = tap(push("New offers", "Fresh offers for you", "offers"));
        assertEquals(ForeignCountryActivity.class.getName(), next.getComponent().getClassName());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void aPushWithoutLinkOpensTheUrlAnEarlierPushLeftWhileSignedOut() throws Exception {
        ViewModelRegistry.get(AccountStore.class).saveCredentials("a@example.com", "pw", "", "", 0L, "");
        String url = "https://www.example.com/promo";
        assertEquals(StartActivity.class.getName(),
                tap(pushActions("Promo", "See the promo", "{\"^u\":\"" + url + "\"}")).getComponent().getClassName());
        signIn();
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();

        Intent main = tap(pushActions("Hello", "Thanks for being a member", "{}"));
        start(MainActivity.class, main);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MainActivity.DELAYED_RUN_TIMEOUT_MS));
        Intent opened = nextStarted();
        while (opened != null && !Intent.ACTION_VIEW.equals(opened.getAction())) opened = nextStarted();
        assertEquals(url, opened == null ? null : opened.getDataString());
    }
}

package com.lanletix.android.inboxdollars.links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;
import com.lanletix.android.inboxdollars.ui.profile.ProfileFragment;

import org.junit.Test;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import unnamed.AccountStore;
import unnamed.BusProvider;
import unnamed.ViewModelRegistry;

/** A signed-in member switches the push categories off on the notifications screen and saves it. */
public class PushPreferencesTest extends JobTest {

    @Test
    public void aMemberSwitchesTheCategoriesOffAndSavesIt() throws Exception {
        MainActivity main = start(MainActivity.class, signIn());
        RecyclerView list = notifications(main);
        // The screen shows the member's choices (offers already off); with the others switched off, the master row goes off too.
        for (String label : new String[] {"New surveys for you", "Daily earning reminders"}) {
            for (int i = 0; i < 4; i++) {
                View row = list.getChildAt(i);
                if (label.contentEquals(((TextView) row.findViewById(R.id.tv_notification)).getText())) {
                    row.findViewById(R.id.tb_notification).performClick();
                }
            }
        }
        assertTrue("no Save action", await(() -> shadowOf(main).getOptionsMenu() != null
                && "Save".contentEquals(shadowOf(main).getOptionsMenu().findItem(R.id.menu_edit).getTitle())));
        assertTrue(shadowOf(main).clickMenuItem(R.id.menu_edit));
        assertTrue("the screen did not go back after saving", await(() -> main.findViewById(R.id.notifications_list) == null));
        Map<String, Boolean> saved = savedPreferences(ViewModelRegistry.get(AccountStore.class).getSession());
        assertEquals(false, saved.get("new_surveys"));
        assertEquals(false, saved.get("daily_earnings"));
        assertEquals(false, saved.get("offers"));
        assertEquals(false, saved.get("0"));
    }

    @Test
    public void theScreenShowsTheTypesTheMemberHasOffAsOff() throws Exception {
        MainActivity main = start(MainActivity.class, signIn());
        post("edit_push_preferences", "session=" + ViewModelRegistry.get(AccountStore.class).getSession() + "&new_surveys=0");
        RecyclerView list = notifications(main);
        Map<String, Boolean> shown = new HashMap<>();
        for (int i = 0; i < 4; i++) {
            View row = list.getChildAt(i);
            shown.put(((TextView) row.findViewById(R.id.tv_notification)).getText().toString(),
                    ((CompoundButton) row.findViewById(R.id.tb_notification)).isChecked());
        }
        assertEquals(false, shown.get("New surveys for you"));
        assertEquals(true, shown.get("Daily earning reminders"));
    }

    /** Opens the notifications screen and returns its list of the stand-in's four categories. */
    private static RecyclerView notifications(MainActivity main) {
        // The profile screen, shown as the app shows its screens (nothing in the app opens it); its button opens this one.
        BusProvider.getInstance().showFragment(ProfileFragment.newInstance(null), false, true, true);
        assertTrue(await(() -> main.findViewById(R.id.profile_btn_notifications) != null));
        main.findViewById(R.id.profile_btn_notifications).performClick();
        RecyclerView[] list = new RecyclerView[1];
        assertTrue("the stand-in's categories not listed", await(() ->
                (list[0] = main.findViewById(R.id.notifications_list)) != null && list[0].getChildCount() == 4));
        return list[0];
    }

    /** The stand-in's answer to /get_push_preferences for the session: type -> on. */
    private static Map<String, Boolean> savedPreferences(String session) throws Exception {
        Map<String, Boolean> on = new HashMap<>();
        for (JsonElement p : JsonParser.parseString(post("get_push_preferences", "session=" + session))
                .getAsJsonObject().getAsJsonArray("preferences")) {
            on.put(p.getAsJsonObject().get("type").getAsString(), p.getAsJsonObject().get("checked").getAsBoolean());
        }
        return on;
    }

    /** POSTs the form to the stand-in's path; returns the answer. */
    private static String post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("inboxdollars.api.url") + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}

package com.lanletix.android.inboxdollars.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;
import com.lanletix.android.inboxdollars.ui.profile.ProfileFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.BackendServer;
import unnamed.AccountStore;
import unnamed.BusProvider;
import unnamed.DatePickerFragment;
import unnamed.MessageDialogFragment;
import unnamed.ViewModelRegistry;

/** A signed-in member edits name, street and ZIP on the profile screen and saves; the server keeps them. */
public class ProfileEditTest extends JobTest {

    @Test
    public void aMemberSavesANewNameAddressAndZipFromTheProfile() throws Exception {
        String[] member = new String[2];
        MainActivity main = start(MainActivity.class, signIn(member));
        // The profile screen, shown as the app shows its screens (nothing in the app opens it).
        BusProvider.getInstance().showFragment(ProfileFragment.newInstance(null), false, true, true);
        assertTrue("profile not loaded from the server", await(() ->
                main.findViewById(R.id.profile_edt_email) != null
                        && member[0].equals(((EditText) main.findViewById(R.id.profile_edt_email)).getText().toString())));

        shadowOf(main).clickMenuItem(R.id.menu_edit);
        ((EditText) main.findViewById(R.id.profile_edt_first_name)).setText("Maribel");
        ((EditText) main.findViewById(R.id.profile_edt_street1)).setText("12 Orchard Lane");
        ((EditText) main.findViewById(R.id.profile_edt_zip_code)).setText("90210");
        shadowOf(main).clickMenuItem(R.id.menu_edit);
        // Saving asks for the password first.
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.password)).setText(member[1]);
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue("no thank-you message after saving", await(() -> {
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag(MessageDialogFragment.TAG);
            return shown != null && main.getString(R.string.updated_profile_message)
                    .equals(shown.getArguments().getString("dialog_message"));
        }));
        String session = ViewModelRegistry.get(AccountStore.class).getToken();
        JsonObject profile = JsonParser.parseString(new String(new URL(System.getProperty(BackendServer.API_URL_SETTING)
                + "get_profile?session=" + session).openStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals("Maribel", profile.get("first_name").getAsString());
        assertEquals("12 Orchard Lane", profile.get("street1").getAsString());
        assertEquals("90210", profile.get("zip").getAsString());
    }

    @Test
    public void okOnTheBirthDatePickerKeepsTheBirthDate() throws Exception {
        String[] member = new String[2];
        MainActivity main = start(MainActivity.class, signIn(member));
        BusProvider.getInstance().showFragment(ProfileFragment.newInstance(null), false, true, true);
        assertTrue("profile not loaded from the server", await(() ->
                main.findViewById(R.id.profile_edt_email) != null
                        && member[0].equals(((EditText) main.findViewById(R.id.profile_edt_email)).getText().toString())));

        shadowOf(main).clickMenuItem(R.id.menu_edit);
        EditText birthDate = main.findViewById(R.id.profile_edt_dob);
        birthDate.setText("03-05-1990");
        birthDate.performClick();
        DatePickerFragment[] picker = new DatePickerFragment[1];
        assertTrue("no date picker", await(() -> (picker[0] = (DatePickerFragment) main.getSupportFragmentManager()
                .findFragmentByTag(DatePickerFragment.TAG)) != null && picker[0].getDialog() != null));
        ((android.app.AlertDialog) picker[0].getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("03-05-1990", birthDate.getText().toString());
    }
}

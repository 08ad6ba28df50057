package com.lanletix.android.inboxdollars.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.activities.ChangePasswordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import unnamed.AccountStore;
import unnamed.ViewModelRegistry;

/** Change password from the profile screen: afterwards only the new password logs in. */
public class ChangePasswordTest extends ChangePasswordFlow {

    @Test
    public void aMemberChangesTheirPasswordFromTheProfile() throws Exception {
        changePassword(null, "Red9Apple!z");
        assertTrue("password not changed on the server", await(() -> {
            try {
                return loginStatus(member[0], "Red9Apple!z") == 200;
            } catch (Exception e) {
                return false;
            }
        }));
        assertEquals(400, loginStatus(member[0], member[1]));
        assertTrue("new password not kept on the device", await(() ->
                "Red9Apple!z".equals(ViewModelRegistry.get(AccountStore.class).getPassword())));
    }

    @Test
    public void aNewPasswordShorterThanSixCharactersIsRefused() throws Exception {
        signIn(member);
        ChangePasswordActivity change = start(ChangePasswordActivity.class, new Intent(app(), ChangePasswordActivity.class));
        ((EditText) change.findViewById(R.id.profile_edt_current_password)).setText(member[1]);
        ((EditText) change.findViewById(R.id.profile_edt_new_password)).setText("Red9");
        ((EditText) change.findViewById(R.id.profile_edt_confirm_password)).setText("Red9");
        change.findViewById(R.id.profile_btn_change_password).performClick();
        assertFalse(change.isFinishing());
        assertEquals("Password must be at least six characters long.", ShadowToast.getTextOfLatestToast());
    }
}

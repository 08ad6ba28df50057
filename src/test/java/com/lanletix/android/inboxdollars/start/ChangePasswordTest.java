package com.lanletix.android.inboxdollars.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.AccountStore;
import unnamed.ViewModelRegistry;

/** J08 change password from the profile screen: afterwards only the new password logs in. */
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
}

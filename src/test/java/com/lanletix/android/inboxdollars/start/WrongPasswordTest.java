package com.lanletix.android.inboxdollars.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A wrong current password shows the server's message and changes nothing. */
public class WrongPasswordTest extends ChangePasswordFlow {

    @Test
    public void aWrongCurrentPasswordShowsTheServersMessageAndChangesNothing() throws Exception {
        changePassword("Not9MyPassword!", "Red9Apple!z");
        String said = "The current password you provided is invalid.";
        assertTrue("the server's message not shown", await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            TextView message = d == null ? null : d.findViewById(android.R.id.message);
            return d != null && d.isShowing() && message != null && said.contentEquals(message.getText());
        }));
        assertEquals(200, loginStatus(member[0], member[1]));
    }
}

package com.lanletix.android.inboxdollars.surveys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.EditText;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;
import com.lanletix.android.inboxdollars.ui.winit.WinItFragment;

import org.junit.Test;

/** Win-It: a winIt/<code> link fills the code; the stand-in pays it once, then answers that it was used. */
public class WinItTest extends SignedInScreens {

    @Test
    public void winItRedeemsALinkedCodeOnceThenGivesTheServersMessage() throws Exception {
        MainActivity main = openSignedIn("winIt/WINTER25");
        WinItFragment winIt = shown(main, WinItFragment.class);
        assertEquals("WINTER25", ((EditText) winIt.getView().findViewById(R.id.et_enter_wintit)).getText().toString());
        Button redeem = winIt.getView().findViewById(R.id.btn_redeem);
        redeem.performClick();
        assertTrue(showsText(main, "You won $0.25!"));
        redeem.performClick();
        assertTrue(showsText(main, "You have already redeemed this code."));
    }
}

package com.lanletix.android.inboxdollars.start;

import static org.junit.Assert.assertTrue;

import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;
import com.lanletix.android.inboxdollars.ui.fragments.AccountActivationFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import unnamed.BusProvider;

/** Account activation: a new member asks for a new activation email. */
public class ActivationTest extends JobTest {

    @Test
    public void aNewMemberGetsANewActivationEmail() throws Exception {
        MainActivity main = start(MainActivity.class, signIn());
        // As the home screen's activation tile opens it.
        BusProvider.getInstance().showFragment(AccountActivationFragment.newInstance(null), false, true, true);
        assertTrue("activation screen not shown", await(() ->
                main.getSupportFragmentManager().findFragmentById(R.id.grp_content) instanceof AccountActivationFragment
                        && main.findViewById(R.id.tv_send_new_email) != null));
        main.findViewById(R.id.tv_send_new_email).performClick();
        String sent = app().getString(R.string.check_email_activation);
        assertTrue("no confirmation", await(() -> sent.equals(ShadowToast.getTextOfLatestToast())));
    }
}

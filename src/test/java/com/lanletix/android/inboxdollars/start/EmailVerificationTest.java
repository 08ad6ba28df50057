package com.lanletix.android.inboxdollars.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;
import com.lanletix.android.inboxdollars.ui.emailverification.EmailVerificationFragment;

import org.junit.Test;

/** Email verified: the email/verification link shows the reward and the member's next step. */
public class EmailVerificationTest extends JobTest {

    /** The verification screen opened by the link, once the member's status has set its buttons. */
    private static MainActivity openTheLink() {
        MainActivity main = start(MainActivity.class, link("cashsite://email/verification"));
        assertTrue("verification screen not shown", await(() ->
                main.getSupportFragmentManager().findFragmentById(R.id.grp_content) instanceof EmailVerificationFragment
                        && main.findViewById(R.id.btn_explore_shopping).getVisibility() == View.GONE));
        return main;
    }

    @Test
    public void theVerificationLinkShowsTheRewardAndTheNextStep() throws Exception {
        signIn();
        openTheLink();
        // The title shows the reward stored when the screen opens: the stand-in's verification bonus (75 cents)
        // arrives with the member status this screen asks for.
        MainActivity main = openTheLink();
        String title = ((TextView) main.findViewById(R.id.txt_title)).getText().toString();
        assertTrue(title, title.contains("$0.75"));
        // A new member has not done the profile survey: that is the one step offered.
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_take_your_survey).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.btn_take_survey).getVisibility());
    }
}

package com.lanletix.android.inboxdollars.home;

import static com.lanletix.android.inboxdollars.home.RatingPromptTest.runFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;
import com.lanletix.android.inboxdollars.ui.nps.NPSFragment;

import org.junit.Test;

import server.StandInMembers;
import unnamed.AccountStore;
import unnamed.ViewModelRegistry;

/**
 * NPS prompt: the server's home info asks the question of a member who hasn't answered it; the app shows it once
 * the member has viewed the code's threshold of screens, the answer reaches
 * the server, and it is not asked again.
 */
public class NpsPromptTest extends JobTest {

    @Test
    public void npsShowsAfterTheScreenViewThresholdAndTheAnswerReachesTheServer() throws Exception {
        MainActivity main = start(MainActivity.class, signIn());
        String session = ViewModelRegistry.get(AccountStore.class).getSession();
        runFor(1500);
        assertNull("not before the screen views", nps(main));

        TabLayout tabs = main.findViewById(R.id.tabs_bottom);
        for (int hits = 0; nps(main) == null && hits < 6; hits++) {
            tabs.getTabAt(2 + hits % 2).view.performClick();
            runFor(1000);
        }
        NPSFragment dialog = nps(main);
        assertNotNull("NPS question shown", dialog);

        dialog.getDialog().findViewById(R.id.txt_answer_9).performClick();
        assertTrue("answer reached the server", await(() -> StandInMembers.events(session).stream()
                .anyMatch(e -> e.startsWith("/save_nps_response ") && e.contains("response=9,"))));
        for (int hits = 0; hits < 4; hits++) {
            tabs.getTabAt(2 + hits % 2).view.performClick();
            runFor(1000);
            assertNull("not asked again", nps(main));
        }
    }

    static NPSFragment nps(MainActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(NPSFragment.TAG);
        return f instanceof NPSFragment && f.isAdded() && ((NPSFragment) f).getDialog() != null
                && ((NPSFragment) f).getDialog().isShowing() ? (NPSFragment) f : null;
    }
}

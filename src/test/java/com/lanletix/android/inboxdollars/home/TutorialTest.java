package com.lanletix.android.inboxdollars.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

import unnamed.TutorialDialogFragment;

/** Tutorial dialogs: the Offers tab shows its tutorial the first time; once closed it is not shown again. */
public class TutorialTest extends JobTest {

    @Test
    public void offersTutorialShowsOnceAndStaysClosed() throws Exception {
        MainActivity main = start(MainActivity.class, signIn());
        TabLayout tabs = main.findViewById(R.id.tabs_bottom);
        tabs.getTabAt(0).view.performClick();
        TutorialDialogFragment[] tutorial = new TutorialDialogFragment[1];
        assertTrue("offers tutorial shown", await(() -> (tutorial[0] = tutorial(main)) != null));
        assertEquals(main.getString(R.string.tutdialog_offers_title), tutorial[0].titleTextView.getText().toString());

        tutorial[0].closeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("closed", tutorial(main));

        MainActivity again = start(MainActivity.class, new android.content.Intent(app(), MainActivity.class));
        ((TabLayout) again.findViewById(R.id.tabs_bottom)).getTabAt(0).view.performClick();
        assertTrue(await(() -> again.findViewById(R.id.lv_offers) != null));
        assertNull("not shown again", tutorial(again));
    }

    static TutorialDialogFragment tutorial(MainActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("TUTORIAL_DIALOG_EMAILS");
        return f instanceof TutorialDialogFragment && f.isAdded() && ((TutorialDialogFragment) f).getDialog() != null
                && ((TutorialDialogFragment) f).getDialog().isShowing() ? (TutorialDialogFragment) f : null;
    }
}

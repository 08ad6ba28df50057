package com.lanletix.android.inboxdollars.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;
import com.lanletix.android.inboxdollars.ui.home.ActivitiesListDetailsActivity;
import com.lanletix.android.inboxdollars.ui.home.HomeFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Onboarding list: the home card opens the member's open onboarding rows; a row runs its server-sent action. */
/* A tall phone, so every row of the lists is laid out at once. */
@Config(qualifiers = "h2000dp")
public class OnboardingListTest extends JobTest {

    @Test
    public void homeCardOpensTheOnboardingRowsAndTheVerifyRowOpensActivation() throws Exception {
        MainActivity main = start(MainActivity.class, signIn());
        HomeFragment[] home = new HomeFragment[1];
        assertTrue("onboarding card shown", await(() -> (home[0] = Screens.fragment(main, HomeFragment.class)) != null
                && home[0].getView().findViewById(R.id.text_onboarding_details_go).getVisibility() == View.VISIBLE));
        home[0].getView().findViewById(R.id.text_onboarding_details_go).performClick();
        Intent list = nextStarted();
        assertEquals(ActivitiesListDetailsActivity.class.getName(), list.getComponent().getClassName());

        ActivitiesListDetailsActivity activities = start(ActivitiesListDetailsActivity.class, list);
        View root = activities.getWindow().getDecorView();
        assertTrue("rows shown", await(() -> Screens.text(root, "Verify your email") != null
                && Screens.text(root, "Complete your profile") != null && Screens.text(root, "Try the Grocery Saver app") != null));

        row(activities, "Verify your email").performClick();
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("activate", next.getStringExtra("uri_path"));
    }

    /** The list row (a direct child of the list) that shows the text. */
    static View row(ActivitiesListDetailsActivity activity, String text) {
        android.view.ViewGroup list = activity.findViewById(R.id.itemList);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.text(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }
}

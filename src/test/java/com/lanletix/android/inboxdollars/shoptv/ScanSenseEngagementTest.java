package com.lanletix.android.inboxdollars.shoptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.ui.scansense.ProductsFragment;
import com.nortafen.m2m.internal.State;
import com.nortafen.m2mss.M2MScanSense;
import com.nortafen.m2mss.M2MScanSenseListener;
import com.nortafen.m2mss.view.M2MSSActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import m2mserver.M2MServer;

/** A scanner closed after its scan is done with the SDK's engagements. Its own class (a new app process): the app and the SDK keep the scan's state in statics. */
public class ScanSenseEngagementTest extends JobTest {
    private static final M2MServer m2m = M2MStandIn.server();

    /** An engagement dismissed after the scanner has closed reports no second dismissal of the scanner. */
    @Test
    public void aClosedScannerIsNotDismissedAgainByALaterEngagement() throws Exception {
        ProductsFragment products = ScanSenseJobTest.openProducts("Grocery Town");
        M2MSSActivity scanner = ScanSenseJobTest.openScanner(products, "Oat Crunch Cereal");
        ScanSenseJobTest.scan(scanner, "012345678905");
        assertTrue(ShopJobTest.showsSoon(products, "You earned $0.25"));
        // The SDK has no engagement to show after the scan, so the scanner finishes; the system then destroys it and
        // resumes the screen below.
        assertTrue(await(scanner::isFinishing));
        ((ActivityController<?>) ReflectionHelpers.getField(shadowOf(scanner), "controller")).pause().stop().destroy();
        ((ActivityController<?>) ReflectionHelpers.getField(shadowOf(products.requireActivity()), "controller")).pause().resume();
        int[] dismissed = {0};
        M2MScanSenseListener listener = ScanSenseJobTest.countDismissals(dismissed);
        State.singleton().getListenerManager().engagementDismissed();
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, dismissed[0]);
        M2MScanSense.unregisterListener(listener);
    }
}

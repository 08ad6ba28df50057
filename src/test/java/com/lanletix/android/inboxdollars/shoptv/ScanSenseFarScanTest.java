package com.lanletix.android.inboxdollars.shoptv;

import static org.junit.Assert.assertTrue;

import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.ui.scansense.ProductsFragment;

import org.junit.Test;

import m2mserver.M2MServer;

/** The proximity rule: a scan from too far from the store is refused. Its own class (a new app process): the app and the SDK keep the scan's state in statics. */
public class ScanSenseFarScanTest extends JobTest {
    private static final M2MServer m2m = M2MStandIn.server();

    @Test
    public void aScanFromOutsideTheStoreIsRefused() throws Exception {
        // About 1 km from Grocery Town: the store is listed, but the scan radius is 500 ft.
        ProductsFragment products = ScanSenseJobTest.openProducts("Grocery Town", 37.7850, -122.4090);
        ScanSenseJobTest.scan(ScanSenseJobTest.openScanner(products, "Oat Crunch Cereal"), "012345678905");
        assertTrue(ScanSenseJobTest.failureShown(products));
        assertTrue(await(() -> m2m.instances().values().stream().anyMatch(i -> i.events.contains("scan-failed p-cereal -2 012345678905"))));
    }
}

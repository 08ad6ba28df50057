package com.lanletix.android.inboxdollars.shoptv;

import static org.junit.Assert.assertTrue;

import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.ui.scansense.ProductsFragment;
import com.nortafen.m2mss.view.M2MSSActivity;

import org.junit.Test;

import m2mserver.M2MServer;

/** A product scanned with the camera in the store is accepted and its value shown. Its own class (a new app process): the app and the SDK keep the scan's state in statics. */
public class ScanSenseScanJobTest extends JobTest {
    private static final M2MServer m2m = M2MStandIn.server();

    @Test
    public void scanningTheProductInTheStoreEarnsItsValue() throws Exception {
        ProductsFragment products = ScanSenseJobTest.openProducts("Grocery Town");
        M2MSSActivity scanner = ScanSenseJobTest.openScanner(products, "Oat Crunch Cereal");
        ScanSenseJobTest.scan(scanner, "012345678905");
        assertTrue(await(() -> m2m.instances().values().stream().anyMatch(i -> i.events.contains("scan p-cereal 012345678905"))));
        assertTrue(ShopJobTest.showsSoon(products, "You earned $0.25"));
    }
}

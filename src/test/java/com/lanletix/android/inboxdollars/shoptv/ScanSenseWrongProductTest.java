package com.lanletix.android.inboxdollars.shoptv;

import static org.junit.Assert.assertTrue;

import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.ui.scansense.ProductsFragment;

import org.junit.Test;

import m2mserver.M2MServer;

/** A barcode that is not the product's is refused. Its own class (a new app process): the app and the SDK keep the scan's state in statics. */
public class ScanSenseWrongProductTest extends JobTest {
    private static final M2MServer m2m = M2MStandIn.server();

    @Test
    public void anotherProductsBarcodeIsRefused() throws Exception {
        ProductsFragment products = ScanSenseJobTest.openProducts("Grocery Town");
        ScanSenseJobTest.scan(ScanSenseJobTest.openScanner(products, "Oat Crunch Cereal"), "036000291452");
        assertTrue(ScanSenseJobTest.failureShown(products));
        assertTrue(await(() -> m2m.instances().values().stream().anyMatch(i -> i.events.contains("scan-failed p-cereal -1 036000291452"))));
    }
}

package com.lanletix.android.inboxdollars.shoptv;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;
import com.lanletix.android.inboxdollars.ui.scansense.LocationsFragment;
import com.lanletix.android.inboxdollars.ui.scansense.ProductsFragment;

import org.junit.Test;

import java.util.Collections;

import android.content.Intent;
import com.google.android.gms.location.LocationResult;
import com.nortafen.m2m.internal.geofence.FusedApiLocationUpdateRegHandler;

import m2mserver.M2MServer;

/** J46: ScanSense stores near the member, from the SDK's stand-in (the products and scan steps are not covered yet). */
public class ScanSenseJobTest extends JobTest {
    private static final M2MServer m2m = M2MStandIn.server();

    /** The device stands at the given place, with location permission granted. */
    static void standAt(double lat, double lon) {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location here = new Location(provider);
            here.setLatitude(lat);
            here.setLongitude(lon);
            here.setAccuracy(10);
            here.setTime(System.currentTimeMillis());
            shadowOf(lm).setProviderEnabled(provider, true);
            shadowOf(lm).simulateLocation(here);
        }
        // The fix as Google Play services' fused provider delivers it to the SDK's receiver.
        Location fix = new Location("fused");
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        Intent delivery = new Intent(app(), FusedApiLocationUpdateRegHandler.LocationBroadcastReceiver.class);
        delivery.putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT", LocationResult.create(Collections.singletonList(fix)));
        app().sendBroadcast(delivery);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void storesNearTheMemberAreListed() throws Exception {
        signIn();
        standAt(37.7793, -122.4193);
        MainActivity main = start(MainActivity.class, link("cashsite://scansense"));
        LocationsFragment locations = ShopJobTest.find(main, LocationsFragment.class);
        assertTrue(ShopJobTest.showsSoon(locations, "Grocery Town"));
        // The other ScanSense store is across the country, out of the scan radius.
        assertFalse(ShopJobTest.shows(locations.getView(), "Market Hall"));
    }

    /**
     * Lets the app finish starting: 5 s after it starts it starts the beacon service, and on this machine, which has
     * neither Google Play services nor Bluetooth LE, the SDK reports both as errors to every listener it holds; the
     * products page empties its list on any error, so it is opened after that, as a person would.
     */
    static void settle() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
    }

    /** The products page of the store the member picks on the ScanSense page. */
    static ProductsFragment openProducts(String store) throws Exception {
        signIn();
        standAt(37.7793, -122.4193);
        settle();
        MainActivity main = start(MainActivity.class, link("cashsite://scansense"));
        LocationsFragment locations = ShopJobTest.find(main, LocationsFragment.class);
        assertTrue(ShopJobTest.showsSoon(locations, store));
        ShopJobTest.click(locations.getView(), store);
        return ShopJobTest.find(main, ProductsFragment.class);
    }

    @Test
    public void aStoresProductsAreListed() throws Exception {
        ProductsFragment products = openProducts("Grocery Town");
        assertTrue(ShopJobTest.showsSoon(products, "Oat Crunch Cereal"));
        assertTrue(ShopJobTest.shows(products.getView(), "Orange Juice 1L"));
    }
}

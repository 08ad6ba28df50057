package com.lanletix.android.inboxdollars.shoptv;

import static org.junit.Assert.assertEquals;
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
import com.nortafen.m2m.internal.State;
import com.nortafen.m2mss.M2MScanSense;
import com.nortafen.m2mss.M2MScanSenseListener;
import com.nortafen.m2mss.view.M2MSSActivity;

import m2mserver.M2MServer;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** ScanSense stores near the member, from the SDK's stand-in (the products and scan steps are not covered yet). */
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
        return openProducts(store, 37.7793, -122.4193);
    }

    static ProductsFragment openProducts(String store, double lat, double lon) throws Exception {
        signIn();
        standAt(lat, lon);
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

    /** The UPC-A barcode as the back camera's NV21 preview frame shows it: black bars on white, across the middle. */
    static byte[] frame(String upc, int width, int height) throws Exception {
        com.google.zxing.common.BitMatrix bars = new com.google.zxing.MultiFormatWriter()
                .encode(upc, com.google.zxing.BarcodeFormat.UPC_A, width * 6 / 10, height / 5);
        byte[] nv21 = new byte[width * height * 3 / 2];
        java.util.Arrays.fill(nv21, (byte) 0xFF);
        java.util.Arrays.fill(nv21, width * height, nv21.length, (byte) 128);
        int left = (width - bars.getWidth()) / 2, top = (height - bars.getHeight()) / 2;
        for (int y = 0; y < bars.getHeight(); y++) {
            for (int x = 0; x < bars.getWidth(); x++) {
                if (bars.get(x, y)) nv21[(top + y) * width + left + x] = 0;
            }
        }
        return nv21;
    }

    /** Points the scanner's camera at the barcode: the surface comes up, and the camera hands the decoder a frame. */
    static void scan(M2MSSActivity scanner, String upc) throws Exception {
        com.journeyapps.barcodescanner.BarcodeView view = ((com.journeyapps.barcodescanner.DecoratedBarcodeView)
                scanner.findViewById(com.nortafen.m2msssdk.R.id.zxing_barcode_scanner)).getBarcodeView();
        android.view.SurfaceView surface = org.robolectric.util.ReflectionHelpers.getField(view, "surfaceView");
        android.view.TextureView texture = org.robolectric.util.ReflectionHelpers.getField(view, "textureView");
        if (surface != null) {
            for (android.view.SurfaceHolder.Callback cb : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
                cb.surfaceCreated(surface.getHolder());
                cb.surfaceChanged(surface.getHolder(), android.graphics.PixelFormat.RGBA_8888, surface.getWidth(), surface.getHeight());
            }
        } else {
            // Robolectric's TextureView has no surface of its own: the camera stand-in draws into this one.
            android.graphics.SurfaceTexture st = new android.graphics.SurfaceTexture(0);
            texture.setSurfaceTexture(st);
            texture.getSurfaceTextureListener().onSurfaceTextureAvailable(st, texture.getWidth(), texture.getHeight());
        }
        android.hardware.Camera[] camera = new android.hardware.Camera[1];
        assertTrue("camera not previewing", await(() -> {
            Object manager = view.getCameraInstance() == null ? null
                    : org.robolectric.util.ReflectionHelpers.getField(view.getCameraInstance(), "cameraManager");
            camera[0] = manager == null ? null : org.robolectric.util.ReflectionHelpers.getField(manager, "camera");
            return camera[0] != null && shadowOf(camera[0]).isPreviewing()
                    && org.robolectric.util.ReflectionHelpers.getField(shadowOf(camera[0]), "previewCallback") != null;
        }));
        android.hardware.Camera.Size size = camera[0].getParameters().getPreviewSize();
        shadowOf(camera[0]).invokePreviewCallback(frame(upc, size.width, size.height));
    }

    /** Picks the product on the products page; the scanner opens for it. */
    static M2MSSActivity openScanner(ProductsFragment products, String product) {
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back);
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(ShopJobTest.showsSoon(products, product));
        ShopJobTest.click(products.getView(), product);
        Intent[] scan = new Intent[1];
        await(() -> {
            for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
                if (M2MSSActivity.class.getName().equals(i.getComponent().getClassName())) scan[0] = i;
            }
            return scan[0] != null;
        });
        assertTrue("scanner not started", scan[0] != null);
        return start(M2MSSActivity.class, scan[0]);
    }

    static boolean failureShown(ProductsFragment products) {
        return await(() -> products.getView().findViewById(com.lanletix.android.inboxdollars.R.id.grp_message_failure)
                .getVisibility() == android.view.View.VISIBLE);
    }

    /** Registers a listener that counts the scanner's dismissals in dismissed[0]; the caller unregisters it. */
    static M2MScanSenseListener countDismissals(int[] dismissed) {
        M2MScanSenseListener listener = new M2MScanSenseListener() {
            @Override
            public void onScanSenseDismissed() {
                dismissed[0]++;
            }
        };
        M2MScanSense.registerListener(listener);
        return listener;
    }

    /** The scanner's back arrow closes it, and the app hears of the dismissal once. */
    @Test
    public void backOnTheScannerReportsOneDismissal() throws Exception {
        M2MSSActivity scanner = openScanner(openProducts("Grocery Town"), "Oat Crunch Cereal");
        int[] dismissed = {0};
        M2MScanSenseListener listener = countDismissals(dismissed);
        scanner.findViewById(com.nortafen.m2msssdk.R.id.backArrow).performClick();
        // Robolectric's Activity.onBackPressed only marks the activity finished; on a device the system answers the
        // back by asking the activity to finish, which goes through its finish().
        scanner.finishAfterTransition();
        assertTrue(await(() -> dismissed[0] > 0));
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, dismissed[0]);
        M2MScanSense.unregisterListener(listener);
    }

    /** A scanner the system has destroyed no longer answers the SDK's engagements: one showing does not finish it. */
    @Test
    public void aDestroyedScannerIgnoresEngagements() throws Exception {
        M2MSSActivity scanner = openScanner(openProducts("Grocery Town"), "Oat Crunch Cereal");
        ((ActivityController<?>) ReflectionHelpers.getField(shadowOf(scanner), "controller")).pause().stop().destroy();
        int[] shown = {0};
        M2MScanSenseListener listener = new M2MScanSenseListener() {
            @Override
            public void engagementShowing() {
                shown[0]++;
            }
        };
        M2MScanSense.registerListener(listener);
        State.singleton().getListenerManager().engagementShowing();
        assertTrue(await(() -> shown[0] > 0));
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(scanner.isFinishing());
        M2MScanSense.unregisterListener(listener);
    }
}

package com.lanletix.android.inboxdollars.shoptv;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.notifications.InboxDollarsFirebaseInstanceIdService;
import com.nortafen.m2m.M2MBeaconMonitor;

import org.junit.Test;
import org.robolectric.Robolectric;


import m2mserver.M2MServer;
import unnamed.AccountStore;
import unnamed.BeaconServiceController;
import unnamed.ViewModelRegistry;

/** The beacon/location SDK as the app drives it, against its ad-server stand-in. */
public class BeaconSdkJobTest extends JobTest {
    private static final M2MServer m2m = M2MStandIn.server();

    @Test
    public void signedInMemberAndPushTokenReachTheSdksServer() throws Exception {
        signIn();
        String memberId = ViewModelRegistry.get(AccountStore.class).getEmail();
        Robolectric.buildService(InboxDollarsFirebaseInstanceIdService.class).create().get().onNewToken("fcm-token-47");
        assertTrue(await(() -> m2m.instances().values().stream()
                .anyMatch(i -> "fcm-token-47".equals(i.pushToken) && memberId.equals(i.publisherUserId))));
    }

    /** The install as the stand-in knows it (the app has one). */
    static M2MServer.Instance install(M2MServer m2m) {
        return m2m.instances().values().iterator().next();
    }

    @Test
    public void theServiceStartsAfterSignInAndItsStopReachesTheServer() throws Exception {
        signIn();
        ScanSenseJobTest.standAt(37.7793, -122.4193);
        // 5 s after the app starts, with a member signed in, the app starts the beacon service.
        ScanSenseJobTest.settle();
        assertTrue(await(M2MBeaconMonitor::isServiceStarted));
        assertTrue(await(() -> install(m2m).events.contains("publisher/init started") && !install(m2m).stopped));

        // The app's controller stops it; the SDK tells the server at once, and the stop stays in force until the next start.
        BeaconServiceController.stopBeaconService();
        assertTrue(await(() -> install(m2m).stopped));
        assertFalse(M2MBeaconMonitor.isServiceStarted());
        BeaconServiceController.startBeaconService();
        assertTrue(await(() -> !install(m2m).stopped));
    }
}

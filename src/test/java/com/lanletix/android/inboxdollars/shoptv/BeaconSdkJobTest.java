package com.lanletix.android.inboxdollars.shoptv;

import static org.junit.Assert.assertTrue;

import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.notifications.InboxDollarsFirebaseInstanceIdService;

import org.junit.Test;
import org.robolectric.Robolectric;


import m2mserver.M2MServer;
import unnamed.AccountStore;
import unnamed.ViewModelRegistry;

/** J47: the beacon/location SDK as the app drives it, against its ad-server stand-in. */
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
}

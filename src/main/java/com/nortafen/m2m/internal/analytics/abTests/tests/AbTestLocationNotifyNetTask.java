/*
 * Registers five event names for this test: queue_interstitial, the two m2m_wv_did_finish events
 * and the two on_location_notify_net_task events. When any of them is fired through Analytics
 * while the test is active and enabled, a copy suffixed with the test name and variant is sent
 * too.
 */
package com.nortafen.m2m.internal.analytics.abTests.tests;

import androidx.annotation.NonNull;

import com.nortafen.m2m.internal.analytics.Analytics;
import com.nortafen.m2m.internal.analytics.abTests.AbTestConfig;
import com.nortafen.m2m.internal.analytics.abTests.AbTestsManager;

public class AbTestLocationNotifyNetTask extends AbTestBase {
    public AbTestLocationNotifyNetTask(AbTestsManager abTestsManager, @NonNull AbTestConfig abTestConfig, Analytics analytics) {
        super(abTestsManager, abTestConfig, analytics);
    }

    @Override
    public void initAbTestEvents() {
        addAbTestEvent("queue_interstitial");
        addAbTestEvent("m2m_wv_did_finish_preload");
        addAbTestEvent("m2m_wv_did_finish_show");
        addAbTestEvent("on_location_notify_net_task");
        addAbTestEvent("on_location_notify_net_task_success");
    }
}

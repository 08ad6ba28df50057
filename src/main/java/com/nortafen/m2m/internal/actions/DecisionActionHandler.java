/*
 * Schedules an advertiser decision network request after an optional delay. It tells the request
 * whether a publisher link, a publisher push and an advertiser push are currently set in the
 * global State. It fires an analytics event for the request and another for its success.
 */
package com.nortafen.m2m.internal.actions;

import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.analytics.AnalyticsManager;
import com.nortafen.m2m.internal.di.ComponentManager;
import com.nortafen.m2m.internal.network.AdvertiserDecisionNetTask;
import com.nortafen.m2m.internal.util.ExecutorUtil;

import javax.inject.Inject;

import org.json.JSONObject;

public class DecisionActionHandler extends ActionHandler {

    @Inject
    AnalyticsManager analyticsManager;

    public DecisionActionHandler(JSONObject config) {
        super(config);
    }

    @Override
    public void handle(ActionHandlerContext context) {
        // Injects the manager on first use, because handlers are created by the reflective factory
        // and not by Dagger.
        if ( analyticsManager == null ) {
            ComponentManager.instance.getAppComponent(context.androidContext()).inject(this);

        }

        // A missing "delay" gives 0. The value is narrowed to int when the task is scheduled.
        long delay = config.optLong("delay");

        AdvertiserDecisionNetTask netTask = new AdvertiserDecisionNetTask();
        netTask.publisherLink = State.singleton().getPublisherLink() != null;
        netTask.publisherPush = State.singleton().getPublisherNotify() != null;
        netTask.advertiserPush = State.singleton().isAdNotify();

        // The success event fires only if the task reports success; the request event below fires
        // every time.
        netTask.setSuccessListener( () -> analyticsManager.fireEvent("on_advertiser_decision_net_task_success"));

        analyticsManager.fireEvent("on_advertiser_decision_net_task");

        ExecutorUtil.executeNetworkTask( netTask, (int) delay );

    }
}

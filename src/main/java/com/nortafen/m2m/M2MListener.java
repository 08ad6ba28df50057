package com.nortafen.m2m;

import com.nortafen.m2m.internal.log.Log;

import org.json.JSONObject;

/**
 * Default listener that only logs each callback. Subclass it and override the events you handle.
 */
public class M2MListener implements M2MListenerInterface {
    @Override
    public void engagementReceived() {
        Log.PUB_INFO.i("inmarket.M2M", "Engagement Received");
    }

    @Override
    public void engagementShowing() {
        Log.PUB_INFO.i("inmarket.M2M", "Engagement Showing");
    }

    @Override
    public void engagementDismissed() {
        Log.PUB_INFO.i("inmarket.M2M", "Engagement Dismissed");
    }

    @Override
    public void engagementNotAvailable() {
        Log.PUB_INFO.i("inmarket.M2M", "Engagement Not Available");
    }

    @Override
    public void onAvailableOpps(JSONObject opps) {
        Log.PUB_INFO.i("inmarket.M2M", "Available Opps: " + opps);
    }

    @Override
    public void onDetection(JSONObject detected) {
        Log.PUB_INFO.i("inmarket.M2M", "Detection: " + detected);
    }

    @Override
    public void onError(JSONObject errorData) {
        Log.PUB_INFO.e("inmarket.M2M", "Error: " + errorData);
    }

    @Override
    public void onStartM2MService() {
        Log.PUB_INFO.i("inmarket.M2M", "M2M Service Started");
    }

    @Override
    public void onM2MServiceStopped() {
        Log.PUB_INFO.i("inmarket.M2M", "M2M Service Stopped");
    }

    @Override
    public void onM2mDecisionWithData(JSONObject m2mDecisionData) {
        Log.PUB_INFO.i("inmarket.M2M", "Decision: " + m2mDecisionData);
    }
}

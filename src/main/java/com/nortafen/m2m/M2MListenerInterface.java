package com.nortafen.m2m;

import org.json.JSONObject;

/**
 * Callbacks the SDK delivers to the publisher's listeners (see M2MBeaconMonitor.registerListener).
 */
public interface M2MListenerInterface {
    void engagementReceived();

    void engagementShowing();

    void engagementDismissed();

    void engagementNotAvailable();

    void onAvailableOpps(JSONObject opps);

    void onDetection(JSONObject detected);

    void onError(JSONObject errorData);

    void onStartM2MService();

    void onM2MServiceStopped();

    void onM2mDecisionWithData(JSONObject m2mDecisionData);
}

/*
 * Passes the config's "info" object to M2MServiceUtil.notifyAMIBeacon on every handle call; the
 * object is null when "info" is absent.
 */
package com.nortafen.m2m.internal.actions;

import com.nortafen.m2m.internal.M2MServiceUtil;
import com.nortafen.m2m.internal.log.Log;

import org.json.JSONObject;

public class DetectionNotifyActionHandler extends ActionHandler {

    JSONObject payload;

    public DetectionNotifyActionHandler(JSONObject config){
        super(config);
        this.payload = config.optJSONObject("info");
    }

    @Override
    public void handle(ActionHandlerContext context) {
        Log.d("DETECTION-NOTIFY","Sending notify");
        M2MServiceUtil.notifyAMIBeacon( payload );
    }
}

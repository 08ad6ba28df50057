/*
 * Forwards the config's "data" object to the registered listeners as decision data. If the config
 * has no "data" object, handle only logs.
 */
package com.nortafen.m2m.internal.actions;

import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.log.Log;

import org.json.JSONObject;

public class DecisionInfoActionHandler extends ActionHandler {

    private JSONObject payload;

    public DecisionInfoActionHandler(JSONObject config) {
        super(config);
        this.payload = config.optJSONObject("data");
    }

    @Override
    public void handle(ActionHandlerContext context) {
        Log.d("DETECTION-NOTIFY","Sending notify");
        if ( ( payload  != null ) ) {
            State.singleton().getListenerManager().onM2mDecisionWithData(payload);
        }
    }
}

/*
 * Sends iBeacon sightings to the wild endpoint, optionally tagged with a survey id.
 */
package com.nortafen.m2m.internal.network;

import org.json.JSONException;
import org.json.JSONObject;

public class IBeaconNotifyWildNetTask extends IBeaconNotifyNetTask {

    String surveyId;

    public IBeaconNotifyWildNetTask(String sId){
        // Makes the inherited urlPath return the notify-wild path.
        isWild = true;
        this.surveyId = sId;
    }

    @Override
    public JSONObject postBody(JSONObject jp) throws JSONException {
        // A null survey id leaves the key out; the parent's fields are added afterward.
        if (this.surveyId != null)
            jp.put("survey_id", this.surveyId);
        return super.postBody(jp);
    }
}

package com.nortafen.m2m.internal.network;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A GET request: unlike PostNetworkTask it has no body, and it sets its full URL itself
 * (OkNetworkTask.run() skips the host and endpoint set-up for it).
 */
public abstract class GetNetworkTask extends OkNetworkTask {
    /** The full URL to GET. */
    public abstract String url();

    @Override
    public String baseUrl() {
        return null;
    }

    @Override
    public Request.Builder buildRequest(Request.Builder builder) {
        return builder.url(url()).get();
    }

    @Override
    public JSONObject postBody(JSONObject json) throws JSONException {
        return json;
    }
}

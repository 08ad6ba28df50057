package com.nortafen.m2m.internal.analytics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user parameters attached to analytics events: the application, SDK release and build,
 * device and publisher user.
 */
public class AnalyticsUserParameters {
    private String applicationUuid;
    private String release;
    private int build;
    private String deviceUuid;
    private String publisherUserId;

    public AnalyticsUserParameters() {
    }

    public AnalyticsUserParameters(String applicationUuid, String release, int build, String deviceUuid) {
        this.applicationUuid = applicationUuid;
        this.release = release;
        this.build = build;
        this.deviceUuid = deviceUuid;
    }

    public void setPublisherUserId(String publisherUserId) {
        this.publisherUserId = publisherUserId;
    }

    public String getPublisherUserId() {
        return publisherUserId;
    }

    public String getJsonString() {
        JSONObject json = new JSONObject();
        try {
            json.put("application_uuid", applicationUuid);
            json.put("m2m_rels", release);
            json.put("m2m_build", build);
            json.put("device_uuid", deviceUuid);
            json.put("publisher_user_id", publisherUserId);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }
}

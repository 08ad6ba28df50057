/*
 * Holds the Firebase project id, API key, app id and topic list read from snake_case JSON keys;
 * validate reports whether the three identifiers are all present.
 */
package com.talvato.android.quinoa.lib.configuration;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FCMSettings {

    @SerializedName("firebase_project_id")
    private final String firebaseProjectId;

    @SerializedName("firebase_api_key")
    private final String firebaseApiKey;

    @SerializedName("firebase_app_id")
    private final String firebaseAppId;

    @SerializedName("fcm_topics")
    private final List<String> fcmTopics;

    public FCMSettings() {
        // Sets the identifiers to null and the topic list to empty. Gson calls this no-argument
        // constructor when it exists, so JSON without fcm_topics keeps the empty list.
        this(null, null, null, new ArrayList<String>());
    }

    public FCMSettings(String firebaseProjectId, String firebaseApiKey, String firebaseAppId,
                       List<String> fcmTopics) {
        this.firebaseProjectId = firebaseProjectId;
        this.firebaseApiKey = firebaseApiKey;
        this.firebaseAppId = firebaseAppId;
        this.fcmTopics = fcmTopics;
    }

    public List<String> getFcmTopics() {
        return fcmTopics;
    }

    public String getFirebaseApiKey() {
        return firebaseApiKey;
    }

    public String getFirebaseAppId() {
        return firebaseAppId;
    }

    public String getFirebaseProjectId() {
        return firebaseProjectId;
    }

    @Override
    public String toString() {
        return "FCMSettings{" +
                "firebaseProjectId='" + firebaseProjectId + '\'' +
                ", firebaseApiKey='" + firebaseApiKey + '\'' +
                ", firebaseAppId='" + firebaseAppId + '\'' +
                ", fcmTopics=" + fcmTopics +
                '}';
    }

    public boolean validate() {
        // Each identifier must be non-null and non-blank after trimming, so "  " fails; the topic
        // list is not checked and may be empty.
        return firebaseProjectId != null && firebaseProjectId.trim().length() > 0 &&
                firebaseApiKey != null && firebaseApiKey.trim().length() > 0 &&
                firebaseAppId != null && firebaseAppId.trim().length() > 0;
    }
}

package com.teltelin.adsdk.repository.ncrave;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the token request: who publishes, who watches, and on which device and app.
 */
public class NCraveTokenRequest {
    @SerializedName("publisher_id")
    private final String publisherId;
    @SerializedName("member_id")
    private final String memberId;
    @SerializedName("api_key")
    private final String apiKey;
    @SerializedName("device_uid")
    private final String deviceUid;
    @SerializedName("package_name")
    private final String packageName;
    @SerializedName("platform")
    private final String platform;
    @SerializedName("os_version")
    private final String osVersion;
    @SerializedName("device_model")
    private final String deviceModel;
    /** "lat,long" as stored in AdPreferences.CURRENT_LOC. */
    @SerializedName("location")
    private final String location;
    @SerializedName("app_version")
    private final String appVersion;
    @SerializedName("rewarded")
    private final boolean rewarded;
    @SerializedName("test_mode")
    private final boolean testMode;

    public NCraveTokenRequest(String publisherId, String memberId, String apiKey, String deviceUid, String packageName,
                              String platform, String osVersion, String deviceModel, String location, String appVersion,
                              boolean rewarded, boolean testMode) {
        this.publisherId = publisherId;
        this.memberId = memberId;
        this.apiKey = apiKey;
        this.deviceUid = deviceUid;
        this.packageName = packageName;
        this.platform = platform;
        this.osVersion = osVersion;
        this.deviceModel = deviceModel;
        this.location = location;
        this.appVersion = appVersion;
        this.rewarded = rewarded;
        this.testMode = testMode;
    }
}

/*
 * Holds four on/off switches for real-time surveys, survey notifications, survey downloads and
 * approximate location, read from snake_case JSON keys.
 */
package com.talvato.android.quinoa.lib.configuration;

import com.google.gson.annotations.SerializedName;

public class RealTimeSurveysSettings {

    /**
     * Gson fills these from the JSON keys named in the annotations; a missing key keeps the value
     * set by the no-argument constructor.
     */
    @SerializedName("real_time_surveys_enabled")
    private boolean realTimeSurveysEnabled;

    @SerializedName("survey_notifications_enabled")
    private boolean surveyNotificationsEnabled;

    @SerializedName("download_surveys_enabled")
    private boolean downloadSurveysEnabled;

    @SerializedName("approximate_location_allowed")
    private boolean approximateLocationAllowed;

    public RealTimeSurveysSettings() {
        // All four switches start off, so both the local fallback and any JSON that omits a key
        // leave that feature disabled.
        this(false, false, false, false);
    }

    public RealTimeSurveysSettings(boolean realTimeSurveysEnabled, boolean surveyNotificationsEnabled, boolean downloadSurveysEnabled, boolean approximateLocationAllowed) {
        this.realTimeSurveysEnabled = realTimeSurveysEnabled;
        this.surveyNotificationsEnabled = surveyNotificationsEnabled;
        this.downloadSurveysEnabled = downloadSurveysEnabled;
        this.approximateLocationAllowed = approximateLocationAllowed;
    }

    public boolean getApproximateLocationAllowed() {
        return approximateLocationAllowed;
    }

    public boolean getDownloadSurveysEnabled() {
        return downloadSurveysEnabled;
    }

    public boolean getRealTimeSurveysEnabled() {
        return realTimeSurveysEnabled;
    }

    public boolean getSurveyNotificationsEnabled() {
        return surveyNotificationsEnabled;
    }

    @Override
    public String toString() {
        // Each boolean is printed inside single quotes, for example realTimeSurveysEnabled='true'.
        return "RealTimeSurveysSettings{" +
                "realTimeSurveysEnabled='" + realTimeSurveysEnabled + '\'' +
                ", surveyNotificationsEnabled='" + surveyNotificationsEnabled + '\'' +
                ", downloadSurveysEnabled='" + downloadSurveysEnabled + '\'' +
                ", approximateLocationAllowed='" + approximateLocationAllowed + '\'' +
                '}';
    }
}

/*
 * Gson-mapped response holding the "landing_pages" list of Tutorial items. The list is null when
 * the key is absent.
 */
package com.lanletix.android.inboxdollars.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InstallTrackerData extends BaseModel {

    @SerializedName("landing_pages")
    List<Tutorial> landingPages;

    public List<Tutorial> getLandingPages() {
        return landingPages;
    }

    public void setLandingPages(List<Tutorial> landingPages) {
        this.landingPages = landingPages;
    }
}

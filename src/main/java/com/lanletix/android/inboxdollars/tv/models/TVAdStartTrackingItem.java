/*
 * A tracking item that also carries an ad system name, sent under the "adSystem" JSON key and
 * empty until set.
 */
package com.lanletix.android.inboxdollars.tv.models;

import com.google.gson.annotations.SerializedName;

public class TVAdStartTrackingItem extends TVTrackingItem {

    @SerializedName("adSystem")
    private String adSystem = "";

    public TVAdStartTrackingItem() {
    }

    public TVAdStartTrackingItem(Types type, States state) {
        super(type, state);
    }

    public String getAdSystem() {
        return adSystem;
    }

    public void setAdSystem(String adSystem) {
        this.adSystem = adSystem;
    }
}

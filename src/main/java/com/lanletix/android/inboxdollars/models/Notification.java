package com.lanletix.android.inboxdollars.models;

import com.google.gson.annotations.SerializedName;

/**
 * One push-notification preference: its type (type "0" is the master switch), the label shown and
 * whether it is on.
 */
public class Notification {

    @SerializedName("type")
    private String type;

    @SerializedName("label")
    private String label;

    @SerializedName("checked")
    private boolean checked;

    private boolean masterFlag;

    public String getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isEnabled() {
        return checked;
    }

    public void setEnabled(boolean enabled) {
        this.checked = enabled;
    }

    public boolean isMasterFlag() {
        return masterFlag;
    }

    public void setMasterFlag(boolean masterFlag) {
        this.masterFlag = masterFlag;
    }
}

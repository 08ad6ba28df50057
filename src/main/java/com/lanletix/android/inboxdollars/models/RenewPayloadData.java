/*
 * Carries a renew string, a member id string and an expiry time as a long. Either constructor sets
 * the two strings, but the expiry changes only through deserialization.
 */
package com.lanletix.android.inboxdollars.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RenewPayloadData implements Serializable {
    @SerializedName("renew")
    private String renew;
    @SerializedName("obfuscated_member_id")
    private String obfuscatedMemberId;
    /**
     * No constructor or setter assigns this, so it stays 0 unless deserialization fills it from
     * the "expires" key.
     */
    @SerializedName("expires")
    private long expires;

    /**
     * Leaves expires at 0.
     */
    public RenewPayloadData(String renew, String obfuscatedMemberId) {
        this.renew = renew;
        this.obfuscatedMemberId = obfuscatedMemberId;
    }

    public long getExpires() {
        return expires;
    }

    public String getObfuscatedMemberId() {
        return obfuscatedMemberId;
    }

    public String getRenew() {
        return renew;
    }

    public void setObfuscatedMemberId(String obfuscatedMemberId) {
        this.obfuscatedMemberId = obfuscatedMemberId;
    }

    public void setRenew(String renew) {
        this.renew = renew;
    }

    public RenewPayloadData() {
    }
}

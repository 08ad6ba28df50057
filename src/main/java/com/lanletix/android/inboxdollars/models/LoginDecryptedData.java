/*
 * Session data with the same expires, session and renew keys as Login plus a member id string,
 * mapped by Gson. It can be built directly with the three-string constructor or filled field by
 * field through its setters.
 */
package com.lanletix.android.inboxdollars.models;

import com.google.gson.annotations.SerializedName;

public class LoginDecryptedData {

    @SerializedName("expires")
    private long expires;

    @SerializedName("session")
    private String session;

    @SerializedName("obfuscated_member_id")
    private String obfuscatedMemberId;

    @SerializedName("renew")
    private String renew;

    /**
     * Leaves expires at 0, because the constructor takes no expiry; set it afterwards with
     * setExpires.
     */
    public LoginDecryptedData(String session, String obfuscatedMemberId, String renew) {
        this.session = session;
        this.obfuscatedMemberId = obfuscatedMemberId;
        this.renew = renew;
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

    public String getSession() {
        return session;
    }

    public void setExpires(long expires) {
        this.expires = expires;
    }

    public void setObfuscatedMemberId(String obfuscatedMemberId) {
        this.obfuscatedMemberId = obfuscatedMemberId;
    }

    public void setRenew(String renew) {
        this.renew = renew;
    }

    public void setSession(String session) {
        this.session = session;
    }

    /**
     * No-argument constructor for deserializers and callers that fill fields through setters. All
     * fields start null, and expires starts at 0.
     */
    public LoginDecryptedData() {
    }
}

/*
 * Login response mapped by Gson: session, renew value, expiry, a payload string, member status
 * details and a member status error flag. decryptedData is the only field without @SerializedName.
 * It has its own getter and setter, so a caller can attach a LoginDecryptedData to the parsed
 * response.
 */
package com.lanletix.android.inboxdollars.models;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.gson.annotations.SerializedName;

public class Login extends BaseModel {

    @JsonIgnore
    private LoginDecryptedData decryptedData;

    /**
     * A long that stays 0 when the response has no "expires" key.
     */
    @SerializedName("expires")
    private long expires;

    @SerializedName("member_status_details")
    private MemberStatusDetails memberStatusDetails;

    @SerializedName("member_status_error")
    private boolean memberStatusError;

    @SerializedName("payload")
    private String payload;

    @SerializedName("renew")
    private String renew;

    @SerializedName("session")
    private String session;

    public LoginDecryptedData getDecryptedData() {
        return decryptedData;
    }

    public long getExpires() {
        return expires;
    }

    public MemberStatusDetails getMemberStatusDetails() {
        return memberStatusDetails;
    }

    public String getPayload() {
        return payload;
    }

    public String getRenew() {
        return renew;
    }

    public String getSession() {
        return session;
    }

    public boolean isMemberStatusError() {
        return memberStatusError;
    }

    public void setDecryptedData(LoginDecryptedData decryptedData) {
        this.decryptedData = decryptedData;
    }

    public void setExpires(long expires) {
        this.expires = expires;
    }

    public void setMemberStatusDetails(MemberStatusDetails memberStatusDetails) {
        this.memberStatusDetails = memberStatusDetails;
    }

    public void setMemberStatusError(boolean memberStatusError) {
        this.memberStatusError = memberStatusError;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setRenew(String renew) {
        this.renew = renew;
    }

    public void setSession(String session) {
        this.session = session;
    }
}

package com.lanletix.android.inboxdollars.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseModel implements Serializable {
    @SerializedName("success")
    private boolean success;
    @SerializedName("error_message")
    private String error_message;
    @SerializedName("token")
    private String token;
    @SerializedName("obfuscated_member_id")
    private String obfuscatedMemberId;
    @SerializedName("pluto_switch")
    private boolean plutoSwitch;

    /**
     * Builds a reply without JSON. For example, new BaseModel(false, "Not Logged In") gives a
     * reply whose isSessionExpired returns true.
     */
    public BaseModel(boolean success, String errorMessage) {
        this.success = success;
        this.error_message = errorMessage;
    }

    public String getErrorMessage() {
        return error_message;
    }

    public String getObfuscatedMemberId() {
        return obfuscatedMemberId;
    }

    public String getToken() {
        return token;
    }

    public boolean isPlutoSwitch() {
        return plutoSwitch;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * True when the server refused the request for want of a session: its error message is "Not
     * Logged In", the reply LogoutInterceptor also watches for.
     */
    public boolean isSessionExpired() {
        return "Not Logged In".equals(error_message);
    }

    public void setErrorMessage(String errorMessage) {
        this.error_message = errorMessage;
    }

    public void setObfuscatedMemberId(String obfuscatedMemberId) {
        this.obfuscatedMemberId = obfuscatedMemberId;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Leaves success false and every string null, so a reply that lacks the success key reads as a
     * failure.
     */
    public BaseModel() {
    }

}

/*
 * Login request data: email, password, platform and a "ts" timestamp, all held as strings. The
 * @SerializedName keys fix the JSON names in both directions. Because the class is Serializable,
 * an instance can also be stored or passed whole.
 */
package com.lanletix.android.inboxdollars.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginPayloadData implements Serializable {

    @SerializedName("email")
    private String email;

    @SerializedName("password")
    private String password;

    @SerializedName("platform")
    private String platform;

    /**
     * Held as text under the key "ts"; this class imposes no format on it.
     */
    @SerializedName("ts")
    private String timestamp;

    public LoginPayloadData(String email, String password, String platform, String timestamp) {
        this.email = email;
        this.password = password;
        this.platform = platform;
        this.timestamp = timestamp;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getPlatform() {
        return platform;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Leaves every field null until the setters are called.
     */
    public LoginPayloadData() {
    }
}

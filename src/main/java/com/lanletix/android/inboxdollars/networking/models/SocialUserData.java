/*
 * Keeps social-network profile fields in one shared instance that getInstance creates lazily: an
 * email, a first name, a last name and a SocialUser. Callers fill the fields through setters and
 * read them through getters. Every caller of getInstance works on the same object, so a value set
 * by one caller stays visible to all of them until it is overwritten.
 */
package com.lanletix.android.inboxdollars.networking.models;

import java.io.Serializable;

/**
 * Holds user data from a social network.
 */

public class SocialUserData implements Serializable {

    /**
     * Fixed version id for Java serialization; if it changes, previously serialized instances will
     * fail to deserialize.
     */
    private static final long serialVersionUID = -1442067417174052618L;

    /**
     * Static fields are not serialized, so a deserialized SocialUserData is a separate object from
     * the one getInstance returns.
     */
    private static SocialUserData socialUserData;

    private String email;
    private String personFirstName;
    private String personLastName;
    private SocialUser socialUser;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards; its
     * fields stay null until setters run.
     */
    public static SocialUserData getInstance() {
        if (socialUserData == null) {
            socialUserData = new SocialUserData();
        }
        return socialUserData;
    }

    public String getEmail() {
        return email;
    }

    public String getPersonFirstName() {
        return personFirstName;
    }

    public String getPersonLastName() {
        return personLastName;
    }

    public SocialUser getSocialUser() {
        return socialUser;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPersonFirstName(String personFirstName) {
        this.personFirstName = personFirstName;
    }

    public void setPersonLastName(String personLastName) {
        this.personLastName = personLastName;
    }

    public void setSocialUser(SocialUser socialUser) {
        this.socialUser = socialUser;
    }
}

/*
 * Serializable holder for a person's family and given name, set and read through plain accessors,
 * with a fixed serialVersionUID so the serialized form keeps matching this class.
 */
package com.lanletix.android.inboxdollars.networking.models;

import java.io.Serializable;

public class GoogleUserNames implements Serializable {

    private static final long serialVersionUID = -6803261581979175771L;

    private String familyName;
    private String givenName;

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }
}

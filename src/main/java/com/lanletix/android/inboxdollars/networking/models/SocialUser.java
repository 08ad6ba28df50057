package com.lanletix.android.inboxdollars.networking.models;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * The account a member signed in with on a social network, as far as sign-up reads it: the
 * e-mail address the network shared, if any.
 */
public class SocialUser implements Serializable {

    private static final long serialVersionUID = 1L;

    private String email;

    public SocialUser(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    /** The network shared a non-empty e-mail address. */
    public boolean hasEmail() {
        return !TextUtils.isEmpty(email);
    }
}

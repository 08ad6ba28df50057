/*
 * Holds one SocialLink reference set by the constructor; setSocialLink can overwrite it later, so
 * getSocialLink returns whichever value was stored last.
 */
package com.lanletix.android.inboxdollars.networking.events;

import com.lanletix.android.inboxdollars.models.SocialLink;

/**
 * SocialLinkEvent holding information for the social link
 */

public class SocialLinkEvent {

    private SocialLink socialLink;

    public SocialLinkEvent(SocialLink socialLink) {
        this.socialLink = socialLink;
    }

    public SocialLink getSocialLink() {
        return socialLink;
    }

    public void setSocialLink(SocialLink socialLink) {
        this.socialLink = socialLink;
    }
}

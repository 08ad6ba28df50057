/*
 * Carries the affiliate id, sub-affiliate id, autologin id and provider returned by an attribution
 * source, plus that provider's raw key-value response. All fields are set in the constructor, and
 * only the raw map can be replaced afterwards.
 */
package com.lanletix.android.inboxdollars.networking.events.attributionevents;

import com.lanletix.android.inboxdollars.models.AttributionProviders;

import java.util.Map;

/**
 * Posted when a given attribution provider has returned data.
 */

public class AttributionDataLoadedEvent {

    private String affiliateId;

    private String subAffiliateId;

    private String autoLoginId;

    private AttributionProviders provider;

    /**
     * Stores the map reference itself, so later changes made to that map by the poster show
     * through getAfResponseRaw.
     */
    private Map<String, String> afResponseRaw;

    /**
     * Stores the arguments as given with no null or consistency checks; a provider of NULL is
     * accepted like any other.
     */
    public AttributionDataLoadedEvent(String affiliateId, String subAffiliateId, String autoLoginId, AttributionProviders provider, Map<String, String> afResponseRaw) {
        this.affiliateId = affiliateId;
        this.subAffiliateId = subAffiliateId;
        this.autoLoginId = autoLoginId;
        this.provider = provider;
        this.afResponseRaw = afResponseRaw;
    }

    public String getAffiliateId() {
        return affiliateId;
    }

    public String getSubAffiliateId() {
        return subAffiliateId;
    }

    public String getAutoLoginId() {
        return autoLoginId;
    }

    public AttributionProviders getProvider() {
        return provider;
    }

    public Map<String, String> getAfResponseRaw() {
        return afResponseRaw;
    }

    /**
     * The only setter, so the raw response can be replaced after posting while the ids and
     * provider stay fixed.
     */
    public void setAfResponseRaw(Map<String, String> afResponseRaw) {
        this.afResponseRaw = afResponseRaw;
    }
}

package com.lanletix.android.inboxdollars.models;

/**
 * Defines the possible types of Attribution Providers
 */

public enum AttributionProviders {
    CAKE("cake"),
    APPSFLYER("appsflyer"),
    /**
     * The name is the text "null", not a Java null reference.
     */
    NULL("null");

    private String name;

    AttributionProviders(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

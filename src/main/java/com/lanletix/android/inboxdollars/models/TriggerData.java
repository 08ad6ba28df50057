/*
 * Pairs a trigger string with its payload string; both are fixed at construction, since the class
 * exposes only getters.
 */
package com.lanletix.android.inboxdollars.models;

public class TriggerData {
    private String trigger;
    private String payload;

    public TriggerData(String trigger, String payload) {
        this.trigger = trigger;
        this.payload = payload;
    }

    public String getPayload() {
        return payload;
    }

    public String getTrigger() {
        return trigger;
    }
}

/*
 * Holds a recent earning's label and amount as text, together with a recency flag.
 */
package com.lanletix.android.inboxdollars.models;

import java.io.Serializable;

public class RecentEarnings implements Serializable {


    private static final long serialVersionUID = -6167812833091711090L;
    private String label;
    private String amount;
    /**
     * Neither constructor nor any setter assigns this, so it reads false unless it is restored by
     * deserialization.
     */
    private boolean isRecent;


    public RecentEarnings() {
    }

    public RecentEarnings(String label, String amount) {
        this.label = label;
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    public String getLabel() {
        return label;
    }

    public boolean isRecent() {
        return isRecent;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}

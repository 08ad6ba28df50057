package com.lanletix.android.inboxdollars.models;

import java.io.Serializable;

/**
 * One row of the earnings lists: a label and a formatted amount (the shape of RecentEarnings).
 */
public class PaymentHistory implements Serializable {

    private String label;
    private String amount;

    public String getLabel() {
        return label;
    }

    public String getAmount() {
        return amount;
    }
}

/*
 * Prize result model holding a type code, a list of display strings and a numeric amount, read
 * from "type", "display_values" and "amount".
 */
package com.lanletix.android.inboxdollars.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserXPPrizeInfo extends BaseModel {

    /**
     * Compare getType() against these constants with equals; they are the raw single-letter codes
     * found in the "type" key.
     */
    public static final String TYPE_WON = "C";
    public static final String TYPE_LOST = "N";

    @SerializedName("type")
    private String type;

    @SerializedName("display_values")
    private List<String> displayValues;

    @SerializedName("amount")
    private double amount;

    public String getType() {
        return type;
    }

    public double getAmount() {
        return amount;
    }

    public List<String> getDisplayValues() {
        return displayValues;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setDisplayValues(List<String> displayValues) {
        this.displayValues = displayValues;
    }

    public void setType(String type) {
        this.type = type;
    }



}

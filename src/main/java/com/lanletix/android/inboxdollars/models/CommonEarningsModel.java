package com.lanletix.android.inboxdollars.models;

import java.io.Serializable;

/**
 * Model for a single earnings entry or category.<br/>
 * If {@link #isCategory} is true, then the model represents a category.
 */
public class CommonEarningsModel implements Serializable {

    /**
     * label to be displayed
     */
    private String label = "";

    /**
     * flag showing whether the earning is pending.
     */
    private boolean isPending;


    /**
     * amount to be displayed
     */
    private String amount = "";


    /**
     * <p>flag that represents whether the current model represents a category;</p>
     * <p>true -> if it is category model</p>
     * <p>false -> if it represents other type of elements</p>
     */
    private boolean isCategory;

    /**
     * <p>flag that represents whether the current model is a header.</p>
     */

    private boolean isHeader;

    /**
     * <p> id of the entry.
     */
    private int id;

    /**
     * <p>Flag that represents whether details are available for the earning.
     */
    private boolean isDetailsAvailable;

    /**
     * <p>Color of the earning.</p>
     */
    private int color;

    /**
     * Creates new instance of the CommonEarningsModel with given arguments
     *
     * @param label      the label Text
     * @param amount     the amount to be displayed
     * @param isCategory tells if the model should be considered category
     */
    public CommonEarningsModel(String label, String amount, boolean isCategory) {
        // Arguments are stored as given, so a null label or amount replaces the empty-string
        // default.
        this.label = label;
        this.amount = amount;
        // This constructor leaves id at 0, details unavailable and color at 0.
        this.isCategory = isCategory;
    }

    /**
     * Creates new instance of the CommonEarningsModel with given arguments
     *
     * @param label              the label Text
     * @param amount             the amount to be displayed
     * @param isCategory         tells if the model should be considered category
     * @param isDetailsAvailable true if details are available for the earning.
     * @param id                 id of the entry.
     * @param color              color of the earning.
     */
    public CommonEarningsModel(String label, String amount, boolean isCategory, boolean isDetailsAvailable, int id, int color) {
        this.label = label;
        this.amount = amount;
        this.isCategory = isCategory;
        this.id = id;
        this.isDetailsAvailable = isDetailsAvailable;
        this.color = color;

    }

    /**
     * Id is 0 unless it is set through the six-argument constructor or setId.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean getDetailsAvailable() {
        return isDetailsAvailable;
    }

    public void setDetailsAvailable(boolean detailsAvailable) {
        isDetailsAvailable = detailsAvailable;
    }

    /**
     * Label and amount have no setters; they change only through construction.
     */
    public String getLabel() {
        return label;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * Fixed at construction; unlike id and color, there is no setter.
     */
    public boolean isCategory() {
        return isCategory;
    }



    public boolean isPending() {
        return isPending;
    }

    /**
     * There is no range check; whatever int was passed in is returned as is.
     */
    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}

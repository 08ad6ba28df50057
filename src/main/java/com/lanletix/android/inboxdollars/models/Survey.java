/*
 * Describes one survey as Gson reads it from a response, with plain getters and setters and no
 * logic of its own. Fields without @SerializedName are matched on their own names, so
 * earning_amount, question_count and finish_location_id mirror snake_case keys directly.
 * SurveysList holds a list of these and scans it by id, type and completion flag.
 */
package com.lanletix.android.inboxdollars.models;

import com.google.gson.annotations.SerializedName;

/**
 * Response model of a single survey to display
 *
 *
 */
public class Survey {

    /**
     * Values expected in the "type" field. getTeltelinProfileAmount matches on
     * TYPE_TELTELIN_PROFILE.
     */
    public static final String TYPE_PROFILE = "profile";
    public static final String TYPE_WEB = "api";
    public static final String TYPE_TELTELIN_PROFILE = "teltelin_profile";

    private String type;
    private String url;

    private int id;
    private String name;
    /**
     * Amounts and counts stay as the strings in the JSON; nothing here parses them to numbers.
     */
    private String earning_amount;
    private String question_count;
    @SerializedName("is_complete")
    private boolean isComplete;
    private int finish_location_id;

    private String title;

    @SerializedName("sub_title")
    private String subTitle;

    @SerializedName("payout_text")
    private String payoutText;

    /**
     * Read from "payout_ps", so the field name and the JSON key differ; payoutText is the separate
     * field that SurveysList cuts at '$' for display amounts.
     */
    @SerializedName("payout_ps")
    private String payoutAmount;

    private String length;

    private boolean isFeatured;

    /**
     * Gson can build instances through this no-argument constructor, so any key missing from the
     * JSON leaves its field at the Java default of null, 0 or false.
     */
    public Survey() {
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getEarningAmount() {
        return earning_amount;
    }

    public int getFinishLocationId() {
        return finish_location_id;
    }

    public int getId() {
        return id;
    }

    public String getLength() {
        return length;
    }

    public String getName() {
        return name;
    }

    public String getPayoutAmount() {
        return payoutAmount;
    }

    public String getPayoutText() {
        return payoutText;
    }

    public String getQuestionCount() {
        return question_count;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public boolean isFeatured() {
        return isFeatured;
    }

    public void setEarningAmount(String earning_amount) {
        this.earning_amount = earning_amount;
    }

    public void setFeatured(boolean isFeatured) {
        this.isFeatured = isFeatured;
    }

    public void setFinishLocationId(int finish_location_id) {
        this.finish_location_id = finish_location_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setComplete(boolean isComplete) {
        this.isComplete = isComplete;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPayoutAmount(String payoutAmount) {
        this.payoutAmount = payoutAmount;
    }

    public void setPayoutText(String payoutText) {
        this.payoutText = payoutText;
    }

    public void setQuestionCount(String question_count) {
        this.question_count = question_count;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets only these six fields; type, url, title, subTitle, payoutText, payoutAmount and length
     * stay null and isFeatured stays false until their setters are called.
     */
    public Survey(int id, String name, String earning_amount, String question_count,
                  boolean isComplete, int finish_location_id) {
        this.id = id;
        this.name = name;
        this.earning_amount = earning_amount;
        this.question_count = question_count;
        this.isComplete = isComplete;
        this.finish_location_id = finish_location_id;
    }
}

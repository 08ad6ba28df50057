/*
 * Describes one item in a feed, with a type string, identifiers, texts, image URLs, payout text, a
 * list of goals and flags for featured and pending. Gson maps snake_case keys onto camel-case
 * fields. getSupportedTypes returns six of the seven TYPE_ constants, leaving out TYPE_TODO, so
 * code can test an item's type against that list.
 */
package com.lanletix.android.inboxdollars.models;

import com.google.gson.annotations.SerializedName;
import com.teltelin.swagbucksmobile.model.repository.model.response.GoalsService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SecondHomeInfoData implements Serializable {

    // -------------------------------------- type -----------------------------------------
    public static final String TYPE_OFFER = "offer";
    public static final String TYPE_TODO = "todo";
    public static final String TYPE_APP = "app";
    public static final String TYPE_GPS = "gps";
    public static final String TYPE_SURVEY = "survey";
    public static final String TYPE_ACTIVATION = "activation";
    public static final String TYPE_CHANNEL = "channel";

    // All item types except TYPE_TODO
    public static List<String> getSupportedTypes() {
        List<String> supportedTypes = new ArrayList<>();
        supportedTypes.add(TYPE_ACTIVATION);
        supportedTypes.add(TYPE_APP);
        supportedTypes.add(TYPE_GPS);
        supportedTypes.add(TYPE_OFFER);
        supportedTypes.add(TYPE_SURVEY);
        supportedTypes.add(TYPE_CHANNEL);
        return supportedTypes;
    }


    private String type;                // one of the TYPE_ constants
    private String code;
    private String description;
    @SerializedName("is_featured")
    private boolean featured;
    /**
     * Is 0 when the key is absent, because it is a primitive int.
     */
    @SerializedName("finish_location_id")
    private int finishLocationId;
    /**
     * Stays null when the data has no "goals" key, because the field has no initializer.
     */
    private ArrayList<GoalsService> goals;
    private String id;
    @SerializedName("image_size")
    private String imageSize;
    @SerializedName("image_url")
    private String imageUrl;
    /**
     * A separate key from image_url; the two values are stored independently.
     */
    @SerializedName("image_url_dynamic")
    private String imageUrlDynamic;
    @SerializedName("is_pending")
    private boolean isPending;
    /**
     * Both payout and payoutText are kept as received text; neither is parsed to a number.
     */
    private String payout;
    @SerializedName("payout_text")
    private String payoutText;
    /**
     * Unlike the other keys, this key is camel case, "placementID", matching the field name
     * exactly.
     */
    @SerializedName("placementID")
    private String placementID;
    private String status;
    private String subtitle;
    private String title;
    private String token;
    private String url;


    /**
     * Backed by the JSON key is_featured.
     */
    public boolean isFeatured() {
        return featured;
    }

    public boolean isPending() {
        return isPending;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    public void setFinishLocationId(int finishLocationId) {
        this.finishLocationId = finishLocationId;
    }

    public void setGoals(ArrayList<GoalsService> goals) {
        this.goals = goals;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageSize(String imageSize) {
        this.imageSize = imageSize;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageUrlDynamic(String imageUrlDynamic) {
        this.imageUrlDynamic = imageUrlDynamic;
    }

    public void setPayout(String payout) {
        this.payout = payout;
    }

    public void setPayoutText(String payoutText) {
        this.payoutText = payoutText;
    }

    public void setPending(boolean pending) {
        isPending = pending;
    }

    public void setPlacementID(String placementID) {
        this.placementID = placementID;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public int getFinishLocationId() {
        return finishLocationId;
    }

    public ArrayList<GoalsService> getGoals() {
        return goals;
    }

    public String getId() {
        return id;
    }

    public String getImageSize() {
        return imageSize;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageUrlDynamic() {
        return imageUrlDynamic;
    }

    public String getPayout() {
        return payout;
    }

    public String getPayoutText() {
        return payoutText;
    }

    public String getPlacementID() {
        return placementID;
    }

    public String getStatus() {
        return status;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getToken() {
        return token;
    }


    public String getUrl() {
        return url;
    }

}

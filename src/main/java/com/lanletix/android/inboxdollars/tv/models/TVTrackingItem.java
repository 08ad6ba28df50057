/*
 * Describes one tracking record: whether it concerns an ad or content, and whether it marks a
 * start, an end or a threshold. It also holds an id, a timestamp, a length and a tag id, all kept
 * as strings for JSON.
 */
package com.lanletix.android.inboxdollars.tv.models;

import com.google.gson.annotations.SerializedName;

public class TVTrackingItem {

    public enum Types {
        Ad, Content
    }

    public enum States {
        Start, End, Threshold
    }

    /**
     * The string fields start empty, so they hold null only when a setter or the JSON puts one
     * there.
     */
    @SerializedName("id")
    private String id = "";
    @SerializedName("timestamp")
    private String timestamp = "";
    @SerializedName("length")
    private String length = "";
    /**
     * type and state start null with the no-argument constructor; the two-argument one sets both.
     */
    @SerializedName("type")
    private Types type;
    @SerializedName("state")
    private States state;
    @SerializedName("tag_id")
    private String tagId = "";

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public TVTrackingItem() {

    }

    public TVTrackingItem(Types type, States state) {
        this.type = type;
        this.state = state;
    }

    public Types getType() {
        return type;
    }

    public void setType(Types type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public States getState() {
        return state;
    }

    public void setState(States state) {
        this.state = state;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }
}

/*
 * Holds the contents of one push notification: an int id, a separate string message id, the title
 * and message text, and two links, url and urlInternal. Its values come from the constructor or
 * the setters, and it is Serializable with a fixed version id.
 */
package com.lanletix.android.inboxdollars.models;

import java.io.Serializable;

public class PushNotification implements Serializable {

    private static final long serialVersionUID = -8286173711033754598L;

    private int id;
    private String message;
    private String title;
    private String url;
    private String urlInternal;
    private String messageID;

    /**
     * Five of the six parameters are Strings in a row, so swapping url and urlInternal, or title
     * and message, compiles without error; the body assigns the fields in a different order from
     * the parameters, but it sets each field exactly once.
     */
    public PushNotification(int id, String message, String title, String url, String urlInternal, String messageID) {
        this.id = id;
        this.url = url;
        this.urlInternal = urlInternal;
        this.message = message;
        this.title = title;
        this.messageID = messageID;


    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageID() {
        return messageID;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlInternal() {
        return urlInternal;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlInternal(String urlInternal) {
        this.urlInternal = urlInternal;
    }
}

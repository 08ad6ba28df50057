package com.lanletix.android.inboxdollars.networking.events;

/**
 * Posted when a request was answered with a session switch: the screen that made the request
 * (request code) renews the session, unless the failed call was the renewal itself (url).
 */
public class PlutoSwitchEvent {
    private final int requestCode;
    private final String url;
    private final int statusCode;

    public PlutoSwitchEvent(int requestCode, String url, int statusCode) {
        this.requestCode = requestCode;
        this.url = url;
        this.statusCode = statusCode;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getRequestId() {
        return requestCode;
    }

    public String getUrl() {
        return url;
    }

    public int getStatusCode() {
        return statusCode;
    }
}

// Stand-in for the Sense360 location-survey SDK's public API (its core is not in the tree and not served).
package com.talvato.android.quinoa.lib.surveys.external;

public class InvalidNotificationPrefsException extends Exception {
    public InvalidNotificationPrefsException(String message) {
        super(message);
    }
}

// Stand-in for the Urban Airship SDK (not served here): the instance made at take-off, with its push manager,
// analytics switch and contact.
package com.urbanairship;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.urbanairship.analytics.Analytics;
import com.urbanairship.contacts.Contact;
import com.urbanairship.push.PushManager;

public class UAirship {
    private static UAirship sShared;
    private static Context sApplicationContext;

    private final PushManager pushManager = new PushManager();
    private final Analytics analytics = new Analytics();
    private final Contact contact = new Contact();

    private UAirship() {
    }

    static synchronized UAirship takeOff(@NonNull Context applicationContext) {
        if (sShared == null) {
            sApplicationContext = applicationContext;
            sShared = new UAirship();
        }
        return sShared;
    }

    public static synchronized boolean isFlying() {
        return sShared != null;
    }

    @NonNull
    public static synchronized UAirship shared() {
        if (sShared == null) {
            throw new IllegalStateException("Take off must be called before shared()");
        }
        return sShared;
    }

    @NonNull
    public static Context getApplicationContext() {
        if (sApplicationContext == null) {
            throw new IllegalStateException("TakeOff must be called first.");
        }
        return sApplicationContext;
    }

    @NonNull
    public PushManager getPushManager() {
        return pushManager;
    }

    @NonNull
    public Analytics getAnalytics() {
        return analytics;
    }

    @NonNull
    public Contact getContact() {
        return contact;
    }
}

// Stand-in for Firebase's FirebaseApp (the Firebase SDKs the app uses are not served here): holds the
// application context the app starts it with; talks to no server.
package com.google.firebase;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FirebaseApp {
    private static FirebaseApp sDefault;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    @Nullable
    public static synchronized FirebaseApp initializeApp(@NonNull Context context) {
        if (sDefault == null) {
            Context app = context.getApplicationContext();
            sDefault = new FirebaseApp(app != null ? app : context);
        }
        return sDefault;
    }

    @NonNull
    public static synchronized FirebaseApp getInstance() {
        if (sDefault == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                    + "Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return sDefault;
    }

    @NonNull
    public Context getApplicationContext() {
        return applicationContext;
    }
}

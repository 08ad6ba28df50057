package com.teltelin.adsdk.storage;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class AdPreferences {

    private static final String SHARED_PREF = "teltelin-ad-shared-pref";

    // Shared preferences keys go here
    public static final String NCRAVE_TOKEN = "ncrave_token";
    public static final String CURRENT_LOC = "current_loc";

    private final Context mContext;
    private static AdPreferences sInstance = null;

    private AdPreferences(Context application) {
        mContext = application;
    }

    /**
     * The first call fixes the instance; later calls return it and ignore their argument.
     */
    public static AdPreferences create(Application application) {
        if (sInstance == null) {
            sInstance = new AdPreferences(application);
        }
        return sInstance;
    }

    private SharedPreferences getPreferences() {
        return mContext.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
    }

    public String get(String key) {
        // A key that was never saved reads back as an empty string, not null.
        return getPreferences().getString(key, "");
    }

    public void save(String key, String val) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(key, val);
        // apply() writes to disk in the background, but an immediate get() already sees the new
        // value.
        editor.apply();
    }
}

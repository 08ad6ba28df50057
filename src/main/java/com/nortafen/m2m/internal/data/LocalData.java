package com.nortafen.m2m.internal.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Small key/value storage for the SDK's analytics and A/B tests: one SharedPreferences file per
 * storage name.
 */
public class LocalData {
    private final Context context;

    public LocalData(Context context) {
        this.context = context.getApplicationContext();
    }

    private SharedPreferences prefs(String storage) {
        return context.getSharedPreferences(storage, Context.MODE_PRIVATE);
    }

    public int getInt(String storage, String key, int defaultValue) {
        return prefs(storage).getInt(key, defaultValue);
    }

    public void putInt(String storage, String key, int value) {
        prefs(storage).edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String storage, String key, boolean defaultValue) {
        return prefs(storage).getBoolean(key, defaultValue);
    }

    public void putBoolean(String storage, String key, boolean value) {
        prefs(storage).edit().putBoolean(key, value).apply();
    }

    public ArrayList<String> getStringArrayList(String storage, String key, ArrayList<String> defaultValue) {
        String stored = prefs(storage).getString(key, null);
        if (stored == null) return defaultValue;
        ArrayList<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(stored);
            for (int i = 0; i < array.length(); i++) list.add(array.getString(i));
        } catch (Exception e) {
            return defaultValue;
        }
        return list;
    }

    public void putStringArrayList(String storage, String key, ArrayList<String> value) {
        prefs(storage).edit().putString(key, new JSONArray(value).toString()).apply();
    }
}

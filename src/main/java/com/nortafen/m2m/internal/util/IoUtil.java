package com.nortafen.m2m.internal.util;

import android.content.Context;

import com.nortafen.m2m.internal.M2MServiceUtil;
import com.nortafen.m2m.internal.log.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Java serialization to files and byte arrays, and the saved list of API hosts.
 */
public class IoUtil {
    private static final String TAG = "inmarket." + IoUtil.class.getSimpleName();

    public static boolean serializeObject(File file, Object object) {
        try (ObjectOutputStream os = new ObjectOutputStream(new FileOutputStream(file))) {
            os.writeObject(object);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "serializeObject(" + file + ")", e);
            return false;
        }
    }

    public static byte[] serializeObject(Object object) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream os = new ObjectOutputStream(bos);
            os.writeObject(object);
            os.close();
            return bos.toByteArray();
        } catch (Exception e) {
            Log.e(TAG, "serializeObject()", e);
            return null;
        }
    }

    public static Object deserializeObject(File file) {
        if (!file.exists()) return null;
        try (ObjectInputStream is = new ObjectInputStream(new FileInputStream(file))) {
            return is.readObject();
        } catch (Exception e) {
            Log.e(TAG, "deserializeObject(" + file + ")", e);
            return null;
        }
    }

    public static Object deserializeObject(byte[] bytes) {
        if (bytes == null) return null;
        try (ObjectInputStream is = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return is.readObject();
        } catch (Exception e) {
            Log.e(TAG, "deserializeObject(bytes)", e);
            return null;
        }
    }

    public static ArrayList<String> loadUrlArray(Context context) {
        ArrayList<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(M2MServiceUtil.getSharedPrefs(context).getString("m2m-api-hosts", "[]"));
            for (int i = 0; i < array.length(); i++) list.add(array.getString(i));
        } catch (Exception e) {
            Log.w(TAG, "loadUrlArray()", e);
        }
        return list;
    }

    public static void saveUrlArray(Context context, ArrayList<String> urls) {
        M2MServiceUtil.getSharedPrefs(context).edit().putString("m2m-api-hosts", new JSONArray(urls).toString()).apply();
    }
}

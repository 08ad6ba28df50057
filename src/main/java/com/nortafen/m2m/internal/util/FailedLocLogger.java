/*
 * Keeps a list of UserLocation records in an app-private file as one Java-serialized ArrayList. A
 * single shared instance, bound to the first context passed in, reads the file on demand and
 * rewrites it whole. Additions run on ExecutorUtil's general pool as a read-append-write done
 * under one lock, so concurrent additions are not lost.
 */
package com.nortafen.m2m.internal.util;

import android.content.Context;

import com.nortafen.m2m.internal.data.UserLocation;
import com.nortafen.m2m.internal.log.Log;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public class FailedLocLogger {

    private static final String TAG = "inmarket." + FailedLocLogger.class.getSimpleName();

    /**
     * Name of the file in the app's private files directory; every read and write loads or
     * replaces the whole list.
     */
    private static final String FILENAME = "locationloc";
    private static FailedLocLogger instance = null;
    private Context context;
    private ArrayList<UserLocation> locations = null;
    /**
     * Guards the file; Java monitors are reentrant, so addLocation can hold it while
     * getFailedLocationLocs and _save take it again.
     */
    private Object lock = new Object();

    private FailedLocLogger(final Context c) {
        context = c;
    }

    private void _save(final ArrayList<UserLocation> list) {
        try {
            synchronized (lock) {
                // Mode 0 is Context.MODE_PRIVATE, which truncates the file, so the list written
                // replaces what was stored.
                FileOutputStream fos = context.openFileOutput(FILENAME, 0);
                ObjectOutputStream os = new ObjectOutputStream(fos);

                os.writeObject(list);
                os.close();
            }
            Log.v(TAG, "Success writing " + list.size() + " locations to '"
                  + FILENAME + "' to local storage directory");
        } catch (Exception e) {
            Log.e(TAG,"Error writing LocationLogger to " + StringUtil.asLiteral(FILENAME), e);
        }
    }

    /**
     * The first context wins; later calls return the same instance whatever context they pass.
     */
    public static synchronized FailedLocLogger logger(Context context) {
        if (instance == null) {
            instance = new FailedLocLogger(context);
        }
        return instance;
    }

    private void save(final ArrayList<UserLocation> list) {
        ExecutorUtil.executeTask(new Runnable() {

            @Override
            public void run() {
                _save(list);
            }
        });
    }

    public void addLocation(final UserLocation loc) {
        // Null locations are ignored and nothing is queued.
        if (loc != null) {
            ExecutorUtil.executeTask(new Runnable() {

                @Override
                public void run() {
                    synchronized (lock) {
                        ArrayList<UserLocation> failedLocs = getFailedLocationLocs();
                        failedLocs.add(loc);
                        _save(failedLocs);
                    }
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    public ArrayList<UserLocation> getFailedLocationLocs() {
        // Returns a new list on each call; a missing file, unreadable content or a null stored
        // list all give an empty list, with the error logged.
        ArrayList<UserLocation> list = new ArrayList<UserLocation>();
        synchronized (lock) {
            try {
                FileInputStream fis = context.openFileInput(FILENAME);
                ObjectInputStream is = new ObjectInputStream(fis);
                ArrayList<UserLocation> array = (ArrayList<UserLocation>)is.readObject();
                if (array != null) {
                    list.addAll(array);
                }
                is.close();
            } catch (FileNotFoundException e) {
                Log.e(TAG, "Exception: " + e.getLocalizedMessage());
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
            }
        }
        return list;
    }
}

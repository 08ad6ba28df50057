/*
 * Timber tree that sends each record to android.util.Log, picking e, w, i, d or v from the
 * priority Timber passes and dropping any other priority. LogI plants one instance when the forest
 * has no tree of this class.
 */
package com.nortafen.m2m.internal.log;

import timber.log.Timber;

public class AndroidLogTimberTree extends Timber.Tree {

    @Override
    public void log(int priority, String tag, String message, Throwable t) {
        // Log.ERROR through Log.VERBOSE equal the android.util.Log constants, so these labels
        // match the priorities Timber hands in.
        switch (priority) {
            case Log.ERROR:
                android.util.Log.e(tag, message, t);
                break;
            case Log.WARN:
                android.util.Log.w(tag, message, t);
                break;
            case Log.INFO:
                android.util.Log.i(tag, message, t);
                break;
            case Log.DEBUG:
                android.util.Log.d(tag, message, t);
                break;
            case Log.VERBOSE:
                android.util.Log.v(tag, message, t);
                break;
            default:
                break;
        }
    }
}

package com.nortafen.m2m.internal.data;

import android.os.Build;

/**
 * Constants shared by the SDK.
 */
public class M2mConstants {
    public static final boolean GTE_HONEYCOMB = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;

    /** Why the SDK (re)runs its publisher init. */
    public enum initReason {
        M2M_START,
        M2M_STOP,
        M2M_PUBLISHER_USER_ID,
        M2M_WAIT_FOR_READY,
        M2M_SCANSENSE
    }
}

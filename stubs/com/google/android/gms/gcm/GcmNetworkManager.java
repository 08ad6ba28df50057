// Stand-in for the GCM Network Manager (play-services-gcm is not served here): the result codes a task
// service returns; it schedules nothing.
package com.google.android.gms.gcm;

import android.content.Context;

public class GcmNetworkManager {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_RESCHEDULE = 1;
    public static final int RESULT_FAILURE = 2;

    private static GcmNetworkManager sInstance;

    private GcmNetworkManager() {
    }

    public static synchronized GcmNetworkManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GcmNetworkManager();
        }
        return sInstance;
    }
}

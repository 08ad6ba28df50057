/*
 * Decides whether the visit detector needs restarting because a foreground service has been
 * running for too long. The service's start time is read from a shared-preferences store under a
 * fixed key, and an absent key is taken to mean the service is not running. When the key is
 * present, the time elapsed since that start is measured with the injected TimeHelper clock and
 * compared against a threshold set at construction. Only when the elapsed time strictly exceeds
 * the threshold is VisitDetector.restart called.
 */
package com.talvato.android.quinoa.lib.visit.foregroundservice.detector;

import android.content.SharedPreferences;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.TimeConstants;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;
import com.talvato.android.quinoa.lib.visit.VisitDetector;

import androidx.annotation.VisibleForTesting;

public class ForegroundServiceDetectorTask {

    public final static String ARRIVAL_FOREGROUND_SERVICE_START_TIME_KEY = "start_time";
    public static final String ARRIVAL_FOREGROUND_SERVICE_FILES_STORE = "arrival_foreground_detector_file_store";
    /**
     * The default threshold is 3 * 60 * 60 = 10800 seconds, passed through
     * TimeConstants.MILLISECOND.fromSeconds.
     */
    public static final long DEFAULT_FOREGROUND_SERVICE_RUNNING_THRESHOLD_MS = TimeConstants.MILLISECOND.fromSeconds(3 * 60 * 60);

    @VisibleForTesting private final static Tracer TRACER = new Tracer(ForegroundServiceDetectorTask.class.getSimpleName());
    private final VisitDetector visitDetector;
    private final TimeHelper timeHelper;
    private final long serviceRunningTimeThresholdMs;

    public ForegroundServiceDetectorTask(VisitDetector visitDetector, final TimeHelper timeHelper, long serviceRunningTimeThresholdMs) {
        this.visitDetector = visitDetector;
        this.timeHelper = timeHelper;
        this.serviceRunningTimeThresholdMs = serviceRunningTimeThresholdMs;
    }

    /**
     * Compares now minus the start time against the threshold with a strict greater-than. For
     * example, with a threshold of 10800000, a start of 1000 and a now of 10801000, the elapsed
     * time is 10800000, which is not greater, so the result is false. A start time later than the
     * clock gives a negative elapsed time, which also returns false.
     */
    private boolean foregroundServiceRunningTooLong(long foregroundStartTime) {
        final long currentTimeInMills = timeHelper.getCurrentTimeInMills();
        final long foregroundServiceRunningTime = currentTimeInMills - foregroundStartTime;
        TRACER.trace("serviceRunningTime=" + foregroundServiceRunningTime + ",current Time=" + currentTimeInMills + ",service start time=" + foregroundStartTime);
        return foregroundServiceRunningTime > serviceRunningTimeThresholdMs;
    }

    public void checkAndRestartVisitDetector(final QuinoaContext quinoaContext) {
        final SharedPreferences sharedPreferences = quinoaContext.getSharedPreferences(ARRIVAL_FOREGROUND_SERVICE_FILES_STORE);
        // Because the key is checked first, the 0L default in getLong below is never used. A
        // missing key leads straight to the branch that leaves the detector alone.
        if (sharedPreferences.contains(ARRIVAL_FOREGROUND_SERVICE_START_TIME_KEY)) {
            // check if timeExceeds
            long foregroundStartTime = sharedPreferences.getLong(ARRIVAL_FOREGROUND_SERVICE_START_TIME_KEY, 0L);
            if (foregroundServiceRunningTooLong(foregroundStartTime)) {
                TRACER.trace("TravelAndArrivalForegroundService has been running > " + serviceRunningTimeThresholdMs + " ms. Restarting VD.");
                // restart visit detector
                visitDetector.restart();
            } else {
                TRACER.trace("TravelAndArrivalForegroundService has been running < " + serviceRunningTimeThresholdMs + " ms. Not restarting VD.");
            }
        } else {
            TRACER.trace("No key present and thus service is not running.");
        }
    }
}

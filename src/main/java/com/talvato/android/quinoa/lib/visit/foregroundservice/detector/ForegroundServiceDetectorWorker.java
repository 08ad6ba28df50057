/*
 * Runs as a WorkManager worker that performs a single foreground-service check. work builds a
 * ForegroundServiceDetectorTask from the library context and runs its check once. The run
 * threshold is read from the visit-detector configuration and falls back to the task's default
 * when no value is set.
 */
package com.talvato.android.quinoa.lib.visit.foregroundservice.detector;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.talvato.android.quinoa.lib.BaseSynchronousWorker;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.configuration.ConfigProvider;
import com.talvato.android.quinoa.lib.configuration.GeneralConfigType;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;
import com.talvato.android.quinoa.lib.visit.VisitDetector;
import com.talvato.android.quinoa.lib.visit.VisitDetectorBuilder;

public class ForegroundServiceDetectorWorker extends BaseSynchronousWorker {

    public final static String TAG = "ForegroundServiceDetectorWorker";

    public ForegroundServiceDetectorWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    public ForegroundServiceDetectorTask getForegroundServiceDetectorTask(QuinoaContext quinoaContext) {
        VisitDetector visitDetector = VisitDetectorBuilder.build(quinoaContext);

        // The Long default is returned when the "travelAndArrivalForegroundTimeoutMs" entry is
        // absent, and longValue unboxes whichever value comes back.
        long serviceRunningTimeThresholdMs =
                ConfigProvider.INSTANCE.getGeneralConfigValue(
                        GeneralConfigType.VISIT_DETECTOR,
                        "travelAndArrivalForegroundTimeoutMs",
                        Long.valueOf(ForegroundServiceDetectorTask.DEFAULT_FOREGROUND_SERVICE_RUNNING_THRESHOLD_MS)).longValue();

        return new ForegroundServiceDetectorTask(visitDetector, new TimeHelper(), serviceRunningTimeThresholdMs);
    }

    @Override
    public ListenableWorker.Result work(@NonNull WorkerParameters workerParameters) {
        QuinoaContext quinoaContext = getQuinoaContext();
        ForegroundServiceDetectorTask foregroundServiceDetectorTask = getForegroundServiceDetectorTask(quinoaContext);
        foregroundServiceDetectorTask.checkAndRestartVisitDetector(quinoaContext);
        // Returns success whether or not the detector was restarted, so WorkManager never retries
        // this work because of the check's outcome.
        return ListenableWorker.Result.success();
    }
}

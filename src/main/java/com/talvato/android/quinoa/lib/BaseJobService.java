/*
 * Base for JobScheduler jobs that check a service controller, log each run under a fresh UUID and
 * do the subclass work off the main thread. onStartJob assigns jobRunId, logs the start and starts
 * a thread that calls execute. execute either runs the job, calling rescheduleSelf first on the
 * legacy scheduler API and then doWork, or calls jobFinished without retry when running is not
 * allowed or anything fails. onStopJob logs and returns what stopWork decides. execute does not
 * call jobFinished after doWork returns.
 */
package com.talvato.android.quinoa.lib;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;
import android.util.Log;

import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.components.SensorConfigSettings;
import com.talvato.android.quinoa.lib.configuration.ConfigProvider;
import com.talvato.android.quinoa.lib.configuration.ConfigSettingsStatusResult;
import com.talvato.android.quinoa.lib.events.GeneralEventLogger;
import com.talvato.android.quinoa.lib.jobs.PeriodicServiceScheduler;
import com.talvato.android.quinoa.lib.jobs.PeriodicServiceSchedulerBuilder;
import com.talvato.android.quinoa.lib.jobs.SenseJobScheduler;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.VisibleForTesting;

/**
 * Base JobService that logs job records and runs the job's work on a separate thread.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
public abstract class BaseJobService extends JobService {

    public final Tracer tracer = new Tracer(this.getClass().getSimpleName());
    /**
     * Set in onStartJob and read by the logging on the worker thread and in onStopJob.
     */
    private String jobRunId;

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Failures here are traced, not thrown, so the service is still created.
            initSense360();
        } catch (Exception e) {
            tracer.traceError(e);
        }
    }

    /**
     * otherwise = 4 marks protected as the intended visibility outside tests.
     */
    @VisibleForTesting(otherwise = 4)
    public QuinoaContext getQuinoaContext() {
        return new QuinoaContext(getApplicationContext());
    }

    @VisibleForTesting(otherwise = 4)
    public ServiceController getServiceController(final QuinoaContext quinoaContext) {
        return ServiceControllerBuilder.build(quinoaContext);
    }

    @VisibleForTesting(otherwise = 4)
    public PeriodicServiceScheduler createPeriodicServiceScheduler() {
        return PeriodicServiceSchedulerBuilder.build(getQuinoaContext());
    }

    @VisibleForTesting
    public void initSense360() {
        Sense360Internal.init(getApplicationContext());
    }

    @VisibleForTesting(otherwise = 4)
    @Nullable
    public SensorConfigSettings loadConfig() {
        ConfigSettingsStatusResult configSettingsStatusResult = ConfigProvider.INSTANCE.getConfigSettingsStatusResult();
        // Returns null when no config status result is available yet.
        return configSettingsStatusResult != null ? configSettingsStatusResult.getSensorConfigSettings() : null;
    }

    private SdkManager sdkManager;

    public SdkManager getSdkManager() {
        // Created on first use and then reused; the check is not synchronized.
        if (sdkManager == null) {
            sdkManager = new SdkManager(getQuinoaContext());
        }
        return sdkManager;
    }

    @SuppressWarnings("SameParameterValue")
    public void logInterval(EventTypes eventType, String jobId, String methodName) {
        // Reads the interval since the start time last saved for jobId before saving now, so each
        // call measures from the previous one.
        long realServiceStartInterval = getSdkManager().getRealServiceStartInterval(jobId);
        tracer.trace("Elapsed time since last " + jobId + " service start: " + realServiceStartInterval);
        GeneralEventLogger.INSTANCE.logNoLoc(eventType, jobId, methodName,  String.valueOf(realServiceStartInterval));
        getSdkManager().saveRealServiceStartTime(jobId);
    }

    @SuppressWarnings("SameParameterValue")
    private void logRecord(EventTypes eventType, String methodName, String className, String error) {
        try {
            Map<String, String> metaData = new HashMap<>();
            metaData.put("job_type", "JobService");
            metaData.put("job_run_id", className);
            metaData.put("error_message", error);
            getGeneralEventLogger().logNoLoc(eventType, this.getClass(), methodName, metaData);
        } catch (Exception e) {
            Log.e(this.getClass().getSimpleName(), "logRecordFailed: " + e.getMessage());
        }
    }

    @VisibleForTesting(otherwise = 4)
    public void logResultRecord(boolean success) {
        try {
            Map<String, String> metaData = new HashMap<>();
            metaData.put("job_type", "JobService");
            metaData.put("job_run_id", jobRunId);
            metaData.put("error_message", null);
            metaData.put("success", Boolean.toString(success));
            getGeneralEventLogger().logNoLoc(EventTypes.SERVICE_RESULT, this.getClass(), "doWork", metaData);
        } catch (Exception e) {
            Log.e(this.getClass().getSimpleName(), "logRecordFailed: " + e.getMessage());
        }
    }

    public GeneralEventLogger getGeneralEventLogger() {
        return GeneralEventLogger.INSTANCE;
    }

    @Override
    public boolean onStartJob(final JobParameters jobParams) {
        tracer.trace("onStartJob");
		try {
            // Each start gets a new UUID, so all records of one run share one id.
            jobRunId = generateJobId();
        	logRecord(EventTypes.SERVICE_START, "onStartJob", jobRunId, null);
			// A plain new thread runs the work, so onStartJob returns at once on the main thread.
			new Thread(new Runnable() {
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
                @Override
                public void run() {
                    BaseJobService.this.execute(jobParams);
                }
            }).start();
			// Return "true" to indicate that we will be starting work
            return true;
        } catch (Exception e) {
        	// If setup fails before the thread starts, false tells the system no work is running
        	// for this job.
        	logRecord(EventTypes.SERVICE_ERROR, "onStartJob", jobRunId, e.getMessage());
        	tracer.traceError(e);
            return false;
        }
	}
	
	@VisibleForTesting
    public void execute(final JobParameters jobParams) {
        try {
            QuinoaContext qContext = getQuinoaContext();
            ServiceController controller = getServiceController(qContext);
            // Only the presence of the "LogDeviceInfoAndCheckSdkState" key in the extras is
            // checked, not its value; such jobs run even when the controller reports the service
            // unavailable.
            if (controller.serviceIsAvailableForRunning()
                    || jobParams.getExtras().containsKey("LogDeviceInfoAndCheckSdkState")) {

                SenseJobScheduler jobScheduler = SenseJobScheduler.buildForPeriodicServices(getQuinoaContext());
                // On the legacy API the next run is queued before doWork, so it is in place even
                // if doWork throws.
                if (jobScheduler.shouldUseLegacyJobSchedulerApi())
                    rescheduleSelf(jobParams);
            	doWork(jobParams);
                // Finish is logged once doWork returns; the job stays open here until jobFinished
                // is called.
                logRecord(EventTypes.SERVICE_FINISH, "execute", jobRunId, null);
            } else {
                logRecord(EventTypes.SERVICE_SKIP, "execute", jobRunId, null);
                // false asks the system not to retry this skipped job.
                jobFinished(jobParams, false);
            	tracer.traceWarning("Skipping task execution because Sense360 is not available to run.");
            }
        } catch (IncompatibleClassChangeError e) {
            logRecord(EventTypes.SERVICE_ERROR, "execute", jobRunId, e.getMessage());
            tracer.traceError(new Exception(e));
            jobFinished(jobParams, false);
        } catch (Exception e) {
            logRecord(EventTypes.SERVICE_ERROR, "execute", jobRunId, e.getMessage());
            tracer.traceError(e);
            jobFinished(jobParams, false);
        }
    }

    @VisibleForTesting
    public void setJobRunIdForTesting(String jobRunId) {
        this.jobRunId = jobRunId;
    }

    @VisibleForTesting
    public String generateJobId() {
        return UUID.randomUUID().toString();
    }

    @Override
    public boolean onStopJob(final JobParameters jobParams) {
        tracer.trace("onStopJob");
        try {
        	 logRecord(EventTypes.SERVICE_DESTROY, "onStopJob", jobRunId, null);
            return stopWork(jobParams);
        } catch (Exception e) {
        	logRecord(EventTypes.SERVICE_ERROR, "onStopJob", jobRunId, e.getMessage());
            tracer.traceError(e);
        }
        return false;
    }

    /**
     * Called from onStopJob; its result is what onStopJob returns.
     *
     * @param jobParameters job parameters from onStopJob
     * @return true to have the job rescheduled, false otherwise
     */
    public abstract boolean stopWork(JobParameters jobParameters);

    /**
     * Subclasses override this method to do the work specific to their job.
     * Called from execute on a separate thread.
     *
     * @param jobParameters job parameters from onStartJob
     */
    public abstract void doWork(JobParameters jobParameters);

    /**
     * Reschedules the job; called before doWork when the legacy job scheduler API is in use.
     *
     * @param jobParameters job parameters from onStartJob
     */
    public abstract void rescheduleSelf(JobParameters jobParameters);
}

/*
 * WorkManager worker that runs one upload of stored survey notification events. work reads the
 * data collection verification flag from the input data, defaulting to false. It then builds a
 * fresh NotificationEventUploaderTask with new collaborators and runs it synchronously on the
 * worker's thread.
 */
package com.talvato.android.quinoa.lib.surveys;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.talvato.android.quinoa.lib.BaseSynchronousWorker;
import com.talvato.android.quinoa.lib.errors.HttpExceptionHandler;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;
import com.talvato.android.quinoa.lib.users.UserDataManager;

public class NotificationEventUploaderWorker extends BaseSynchronousWorker {

    public final static String TAG = "NotificationEventUploaderWorker";

    public NotificationEventUploaderWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Each call creates new managers and helpers, and tests can override it to supply a stubbed
     * task.
     */
    public NotificationEventUploaderTask getNotificationEventUploaderTask() {
        final UserDataManager userDataManager = new UserDataManager(getQuinoaContext());
        return new NotificationEventUploaderTask(getQuinoaContext(), userDataManager,
                new SurveyNotificationEventsManager(getQuinoaContext(), new TimeHelper()), new HttpExceptionHandler(),
                new SurveyApiHelper());
    }

    @Override
    public ListenableWorker.Result work(WorkerParameters workerParams) {
        boolean data_collection_verification_mode = workerParams.getInputData()
                .getBoolean("data_collection_verification_extra", false);
        getNotificationEventUploaderTask().uploadNotificationEvents(data_collection_verification_mode);
        // Reports success even when the upload fails. The task catches its own exceptions and
        // leaves unsent events stored for the next run, instead of asking WorkManager to retry.
        return ListenableWorker.Result.success();
    }
}

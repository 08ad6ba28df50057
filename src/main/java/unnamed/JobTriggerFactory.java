/*
 * Builds a JobInfo.TriggerContentUri from a content URI and its flags in one static call.
 */
package unnamed;

import android.app.job.JobInfo;
import android.net.Uri;

public final class JobTriggerFactory {

    public static JobInfo.TriggerContentUri createTriggerContentUri(final Uri uri, final int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }
}

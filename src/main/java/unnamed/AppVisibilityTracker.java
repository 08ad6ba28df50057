/*
 * Counts started activities across the app and reports visibility changes to one weakly held
 * listener. The count moving from 0 to 1 reports foreground, and falling to 0 reports background.
 * Both directions share lastEventMillis, so a change within FOREGROUND_TIMEOUT_MS of the last
 * reported one is swallowed. All state is static and shared by every caller.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.joda.time.DateTime;

/**
 * Class used to track the app's state:
 * Whether it is in background or in foreground
 *
 */

public class AppVisibilityTracker {

    public interface AppVisibilityListener {
        void onAppForeground();

        void onAppBackground();
    }

    public static final int FOREGROUND_TIMEOUT_MS = 1000;

    /**
     * Time of the last reported event only; swallowed transitions do not move it.
     */
    public static long lastEventMillis;
    public static int startedCount;
    /**
     * Held weakly, so once the listener is collected, events are dropped without notice.
     */
    public static WeakReference<AppVisibilityListener> listener;

    public static int getStartedCount() {
        return startedCount;
    }

    public static void onActivityStarted(FragmentActivity activity) {
        startedCount++;
        if (startedCount == 1) {
            long now = DateTime.now().getMillis();
            // Example: background is reported at 5000 ms. A restart at 5800 ms is not past 5000 +
            // 1000, so no foreground callback fires and lastEventMillis stays 5000.
            if (now > lastEventMillis + FOREGROUND_TIMEOUT_MS) {
                lastEventMillis = now;
                Reference<AppVisibilityListener> reference = listener;
                if (reference != null) {
                    AppVisibilityListener current = reference.get();
                    if (current != null) {
                        current.onAppForeground();
                    }
                }
            }
        }
    }

    public static void onActivityStopped(FragmentActivity activity) {
        // The count is only meaningful if every stop follows a matching start.
        startedCount--;
        if (startedCount == 0) {
            long now = DateTime.now().getMillis();
            if (now > lastEventMillis + FOREGROUND_TIMEOUT_MS) {
                lastEventMillis = now;
                Reference<AppVisibilityListener> reference = listener;
                if (reference != null) {
                    AppVisibilityListener current = reference.get();
                    if (current != null) {
                        current.onAppBackground();
                    }
                }
            }
        }
    }

    public static void setListener(AppVisibilityListener appVisibilityListener) {
        // Replaces any earlier listener; only one is held at a time.
        listener = new WeakReference<>(appVisibilityListener);
    }
}

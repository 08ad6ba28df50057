package unnamed;

import android.app.Activity;

/**
 * Posted when the main activity starts.
 */
public class ActivityStartedEvent {
    private final Activity activity;

    public ActivityStartedEvent(Activity activity) {
        this.activity = activity;
    }
}

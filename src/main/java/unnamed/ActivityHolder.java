/*
 * Wraps one Activity reference in a mutable public field with a getter.
 */
package unnamed;

import android.app.Activity;

public class ActivityHolder {
    public Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}

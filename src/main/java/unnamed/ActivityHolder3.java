/*
 * Keeps one Activity in a public, mutable field and returns it through a getter.
 */
package unnamed;

import android.app.Activity;

public class ActivityHolder3 {
    public Activity activity;

    public ActivityHolder3(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return this.activity;
    }
}

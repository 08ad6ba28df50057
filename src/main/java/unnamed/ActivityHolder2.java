/*
 * Keeps one MainActivity reference in a public, mutable field and returns it from a getter.
 */
package unnamed;

import com.lanletix.android.inboxdollars.ui.activities.MainActivity;

public class ActivityHolder2 {
    public MainActivity activity;

    public ActivityHolder2(MainActivity activity) {
        this.activity = activity;
    }

    public MainActivity getActivity() {
        return activity;
    }
}

/*
 * Holds the MainActivity given at construction and returns that same reference from getActivity.
 */
package unnamed;

import com.lanletix.android.inboxdollars.ui.activities.MainActivity;

public class MainActivityHolder {
    public MainActivity activity;

    public MainActivityHolder(MainActivity activity) {
        this.activity = activity;
    }

    public MainActivity getActivity() {
        return activity;
    }
}

package unnamed;

import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;

import java.lang.ref.WeakReference;

/**
 * Button listener of the "session expired" dialog: any button logs the member out, back to the
 * start screen. Holds the activity weakly, like the dialog manager holds its dialog.
 */
public class SessionExpiredListener implements MessageDialogFragment.OnDialogButtonListener {

    private final WeakReference<BaseActivity> activityRef;

    public SessionExpiredListener(BaseActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onButtonClick(int id) {
        BaseActivity activity = activityRef.get();
        if (activity != null) {
            activity.logout("");
        }
    }
}

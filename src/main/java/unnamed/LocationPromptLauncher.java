package unnamed;

import android.content.Intent;

import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.lanletix.android.inboxdollars.ui.activities.LocationPromptActivity;

import java.lang.ref.WeakReference;

/**
 * The location permission prompt as a {@link ScreenQueue} entry: when its turn comes it opens
 * {@link LocationPromptActivity} over the main screen (which goes on to the background location
 * prompt where that applies).
 */
public class LocationPromptLauncher extends WeakCallbackHolder {

    /** Shown before the other queued prompts. */
    public static final int PRIORITY = 10;

    public WeakReference<BaseActivity> activityRef;

    @Override
    public int getTitleResId() {
        return PRIORITY;
    }

    @Override
    public int getMenuResId() {
        return 1;
    }

    @Override
    public void attachTo(BaseActivity activity, BaseFragment fragment) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void refresh() {
        super.refresh();
        BaseActivity activity = activityRef == null ? null : activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            activity.startActivity(new Intent(activity, LocationPromptActivity.class));
        }
    }
}

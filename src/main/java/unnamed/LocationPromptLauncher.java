package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.lanletix.android.inboxdollars.ui.activities.LocationPromptActivity;

import java.lang.ref.WeakReference;

/**
 * ScreenQueue entry that opens the location permission prompt (LocationPromptActivity) over the
 * main screen when its turn comes.
 */
public class LocationPromptLauncher extends WeakCallbackHolder {

    public WeakReference<BaseActivity> activityRef;

    @Override
    public void attachTo(BaseActivity activity, BaseFragment fragment) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public int getTitleResId() {
        // Ahead of the rating and cross-promo screens.
        return 10;
    }

    @Override
    public int getMenuResId() {
        return 1;
    }

    @Override
    public void refresh() {
        super.refresh();
        Activity activity = activityRef == null ? null : activityRef.get();
        if (activity == null) {
            activity = InboxDollarsApplication.appContext.getCurrentActivity();
        }
        if (activity != null && !activity.isFinishing()) {
            activity.startActivity(new Intent(activity, LocationPromptActivity.class));
        }
    }
}

/*
 * Opens the support center web page as a fragment. handlePath takes enabled, visible and pinned
 * from params, defaulting each to true. It works out whether the new screen may be deleted, builds
 * a WebViewFragment through createFragment and passes it to the navigator, then logs a screen
 * view. withContext returns a fresh instance holding an application context, which createFragment
 * uses to look up the title string.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;
import com.lanletix.android.inboxdollars.ui.more.MoreFragment;

public class SupportCenterAction implements PreferenceValueFactory {

    /**
     * Starts as the application instance; withContext gives new instances the application context
     * of the Context passed in.
     */
    public Context context = InboxDollarsApplication.appContext;

    @Override
    public void handlePath(SharedPreferences preference, String key, @Nullable PreferenceFlags params, @Nullable Bundle bundle) {
        boolean enabled = true;
        boolean visible = true;
        boolean pinned = true;

        if (params != null) {
            enabled = params.getEnabled();
            visible = params.getVisible();
            pinned = params.getPinned();
        }

        // Stays true unless the current activity is a FragmentActivity whose top fragment is a
        // MoreFragment; opened over that screen, canDelete is false.
        boolean canDelete = true;

        Activity activity = InboxDollarsApplication.appContext.getCurrentActivity();
        if (activity instanceof FragmentActivity) {
            canDelete = !(InboxDollarsApplication.appContext.findTopFragment((FragmentActivity) activity) instanceof MoreFragment);
        }
        BaseFragment fragment = createFragment(preference, key, bundle);
        BusProvider.getNavigator().showFragment(fragment, enabled, visible, pinned, canDelete);
        InboxDollarsApplication.appContext.logScreenView(InboxDollarsApplication.appContext.getString(R.string.support_center_analytics_page));
    }

    @Override
    public PreferenceValueFactory withContext(Context context) {
        SupportCenterAction action = new SupportCenterAction();
        // Keeps the application context rather than the passed one, so an activity passed in is
        // not kept by the action.
        action.context = context.getApplicationContext();
        return action;
    }
    @Override
    public BaseFragment createFragment(SharedPreferences preference, String key, @Nullable Bundle bundle) {
        Bundle arguments = new Bundle();
        arguments.putString("title_for_action_bar", context.getString(R.string.support_center));
        arguments.putString("url", "https://support.example");
        arguments.putBoolean("in_more_menu", true);
        arguments.putInt("app_channel_index", 37);
        return WebViewFragment.newInstance(arguments);
    }
}

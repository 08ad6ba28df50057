/*
 * Opens the account settings page as a web view fragment when the profile preference path is
 * handled. handlePath reads the display flags and checks whether the current activity's top
 * fragment is a MoreFragment. It then passes the built fragment and those values to BusProvider's
 * showFragment. createFragment builds the fragment's arguments from the caller's bundle plus fixed
 * profile keys.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;
import com.lanletix.android.inboxdollars.ui.more.MoreFragment;

/**
 * Creates my profile fragment
 */

public class MyProfileHandler implements PreferenceValueFactory {

    @Override
    public void handlePath(SharedPreferences sharedPreferences, String key, @Nullable PreferenceFlags flags, @Nullable Bundle bundle) {
        // Without flags the fragment is enabled, visible and pinned.
        boolean isEnabled = true;
        boolean isVisible = true;
        boolean isPinned = true;

        if (flags != null) {
            isEnabled = flags.getEnabled();
            isVisible = flags.getVisible();
            isPinned = flags.getPinned();
        }

        final InboxDollarsApplication app = InboxDollarsApplication.instance;
        final Activity currentActivity = app.getCurrentActivity();
        // Becomes false only when the current activity is a FragmentActivity whose top fragment is
        // a MoreFragment; any other activity, or none, leaves it true.
        boolean checkForMoreFragment = true;

        if (currentActivity instanceof FragmentActivity) {
            final Fragment topFragment = app.findTopFragment((FragmentActivity) currentActivity);
            if (topFragment instanceof MoreFragment) {
                checkForMoreFragment = false;
            }
        }
        BusProvider.getInstance().showFragment(createFragment(sharedPreferences, key, bundle), isEnabled, isVisible, isPinned, checkForMoreFragment);
    }

    @Override
    public PreferenceValueFactory withContext(Context context) {
        return new MyProfileHandler();
    }

    @Override
    public BaseFragment createFragment(SharedPreferences sharedPreferences, String key, @Nullable Bundle data) {
        final Bundle bundle = new Bundle();
        // The caller's entries are copied first, so the fixed keys below replace any that have the
        // same names.
        if (data != null) {
            bundle.putAll(data);
        }

        bundle.putString("title_for_action_bar",
                InboxDollarsApplication.instance.getString(R.string.my_profile));
        bundle.putString("url", RemoteConfig.getInstance().buildUrl(AppConfig.accountSettingsPath(), true));
        bundle.putBoolean("EXTRA_REQUIRES_SESSION", true);
        bundle.putBoolean("in_more_menu", true);
        bundle.putInt("app_channel_index", ChannelIndices.PROFILE_CHANNEL);

        return WebViewFragment.newInstance(bundle);
    }
}

/*
 * Opens the search-and-earn web page as a fragment through the bus. createFragment builds a
 * WebViewFragment whose arguments are a copy of the caller's extras plus fixed entries. handlePath
 * resolves the display flags and whether the request comes from outside the More screen, then
 * passes the fragment to showFragment.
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

public class SearchPagePreferenceFactory implements PreferenceValueFactory {

    @Override
    public void handlePath(SharedPreferences preferences, String preferenceKey, @Nullable PreferenceFlags flags, @Nullable Bundle arguments) {
        boolean enable = flags != null ? flags.getEnabled() : true;
        boolean visible = flags != null ? flags.getVisible() : true;
        // Unlike enable and visible, pinning defaults to true when no flags are given.
        boolean pin = flags != null ? flags.getPinned() : true;
        InboxDollarsApplication application = InboxDollarsApplication.appContext;
        Activity currentActivity = application.getCurrentActivity();
        // Stays true unless the current activity is a FragmentActivity whose top fragment is a
        // MoreFragment. A null activity or one that is not a FragmentActivity counts as outside.
        boolean outsideMoreScreen = true;
        if (currentActivity instanceof FragmentActivity) {
            if (application.findTopFragment((FragmentActivity) currentActivity) instanceof MoreFragment) {
                outsideMoreScreen = false;
            }
        }
        BusProvider.getInstance().showFragment(createFragment(preferences, preferenceKey, arguments), enable, visible, pin, outsideMoreScreen);
    }

    @Override
    public PreferenceValueFactory withContext(Context context) {
        // The context is unused; a new factory is returned each time.
        return new SearchPagePreferenceFactory();
    }

    @Override
    public BaseFragment createFragment(SharedPreferences preferences, String preferenceKey, @Nullable Bundle arguments) {
        Bundle fragmentArguments = new Bundle();
        if (arguments != null) {
            // Caller arguments are copied first, so the fixed keys written below override any
            // caller values with the same names.
            fragmentArguments.putAll(arguments);
        }
        fragmentArguments.putString("title_for_action_bar", InboxDollarsApplication.appContext.getString(R.string.search_fragment_name));
        // The full page URL is built by RemoteConfig from the relative /search-and-earn path.
        fragmentArguments.putString("url", RemoteConfig.getInstance().buildUrl("/search-and-earn", true));
        fragmentArguments.putBoolean("EXTRA_REQUIRES_SESSION", true);
        fragmentArguments.putBoolean("show_xp_progress", true);
        fragmentArguments.putBoolean("in_more_menu", true);
        fragmentArguments.putInt("app_channel_index", 6);
        return WebViewFragment.newInstance(fragmentArguments);
    }
}

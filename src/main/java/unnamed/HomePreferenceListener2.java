/*
 * Navigation handler for the home destination. handlePath asks createFragment for either the
 * daily-list fragment or the plain home fragment, then passes it with display flags to the
 * navigator obtained from BusProvider.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.ui.home.HomeFragment;

public class HomePreferenceListener2 implements PreferenceValueFactory {
    @Override
    public void handlePath(SharedPreferences prefs, String key, @Nullable PreferenceFlags flags, @Nullable Bundle args) {
        // With no flags the fragment is shown enabled, visible and not pinned. When flags are
        // given, all three values come from them.
        boolean enabled = true;
        boolean visible = true;
        boolean pinned = false;
        if (flags != null) {
            enabled = flags.getEnabled();
            visible = flags.getVisible();
            pinned = flags.getPinned();
        }
        BusProvider.getNavigator().showFragment(createFragment(prefs, key, args), enabled, visible, pinned);
    }

    @Override
    public PreferenceValueFactory withContext(Context context) {
        // Returns a new handler and ignores the context, because the class keeps no state.
        return new HomePreferenceListener2();
    }

    @Override
    public BaseFragment createFragment(SharedPreferences prefs, String key, @Nullable Bundle args) {
        // Either daily flag being true selects the DailyListFragment screen. Missing flags default to
        // false, which gives HomeFragment. prefs and key are not consulted.
        if (InboxDollarsApplication.appContext.getPreferences().getBoolean("is_daily_list_active", false) || InboxDollarsApplication.appContext.getPreferences().getBoolean("is_daily_goals_active", false)) {
            return DailyListFragment.Companion.newInstance(args);
        }
        return HomeFragment.newInstance(args);
    }
}

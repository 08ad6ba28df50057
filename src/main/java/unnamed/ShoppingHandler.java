/*
 * Opens the shopping web page. handlePath turns the optional flags into enabled, visible and
 * pinned values, builds the screen through createFragment and passes both to the navigator.
 * createFragment fills a Bundle with the remote-config shopping URL, the action bar title and
 * display flags, then creates a WebViewFragment from it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;

public class ShoppingHandler implements PreferenceValueFactory {

    @Override
    public void handlePath(SharedPreferences preferences, String preferenceKey,
                                @Nullable  PreferenceFlags flags, @Nullable Bundle bundle) {
        // Defaults used when flags is null: enabled and visible, not pinned.
        boolean enabled = true;
        boolean visible = true;
        boolean pinned = false;

        if (flags != null) {
            enabled = flags.getEnabled();
            visible = flags.getVisible();
            pinned = flags.getPinned();
        }

        BusProvider.getNavigator().showFragment(createFragment(preferences, preferenceKey, bundle), enabled, visible, pinned);
    }

    @Override
    public PreferenceValueFactory withContext(Context context) {
        // The context is unused; the handler has no state, so a new one is returned.
        return new ShoppingHandler();
    }

    @Override
    public BaseFragment createFragment(SharedPreferences preferences, String preferenceKey, @Nullable Bundle bundle) {
        // A caller's bundle is written to directly: its other keys stay, and the keys below
        // overwrite any with the same names. A null bundle gets a fresh one.
        if (bundle == null) {
            bundle = new Bundle();
        }
        // The URL is looked up from remote config on every call rather than cached.
        bundle.putString("url", RemoteConfig.getInstance().getUrl("/shopping", true));
        bundle.putString("title_for_action_bar", InboxDollarsApplication.appContext.getString(R.string.shopping));
        bundle.putBoolean("EXTRA_REQUIRES_SESSION", true);
        bundle.putBoolean("show_xp_progress", true);
        bundle.putBoolean("in_more_menu", true);
        bundle.putInt("app_channel_index", 47);
        return WebViewFragment.newInstance(bundle);
    }
}

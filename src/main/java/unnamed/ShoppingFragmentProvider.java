/*
 * Opens the shopping web page as a fragment. handlePath reads the optional enabled, visible and
 * pinned flags, builds a WebViewFragment through createFragment and passes it to the bus's
 * showFragment. createFragment fills the argument bundle with the remote-config shopping URL, the
 * localized title and several fixed flags before creating the fragment.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;

public class ShoppingFragmentProvider implements PreferenceValueFactory {
    @Override
    public void handlePath(SharedPreferences preferences, String key, @Nullable PreferenceFlags valuePreferencesFlags, @Nullable Bundle arguments) {
        // Defaults when no flags are given: enabled, visible and not pinned.
        boolean isEnable = true;
        boolean isVisible = true;
        boolean isPinned = false;

        if (valuePreferencesFlags != null) {
            isEnable = valuePreferencesFlags.getEnabled();
            isVisible = valuePreferencesFlags.getVisible();
            isPinned = valuePreferencesFlags.getPinned();
        }

        // createFragment runs on every call, so each call shows a new fragment instance.
        BusProvider.getBus().showFragment(createFragment(preferences, key, arguments), isEnable, isVisible, isPinned);
    }

    @Override
    public PreferenceValueFactory withContext(Context context) {
        // The context is not used here; each call returns a new provider that holds no state.
        return new ShoppingFragmentProvider();
    }

    @Override
    public BaseFragment createFragment(SharedPreferences preferences, String key, @Nullable Bundle arguments) {
        // A caller's bundle is filled in place, so any existing entries under these keys are
        // overwritten and the caller sees the changes; a null bundle is replaced by a new one.
        if (arguments == null) {
            arguments = new Bundle();
        }
        arguments.putString("url",
                RemoteConfig.getInstance().getUrl("/shopping", true));
        arguments.putString("title_for_action_bar",
                InboxDollarsApplication.appContext.getString(R.string.shopping));
        arguments.putBoolean("EXTRA_REQUIRES_SESSION", true);
        arguments.putBoolean("show_xp_progress", true);
        arguments.putInt("app_channel_index", 47);
        arguments.putBoolean("in_more_menu", true);
        return WebViewFragment.newInstance(arguments);
    }
}

/*
 * Maps a preference key to a screen and hands it to the navigator with display flags. It keeps no
 * state, so every instance behaves the same.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;

/**
 * Shows the fragment that HomePreferenceListener creates, using the flags passed to
 * handlePath.
 */
public class LegacyFragmentHandler implements PreferenceValueFactory {

    @Override
    public void handlePath(SharedPreferences preferences, String preferenceKey,
                                @Nullable PreferenceFlags flags, @Nullable Bundle bundle) {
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
        // Ignores the given context; createFragment always binds its helper to the application
        // context instead.
        return new LegacyFragmentHandler();
    }

    @Override
    public BaseFragment createFragment(SharedPreferences preferences, String preferenceKey, @Nullable Bundle bundle) {
        // Builds a new HomePreferenceListener on every call and returns whatever fragment it
        // creates for the key.
        return new HomePreferenceListener().withContext(InboxDollarsApplication.appContext).createFragment(preferences, preferenceKey, bundle);
    }
}

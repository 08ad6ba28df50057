/*
 * Preference handler that shows the settings screen. handlePath posts a SettingsFragment built
 * from the given arguments to the bus, using the optional flags for its enabled, visible and
 * selected state.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lanletix.android.inboxdollars.ui.fragments.SettingsFragment;

public class SettingsTab implements PreferenceValueFactory {
    @Override
    public void handlePath(
        final SharedPreferences preferences,
        final String key,
        @Nullable PreferenceFlags flags,
        @Nullable final Bundle args
    ) {
        // Defaults used when flags is null: enabled, visible, not selected.
        boolean isEnabled = true;
        boolean isVisible = true;
        boolean isSelected = false;

        if(flags != null) {
            isEnabled = flags.getEnabled();
            isVisible = flags.getVisible();
            isSelected = flags.getPinned();
        }
        BusProvider.getBus().showFragment(createFragment(preferences, key, args), isEnabled, isVisible, isSelected);
    }

    @Override
    public PreferenceValueFactory withContext(Context context) {
        // The class keeps no state, so the context is ignored and a fresh instance is returned.
        return new SettingsTab();
    }

    @Override
    public BaseFragment createFragment(
        final SharedPreferences preferences,
        final String key,
        @Nullable final Bundle args
    ) {
        return SettingsFragment.newInstance(args);
    }
}

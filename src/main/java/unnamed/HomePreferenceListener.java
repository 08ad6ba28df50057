/*
 * Handling a path builds a HomeFragment from the supplied bundle and asks the BusProvider
 * singleton to show it with the enabled, visible and pinned flags.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lanletix.android.inboxdollars.ui.home.HomeFragment;

public class HomePreferenceListener implements PreferenceValueFactory {
    @Override
    public void handlePath(SharedPreferences sharedPref, String key, @Nullable PreferenceFlags flags, @Nullable Bundle defaultValue) {
        boolean enabled;
        boolean visible;
        boolean pinned;
        // Without flags the fragment is shown enabled and visible but not pinned.
        if (flags != null) {
            enabled = flags.getEnabled();
            visible = flags.getVisible();
            pinned = flags.getPinned();
        } else {
            enabled = true;
            pinned = false;
            visible = true;
        }
        BusProvider.getInstance().showFragment(createFragment(sharedPref, key, defaultValue), enabled, visible, pinned);
    }

    @Override
    public PreferenceValueFactory withContext(Context context) {
        return new HomePreferenceListener();
    }

    @Override
    public BaseFragment createFragment(SharedPreferences sharedPref, String key, @Nullable Bundle defaultValue) {
        return HomeFragment.newInstance(defaultValue);
    }
}

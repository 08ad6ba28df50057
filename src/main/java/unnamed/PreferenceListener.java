/*
 * Navigation handler that always opens the shop-favorites screen. handlePath gets the fragment
 * from createFragment and shows it through BusProvider's navigator with the given display flags.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;

public class PreferenceListener implements PreferenceValueFactory {
    @Override
    public void handlePath(SharedPreferences prefs, String key, @Nullable PreferenceFlags flags, @Nullable Bundle args) {
        // Absent flags mean enabled, visible and not pinned.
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
        return new PreferenceListener();
    }

    @Override
    public BaseFragment createFragment(SharedPreferences prefs, String key, @Nullable Bundle args) {
        // prefs and key are ignored; only args reaches the new fragment.
        return ShopFavoritesFragment.Companion.newInstance(args);
    }
}

/*
 * Shows the paid email screen for a preference entry. It passes the screen and its flags to
 * BusProvider's four-argument showFragment, with no more-menu flag.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lanletix.android.inboxdollars.ui.paidemail.PaidEmailFragment;

public class PaidEmailScreenFactory implements PreferenceValueFactory {

    @Override
    public void handlePath(SharedPreferences sharedPreferences, String preferenceKey, @Nullable PreferenceFlags value, @Nullable Bundle args) {
        // Without flags the screen is enabled and visible but not pinned.
        boolean visible = true;
        boolean pinned = false;
        boolean enabled = true;
        if (value != null) {
            enabled = value.getEnabled();
            visible = value.getVisible();
            pinned = value.getPinned();
        }

        BusProvider.getInstance().showFragment(createFragment(sharedPreferences, preferenceKey, args), enabled, visible, pinned);
    }

    @Override
    public PreferenceValueFactory withContext(Context context) {
        return new PaidEmailScreenFactory();
    }

    @Override
    public BaseFragment createFragment(SharedPreferences sharedPreferences, String preference_key, @Nullable Bundle arguments) {
        // Passes arguments through unchanged, null included; the preferences and key go unused.
        return PaidEmailFragment.newInstance(arguments);
    }
}

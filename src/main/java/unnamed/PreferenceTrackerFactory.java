/*
 * Implements PreferenceValueFactory by producing a new DefaultPreferenceTracker and asking the bus
 * singleton to show it. handlePath resolves the display flags and then calls createFragment.
 * createFragment ignores its preferences, key and arguments.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;

public class PreferenceTrackerFactory implements PreferenceValueFactory {

    @Override
    public void handlePath(SharedPreferences preferences, String preferenceKey, @Nullable PreferenceFlags flags, @Nullable Bundle arguments) {
        // With no flags, the fragment is shown enabled and visible but not pinned.
        boolean enable = flags != null ? flags.getEnabled() : true;
        boolean visible = flags != null ? flags.getVisible() : true;
        boolean pin = flags != null ? flags.getPinned() : false;
        BusProvider.getInstance().showFragment(createFragment(preferences, preferenceKey, arguments), enable, visible, pin);
    }

    @Override
    public PreferenceValueFactory withContext(Context context) {
        // The context is not kept; each call returns a fresh factory without state.
        return new PreferenceTrackerFactory();
    }

    @Override
    public BaseFragment createFragment(SharedPreferences preferences, String preferenceKey, @Nullable Bundle arguments) {
        return new DefaultPreferenceTracker();
    }
}

/*
 * Turns a navigation request into the More screen. handlePath asks createFragment for the
 * fragment, which receives only the extras bundle, and posts it to the fragment bus. The display
 * flags come from the optional PreferenceFlags or from fixed defaults.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lanletix.android.inboxdollars.ui.more.MoreFragment;

public class MoreScreenProvider implements PreferenceValueFactory {


    @Override
    public void handlePath(final SharedPreferences mSharedPreferences, final String zone,
                                @Nullable final PreferenceFlags preferenceFlags,
                                @Nullable final Bundle extras) {
        boolean enabled;
        boolean visible;
        boolean pinnedFragment;

        // A null flags object means the screen is shown enabled and visible but not pinned.
        if (preferenceFlags != null) {
            enabled = preferenceFlags.getEnabled();
            visible = preferenceFlags.getVisible();
            pinnedFragment = preferenceFlags.getPinned();
        } else {
            enabled = true;
            visible = true;
            pinnedFragment = false;
        }

        BusProvider.getFragmentBus().showFragment(createFragment(mSharedPreferences, zone, extras), enabled, visible, pinnedFragment);
    }

    @Override
    public PreferenceValueFactory withContext(Context context) {
        // Returns a new provider and keeps no reference to the context.
        return new MoreScreenProvider();
    }

    @Override
    public BaseFragment createFragment(SharedPreferences mSharedPreferences, String zone, @Nullable Bundle extras) {
        return MoreFragment.newInstance(extras);
    }

}

/*
 * Turns a navigation request into an account activation screen. handlePath asks createFragment for
 * the fragment, which receives only the extras bundle, and posts it to the fragment bus. The
 * enabled, visible and pinned flags come from the optional PreferenceFlags or from fixed defaults.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lanletix.android.inboxdollars.ui.fragments.AccountActivationFragment;

public class AccountActivationProvider implements PreferenceValueFactory {

    @Override
    public void handlePath(SharedPreferences mSharedPreferences, String zone,
                                @Nullable PreferenceFlags preferenceFlags,
                                @Nullable Bundle extras) {
        boolean enabled;
        boolean visible;
        boolean pinnedFragment;

        // Without flags the screen is shown enabled and visible but not pinned, so a null argument
        // is accepted.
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
        // Returns a new provider and does not keep the context, so providers share no state.
        return new AccountActivationProvider();
    }

    @Override
    public BaseFragment createFragment(SharedPreferences mSharedPreferences, String zone,
                                         @Nullable Bundle extras) {
        return AccountActivationFragment.newInstance(extras);
    }

}

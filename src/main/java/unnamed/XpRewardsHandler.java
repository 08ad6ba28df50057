package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lanletix.android.inboxdollars.ui.xp_rewards.XPRewardsFragment;

/**
 * Opens the XP rewards screen for the xp/rewards path.
 */
public class XpRewardsHandler implements PreferenceValueFactory {

    @Override
    public void handlePath(SharedPreferences preferences, String path, @Nullable PreferenceFlags flags,
                                @Nullable Bundle extras) {
        // Same defaults as PreferenceFlags, used when no flags are given.
        boolean enabled = false;
        boolean visible = true;
        boolean pinned = false;
        if (flags != null) {
            enabled = flags.getEnabled();
            visible = flags.getVisible();
            pinned = flags.getPinned();
        }
        BusProvider.getNavigationBus().showFragment(createFragment(preferences, path, extras), enabled, visible, pinned);
    }

    @Override
    public PreferenceValueFactory withContext(Context context) {
        // Stateless: the context is not kept.
        return new XpRewardsHandler();
    }

    @Override
    public BaseFragment createFragment(SharedPreferences preferences, String path, @Nullable Bundle extras) {
        Bundle args = new Bundle();
        if (extras != null) {
            args.putAll(extras);
        }
        return XPRewardsFragment.newInstance(args);
    }
}

/*
 * Opens the shop center on its online tab with the all-stores button preselected when a preference
 * path is handled. handlePath resolves the display flags, builds the fragment through
 * createFragment and passes it to the bus. withContext ignores the context and returns a new
 * handler.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.shopcenter.ShopCenterFragment;
import com.lanletix.android.inboxdollars.ui.shopcenter.ShopPagerAdapter;

public class ShopCenterPromptHandler implements PreferenceValueFactory {

    @Override
    public void handlePath(SharedPreferences prefs, String prefKey, @Nullable PreferenceFlags defaultFlags,
                                @Nullable Bundle extrasData) {
        boolean enabled = true;
        boolean visible = true;
        // Unlike the other two flags, pinned defaults to false when no PreferenceFlags are given.
        boolean pinned = false;

        if (defaultFlags != null) {
            enabled = defaultFlags.getEnabled();
            visible = defaultFlags.getVisible();
            pinned = defaultFlags.getPinned();
        }

        BaseFragment preference = createFragment(prefs, prefKey, extrasData);
        BusProvider.getInstance().showFragment(preference, enabled, visible, pinned);
    }

    @Override
    public PreferenceValueFactory withContext(Context context) {
        return new ShopCenterPromptHandler();
    }

    @Override
    public BaseFragment createFragment(SharedPreferences prefs, String prefKey, @Nullable Bundle extrasData) {
        Bundle fragmentArgs = new Bundle();
        // Caller extras are copied first, so the tab and store positions set below overwrite any
        // keys of the same name that the extras carry.
        if (extrasData != null) {
            fragmentArgs.putAll(extrasData);
        }
        fragmentArgs.putInt("tab_position", ShopPagerAdapter.ShopTab.ONLINE.getIndex());
        // store_position holds a view ID, not an index.
        fragmentArgs.putInt("store_position", R.id.btn_all_stores);

        return ShopCenterFragment.newInstance(fragmentArgs);
    }
}

/*
 * Handles an offers deep link by showing the offers fragment with a flag that marks it as opened
 * from the playtime deep link.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lanletix.android.inboxdollars.ui.offers.OffersFragment;

public class OffersDeepLinkHandler implements PreferenceValueFactory {

    @Override
    public void handlePath(SharedPreferences preferences, String value, @Nullable PreferenceFlags flags, @Nullable Bundle extras) {
        // These defaults apply only when flags is null; otherwise all three values come from
        // flags.
        boolean enabled = true;
        boolean visible = true;
        boolean pinned = false;
        if (flags != null) {
            enabled = flags.getEnabled();
            visible = flags.getVisible();
            pinned = flags.getPinned();
        }
        // A fresh bundle is built, and the incoming extras are not forwarded to the fragment.
        Bundle bundle = new Bundle();
        bundle.putBoolean("from_playtime_deeplink", true);
        BusProvider.getInstance().showFragment(createFragment(preferences, value, bundle), enabled, visible, pinned);
    }

    @Override
    public PreferenceValueFactory withContext(Context context) {
        return new OffersDeepLinkHandler();
    }

    @Override
    public BaseFragment createFragment(SharedPreferences preferences, String value, @Nullable Bundle extras) {
        // Neither the preferences nor the link value affect the fragment; only extras is passed
        // on.
        return OffersFragment.newInstance(extras);
    }
}

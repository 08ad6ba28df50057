/*
 * Shows the offers screen when a preference path is handled: it builds an OffersFragment from the
 * passed extras and hands it to the navigator with three flags.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lanletix.android.inboxdollars.ui.offers.OffersFragment;

public class OffersTabFactory implements PreferenceValueFactory {
    @Override
    public void handlePath(SharedPreferences sharedPreferences, String key, @Nullable PreferenceFlags flags, @Nullable Bundle extra) {
        // With null flags the fragment is shown activated and visible but not pinned; otherwise
        // each value comes from flags.
        boolean activated = flags != null ? flags.getEnabled() : true;
        boolean visible = flags != null ? flags.getVisible() : true;
        boolean pinned = flags != null ? flags.getPinned() : false;
        BusProvider.getNavigator().showFragment(createFragment(sharedPreferences, key, extra), activated, visible, pinned);
    }

    @Override
    public PreferenceValueFactory withContext(Context context) {
        // Ignores the context; the factory keeps no state, so a new instance behaves the same.
        return new OffersTabFactory();
    }

    @Override
    public BaseFragment createFragment(SharedPreferences sharedPreferences, String key, @Nullable Bundle extra) {
        return OffersFragment.newInstance(extra);
    }
}

/*
 * Preference-value factory that builds a PaidEmailInfoFragment from a Bundle and asks the
 * navigator from BusProvider to show it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lanletix.android.inboxdollars.ui.paidemail.PaidEmailInfoFragment;

public class PaidEmailInfoFragmentFactory implements PreferenceValueFactory {

    @Override
    public void handlePath(SharedPreferences pref, String bookmarkKey, @Nullable PreferenceFlags prefFlags, @Nullable Bundle bundle) {

        // Defaults used when no flags are given: enabled and visible, but not pinned.
        boolean enabled = true;
        boolean visible = true;
        boolean pinned  = false;
        if(null!=prefFlags) {
            enabled = prefFlags.getEnabled();
            visible = prefFlags.getVisible();
            pinned  = prefFlags.getPinned();
        }

        BaseFragment fragment = createFragment(pref, bookmarkKey, bundle);
        BusProvider.getNavigator().showFragment(fragment, enabled, visible, pinned);
    }

    @Override
    public PreferenceValueFactory withContext(Context context) {
        // Ignores the context and returns a new factory, since this class holds no fields.
        return new PaidEmailInfoFragmentFactory();
    }

    @Override
    public BaseFragment createFragment(SharedPreferences prefs, String key, @Nullable Bundle value) {
        // Only the bundle reaches the fragment.
        return PaidEmailInfoFragment.newInstance(value);
    }
}

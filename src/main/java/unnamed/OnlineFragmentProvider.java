/*
 * Builds an OnlineFragment from the given arguments and shows it through the BusProvider
 * singleton. The enable, visible and pinned settings come from the optional flags.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lanletix.android.inboxdollars.ui.shopcenter.OnlineFragment;

public class OnlineFragmentProvider implements PreferenceValueFactory {
    @Override
    public void handlePath(SharedPreferences sharedPreferences, String key, @Nullable PreferenceFlags flag, @Nullable Bundle args) {
        // Defaults used when flag is null: enabled and visible, but not pinned.
        boolean enable = true;
        boolean visible = true;
        boolean pinned = false;
        if (flag != null) {
            enable = flag.getEnabled();
            visible = flag.getVisible();
            pinned = flag.getPinned();
        }
        BaseFragment baseFragment = createFragment(sharedPreferences, key, args);
        BusProvider.getInstance().showFragment(baseFragment, enable, visible, pinned);
    }

    @Override
    public PreferenceValueFactory withContext(Context context) {
        // Ignores the context and returns a new provider; the class has no fields to carry over.
        return new OnlineFragmentProvider();
    }

    @Override
    public BaseFragment createFragment(SharedPreferences sharedPreferences, String key, @Nullable Bundle args) {
        // sharedPreferences and key are not used; only args reach the new fragment.
        return OnlineFragment.newInstance(args);
    }
}

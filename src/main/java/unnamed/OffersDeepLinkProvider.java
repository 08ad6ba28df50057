/*
 * Opens the offers screen for a deep link by posting a new offers fragment to the navigation bus.
 * Display flags come from the optional PreferenceFlags, with defaults used when none are given.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lanletix.android.inboxdollars.ui.offers.OffersFragment;

public class OffersDeepLinkProvider implements PreferenceValueFactory {


    @Override
    public void handlePath(SharedPreferences preferences, String screenKey, @Nullable PreferenceFlags options, @Nullable Bundle arguments) {
        // Defaults when options is null: close button shown, toolbar shown, back button hidden.
        boolean showCloseButton = true;
        boolean showBackButton = false;
        boolean showToolbar = true;
        if (options != null) {
            // getEnabled drives the close button, getVisible the toolbar and getPinned the back
            // button.
            showCloseButton = options.getEnabled();
            showToolbar = options.getVisible();
            showBackButton = options.getPinned();
        }
        // The incoming arguments are not forwarded; the fragment receives only this bundle, with
        // from_apps_deeplink set to true.
        Bundle bundle = new Bundle();
        bundle.putBoolean("from_apps_deeplink", true);
        BusProvider.getNavigationBus().showFragment(createFragment(preferences, screenKey, bundle), showCloseButton, showToolbar, showBackButton);
    }

    @Override
    public PreferenceValueFactory withContext(Context context) {
        // The context is not kept. Each call returns a new provider with no state.
        OffersDeepLinkProvider handler = new OffersDeepLinkProvider();
        return handler;
    }

    @Override
    public BaseFragment createFragment(SharedPreferences preferences, String screenKey, @Nullable Bundle arguments) {
        return OffersFragment.newInstance(arguments);
    }
}

/*
 * Routes a products path to the navigator: handlePath builds a ProductsFragment from the extras
 * alone and shows it with the given flags.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lanletix.android.inboxdollars.ui.scansense.ProductsFragment;

/**
 * Handler for launching a products page
 */

public class ProductsRouteHandler implements PreferenceValueFactory {

    @Override
    public void handlePath(SharedPreferences preferences, String product_list, @Nullable PreferenceFlags flags, @Nullable Bundle extras) {
        // Without flags, the fragment is shown enabled and visible but not pinned.
        boolean enabled = true;
        boolean visible = true;
        boolean pinned = false;
        if (flags != null) {
            enabled = flags.getEnabled();
            visible = flags.getVisible();
            pinned = flags.getPinned();
        }
        BusProvider.getNavigator().showFragment(createFragment(preferences, product_list, extras), enabled, visible, pinned);
    }

    @Override
    public PreferenceValueFactory withContext(Context context) {
        // The context is not used; a fresh handler is returned.
        return new ProductsRouteHandler();
    }

    @Override
    public BaseFragment createFragment(SharedPreferences preferences, String product_list, @Nullable Bundle extras) {
        // preferences and product_list are not read.
        return ProductsFragment.newInstance(extras);
    }
}

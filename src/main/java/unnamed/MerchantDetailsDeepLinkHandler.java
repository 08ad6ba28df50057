/*
 * Turns a deep-link key into a merchant details screen and asks the bus to show it. handlePath
 * reads the display flags, builds the fragment through createFragment and forwards both to
 * BusProvider's bus. createFragment strips the merchant path prefix from the key and stores the
 * rest as an int id when it parses.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

/**
 * Opens the merchant details screen for a path that ends in a merchant id.
 */
public class MerchantDetailsDeepLinkHandler implements PreferenceValueFactory {
    @Override
    public void handlePath(
            SharedPreferences sharedPreferences,
            String key,
            @Nullable PreferenceFlags flags,
            @Nullable Bundle extras
    ) {
        // These defaults match PreferenceFlags' field defaults, so a null flags acts like new
        // PreferenceFlags().
        boolean enabled = false;
        boolean visible = true;
        boolean pinned = false;
        if (flags != null) {
            enabled = flags.getEnabled();
            visible = flags.getVisible();
            pinned = flags.getPinned();
        }
        BusProvider.getBus().showFragment(
                createFragment(sharedPreferences, key, extras),
                enabled, visible, pinned);
    }

    @Override
    public PreferenceValueFactory withContext(Context context) {
        // The context is not used; each call returns a new handler that holds no state.
        return new MerchantDetailsDeepLinkHandler();
    }

    @Override
    public BaseFragment createFragment(
            SharedPreferences sharedPreferences,
            String key,
            @Nullable Bundle extras
    ) {
        Bundle args = new Bundle();
        String pathMatch = NavigationPath.MerchantDetails.getPath();
        if (key != null && key.startsWith(pathMatch)) {
            // Since key starts with the prefix, indexOf returns 0 and the id is whatever follows
            // it. Example: prefix P and key P + "42" give "42", stored as 42; P + "abc", P +
            // "99999999999" and a bare P store no id.
            String accountId = key.substring(key.indexOf(pathMatch) + pathMatch.length());
            if (!TextUtils.isEmpty(accountId)) {
                try {
                    args.putInt(MerchantDetailsFragment.Companion.getMerchantIdKey(), Integer.parseInt(accountId));
                } catch (NumberFormatException ignore) {
                    // Not a number: open the screen without a merchant id.
                }
            }
        }
        return MerchantDetailsFragment.Companion.newInstance(args);
    }
}

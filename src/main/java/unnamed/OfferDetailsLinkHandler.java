package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.lanletix.android.inboxdollars.ui.offers.OfferDetailsFragment;

/**
 * Opens the online offer details screen for a path that ends in an offer id ("offers/123").
 */
public class OfferDetailsLinkHandler implements PreferenceValueFactory {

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
        BusProvider.getBus().showFragment(createFragment(preferences, path, extras), enabled, visible, pinned);
    }

    @Override
    public PreferenceValueFactory withContext(Context context) {
        // Stateless: the context is not kept.
        return new OfferDetailsLinkHandler();
    }

    @Override
    public BaseFragment createFragment(SharedPreferences preferences, String path, @Nullable Bundle extras) {
        Bundle args = new Bundle();
        if (extras != null) {
            args.putAll(extras);
        }
        String prefix = NavigationPath.OfferDetails.getPath();
        // The id is the text after the prefix; a missing or non-numeric one leaves offer_id unset.
        if (path != null && path.startsWith(prefix)) {
            String id = path.substring(prefix.length());
            if (!TextUtils.isEmpty(id)) {
                try {
                    args.putLong("offer_id", Long.parseLong(id));
                } catch (NumberFormatException ignore) {
                    // Not a number: open the screen with the extras only.
                }
            }
        }
        return OfferDetailsFragment.newInstance(args);
    }
}

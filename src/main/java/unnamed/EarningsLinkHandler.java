/*
 * Builds a web view fragment for the account ledger page and hands it to the navigation bus.
 * handlePath reads the optional display flags, calls createFragment, then asks the navigation bus
 * to show the result. createFragment copies the caller's extras into a fresh bundle first and adds
 * the ledger URL and fixed screen options afterwards, so those keys replace any matching keys in
 * the extras.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;

/**
 * The type Earnings link handler.
 */
public class EarningsLinkHandler implements PreferenceValueFactory {

    @Override
    public void handlePath(final SharedPreferences sharedPreferences, final String value,
                                @Nullable final PreferenceFlags preferenceFlags, @Nullable final Bundle extras) {
        // Defaults used when no flags are passed: not enabled, menu item shown, not pinned.
        boolean isEnabled = false;
        boolean showMenuItem = true;
        boolean isPinned = false;
        if (preferenceFlags != null) {
            isEnabled = preferenceFlags.getEnabled();
            showMenuItem = preferenceFlags.getVisible();
            isPinned = preferenceFlags.getPinned();
        }

        final BaseFragment fragment = createFragment(sharedPreferences, value, extras);
        BusProvider.getNavigationBus().showFragment(fragment, isEnabled, showMenuItem, isPinned);
    }

    @Override
    public PreferenceValueFactory withContext(final Context appContext) {
        // The context is ignored because this handler has no fields, so a new instance behaves the
        // same as any other.
        return new EarningsLinkHandler();
    }

    @Override
    public BaseFragment createFragment(final SharedPreferences sharedPreferences,
                                         final String value, @Nullable final Bundle extras) {
        final Bundle bundle = new Bundle();
        if (extras != null) {
            bundle.putAll(extras);
        }
        final RemoteConfig remoteConfig = RemoteConfig.getInstance();
        bundle.putString("url",
                remoteConfig.getUrl(AppConfig.accountLedgerPath(), true));

        bundle.putBoolean("EXTRA_REQUIRES_SESSION", true);
        bundle.putBoolean("in_more_menu", true);
        bundle.putBoolean("keep_option_items", true);
        bundle.putBoolean("is_earnings_screen", true);
        bundle.putBoolean("show_xp_progress", true);
        bundle.putInt("app_channel_index", 36);
        return WebViewFragment.newInstance(bundle);
    }


}

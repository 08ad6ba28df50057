/*
 * Opens the payment request page as a web view fragment when its preference path is handled.
 * handlePath reads the display flags and passes the built fragment to BusProvider's four-argument
 * showFragment. createFragment fills the fragment's arguments with fixed values only.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;

/**
 * Creates payment request fragment
 */

public class PaymentRequestHandler implements PreferenceValueFactory {
    /**
     * Defaults to the application instance, and withContext replaces it on the copy it returns; it
     * is used only for the action bar title string.
     */
    public Context context = InboxDollarsApplication.instance;

    @Override
    public void handlePath(SharedPreferences prefs, String key, @Nullable PreferenceFlags flags, @Nullable Bundle bundle) {
        boolean isEnabled = true;
        boolean isVisible = true;
        // Unlike the other two flags, pinning is off when no flags are given.
        boolean isPinned = false;

        if (flags != null) {
            isEnabled = flags.getEnabled();
            isVisible = flags.getVisible();
            isPinned = flags.getPinned();
        }

        BusProvider.getInstance().showFragment(createFragment(prefs, key, bundle), isEnabled, isVisible, isPinned);
    }

    @Override
    public PreferenceValueFactory withContext(Context context) {
        PaymentRequestHandler fragment = new PaymentRequestHandler();
        // Keeps the application context of the one passed in, so any Activity passed here is not
        // held.
        fragment.context = context.getApplicationContext();
        return fragment;
    }

    @Override
    public BaseFragment createFragment(SharedPreferences prefs, String key, @Nullable Bundle data) {
        // The data bundle, prefs and key go unused; every argument is fixed.
        Bundle bundle = new Bundle();
        bundle.putString(
                "url", RemoteConfig.getInstance().buildUrl(AppConfig.PAYMENT_REQUEST_PATH, true));
        bundle.putString("title_for_action_bar", context.getString(R.string.request_payment));
        bundle.putBoolean("EXTRA_REQUIRES_SESSION", true);
        bundle.putInt("app_channel_index", ChannelIndices.PAYMENT_CHANNEL);
        return WebViewFragment.newInstance(bundle);
    }
}

/*
 * Opens the cookie notice page as a web-view fragment. handlePath builds the fragment with
 * createFragment and shows it through the BusProvider instance, then logs a screen view. With no
 * flags, the fragment is shown enabled, visible and not pinned. withContext returns a new handler
 * holding the given context's application context. That context is used only for the title lookup
 * in createFragment, while handlePath always uses the application singleton.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;

public class CookieNoticePageHandler implements PreferenceValueFactory {
    public Context appContext = InboxDollarsApplication.appContext;

    @Override
    public void handlePath(SharedPreferences preferences, String s, @Nullable PreferenceFlags flags, @Nullable Bundle args) {
        boolean isEnabled = true;
        boolean isVisible = true;
        boolean isPinned = false;

        // Null flags keep the defaults above; otherwise all three values are taken from flags
        // together.
        if (flags != null) {
            isEnabled = flags.getEnabled();
            isVisible = flags.getVisible();
            isPinned = flags.getPinned();
        }
        BusProvider.getInstance().showFragment(createFragment(preferences, s, args), isEnabled, isVisible, isPinned);
        InboxDollarsApplication.appContext.logScreenView(InboxDollarsApplication.appContext.getString(R.string.cookie_notice_analytics_page));
    }

    @Override
    public PreferenceValueFactory withContext(Context context) {
        CookieNoticePageHandler handler = new CookieNoticePageHandler();
        handler.appContext = context.getApplicationContext();

        return handler;
    }

    @Override
    public BaseFragment createFragment(SharedPreferences preferences, String s, @Nullable Bundle args) {
        Bundle extras = new Bundle();
        extras.putString("title_for_action_bar", this.appContext.getString(R.string.cookie_notice));
        extras.putString("url", AppConfig.cookieNoticeUrl);
        // This fixed channel index is passed to WebViewFragment along with the title, URL and
        // more-menu marker.
        extras.putInt("app_channel_index", 39);
        extras.putBoolean("in_more_menu", true);

        return WebViewFragment.newInstance(extras);
    }
}

/*
 * Opens the Win It web page as a fragment. handlePath builds the fragment with createFragment and
 * shows it through the BusProvider instance, using the given flags or, when there are none,
 * disabled, visible and pinned. It then logs a screen view. createFragment reads an optional code
 * from a key of the form winIt/code. It always adds the title, the URL that RemoteConfig returns
 * for the Win It field path, and a flag saying the page needs a session.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;

public class WinItPageHandler implements PreferenceValueFactory {
    public Context appContext = InboxDollarsApplication.appContext;

    @Override
    public void handlePath(SharedPreferences preferences, String key, @Nullable PreferenceFlags flags, @Nullable Bundle args) {
        boolean isEnabled = false;
        boolean isVisible = true;
        boolean isPinned = true;

        if (flags != null) {
            isEnabled = flags.getEnabled();
            isVisible = flags.getVisible();
            isPinned = flags.getPinned();
        }

        BusProvider.getInstance().showFragment(createFragment(preferences, key, args), isEnabled, isVisible, isPinned);
        InboxDollarsApplication.appContext.logScreenView(InboxDollarsApplication.appContext.getString(R.string.winit_analytics_page));
    }

    @Override
    public PreferenceValueFactory withContext(Context context) {
        WinItPageHandler handler = new WinItPageHandler();
        // Only the title lookup in createFragment uses this context; handlePath still uses the
        // application singleton.
        handler.appContext = context.getApplicationContext();
        return handler;
    }

    @Override
    public BaseFragment createFragment(SharedPreferences preferences, String s, @Nullable Bundle args) {
        Bundle bundle = new Bundle();

        // Example: s = "winIt/ABC" gives codeIdx 0 and code "ABC". s = "winIt/" gives an empty
        // code, so neither code nor element_id is added to the bundle.
        if (s != null && s.startsWith("winIt/")) {

            int codeIdx = s.indexOf("winIt/");
            // Adding 6, the length of the "winIt/" prefix, skips past it to the code.
            String code = s.substring(codeIdx + 6);

            if (!TextUtils.isEmpty(code)) {
                bundle.putString("code", code);
                bundle.putString("element_id", AppConfig.winItPageSubmitEvent());
            }
        }
        bundle.putString("title_for_action_bar", this.appContext.getString(R.string.win_it));
        bundle.putString("url", RemoteConfig.getInstance().getUrl(AppConfig.winItFieldPath, true));
        bundle.putBoolean("EXTRA_REQUIRES_SESSION", true);
        bundle.putBoolean("show_xp_progress", true);
        bundle.putBoolean("in_more_menu", true);
        bundle.putInt("app_channel_index", 35);

        return WebViewFragment.newInstance(bundle);
    }
}

/*
 * Opens the rewards center as a web page. handlePath reads enabled, visible and pinned from the
 * flags, defaulting to true, true and false when flags is null. It builds the fragment with
 * createFragment and hands it to BusProvider's showFragment with those flags. createFragment fills
 * a Bundle with a remote-config URL, a title, a session requirement and a channel index, then
 * passes it to WebViewFragment.newInstance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;

public class RewardsCenterHandler implements PreferenceValueFactory {
    /**
     * Starts as the application context; withContext gives the new handler it creates a different
     * context.
     */
    public Context context = InboxDollarsApplication.appContext;

    @Override
    public void handlePath(SharedPreferences preferences, String preferenceKey, @Nullable PreferenceFlags flags, @Nullable Bundle preferenceItems) {
        boolean isEnabled = true;
        boolean isPinned = false;
        boolean isVisible = true;
        if (flags != null) {
            isEnabled = flags.getEnabled();
            isVisible = flags.getVisible();
            isPinned = flags.getPinned();
        }
        // preferences, preferenceKey and preferenceItems are passed on, but createFragment does
        // not read them.
        BaseFragment fragment = createFragment(preferences, preferenceKey, preferenceItems);
        BusProvider.getInstance().showFragment(fragment, isEnabled, isVisible, isPinned);
    }

    @Override
    public PreferenceValueFactory withContext(Context context) {
        // Returns a new handler and leaves this one unchanged. It keeps the application context,
        // not the given context itself.
        RewardsCenterHandler handler = new RewardsCenterHandler();
        handler.context = context.getApplicationContext();
        return handler;
    }

    @Override
    public BaseFragment createFragment(SharedPreferences preferences, String key, @Nullable Bundle data) {
        Bundle bundles = new Bundle();
        bundles.putString("url", RemoteConfig
                .getInstance()
                .getString(AppConfig.rewardsCenterFieldPath, true));
        // The title is read from context, so it follows the locale of that context.
        bundles.putString("title_for_action_bar", context.getString(R.string.title_rewards_center));
        bundles.putBoolean("EXTRA_REQUIRES_SESSION", true);
        bundles.putInt("app_channel_index", 10);
        return WebViewFragment.newInstance(bundles);
    }
}

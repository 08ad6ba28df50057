/*
 * Opens the privacy policy in a web view fragment when its preference path is handled. handlePath
 * reads the display flags and checks whether the current screen's top fragment is the More
 * fragment. It then asks the bus to show the fragment built by createFragment and logs a screen
 * view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;
import com.lanletix.android.inboxdollars.ui.more.MoreFragment;

public class PrivacyPolicyPageHandler implements PreferenceValueFactory {

    /**
     * Starts as the application context; withContext returns a new handler whose context is the
     * given context's application context.
     */
    public Context context;

    public PrivacyPolicyPageHandler() {
        context = InboxDollarsApplication.appContext;
    }

    @Override
    public void handlePath(SharedPreferences preference, String key, @Nullable PreferenceFlags preferenceFlags, @Nullable Bundle bundle) {
        // All three flags default to true when no PreferenceFlags are given.
        boolean enabled = true;
        boolean visible = true;
        boolean pinned = true;

        if (preferenceFlags != null) {
            enabled = preferenceFlags.getEnabled();
            visible = preferenceFlags.getVisible();
            pinned = preferenceFlags.getPinned();
        }
        // Becomes false only when the current activity is a FragmentActivity whose top fragment is
        // a MoreFragment; any other activity leaves it true.
        boolean notAlreadyAMoreSelectionItem = true;
        InboxDollarsApplication application = InboxDollarsApplication.appContext;
        Activity currentActivity = application.getCurrentActivity();
        if (currentActivity instanceof FragmentActivity) {
            if (application.findTopFragment((FragmentActivity) currentActivity) instanceof MoreFragment) {
                notAlreadyAMoreSelectionItem = false;
            }
        }

        BusProvider.getInstance().showFragment(createFragment(preference, key, bundle), enabled, visible, pinned, notAlreadyAMoreSelectionItem);

        InboxDollarsApplication.appContext.logScreenView(InboxDollarsApplication.appContext.getString(R.string.privacy_analytics_page));
    }

    @Override
    public PreferenceValueFactory withContext(Context context) {
        PrivacyPolicyPageHandler pageHandler = new PrivacyPolicyPageHandler();
        pageHandler.context = context.getApplicationContext();
        return pageHandler;
    }

    @Override
    public BaseFragment createFragment(SharedPreferences preference, String key, @Nullable Bundle bundle) {
        // The preference, key and incoming bundle are not read; the web view always gets the same
        // title, the URL from AppConfig and fixed extras.
        Bundle webViewBundle = new Bundle();
        webViewBundle.putString("title_for_action_bar", context.getString(R.string.privacy_policy));
        webViewBundle.putString("url", AppConfig.privacyPolicyUrl());
        webViewBundle.putInt("app_channel_index", 39);
        webViewBundle.putBoolean("in_more_menu", true);
        return WebViewFragment.newInstance(webViewBundle);
    }
}

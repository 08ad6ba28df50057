/*
 * Preference-path handler that opens the sweeps-quest FAQ in a web view fragment. handlePath reads
 * the display flags, or uses defaults when they are absent, and asks the BusProvider to show the
 * fragment built by createFragment. withContext returns a fresh factory bound to an application
 * context.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;

public class SweepsQuestFragmentFactory implements PreferenceValueFactory {

    public Context context;

    public SweepsQuestFragmentFactory() {
        // By default the factory uses the application instance as its context for string lookups.
        context = InboxDollarsApplication.instance;
    }

    @Override
    public void handlePath(final SharedPreferences preferences, final String key,
                                @Nullable final PreferenceFlags flags, @Nullable final Bundle bundle) {
        // Defaults used when no flags are given: enabled and visible, but not pinned.
        boolean enabled = true;
        boolean visible = true;
        boolean pinned = false;
        if (flags != null) {
            enabled = flags.getEnabled();
            visible = flags.getVisible();
            pinned = flags.getPinned();
        }
        // The fragment is built first, and then handed to the bus together with the three flags.
        BusProvider.getInstance().showFragment(createFragment(preferences, key, bundle), enabled,
                visible, pinned);
    }

    @Override
    public PreferenceValueFactory withContext(final Context context) {
        final SweepsQuestFragmentFactory factory = new SweepsQuestFragmentFactory();
        // Stores the application context derived from the argument rather than the argument
        // itself, so the new factory does not hold a reference to an activity.
        factory.context = context.getApplicationContext();
        return factory;
    }

    @Override
    public BaseFragment createFragment(final SharedPreferences preferences, final String key,
                                         @Nullable final Bundle bundle) {
        // The preferences, key and bundle arguments are not read; every call builds the same
        // fragment arguments.
        final Bundle newBundle = new Bundle();
        // The page URL comes from remote config under AppConfig.sweepsFaqFieldPath.
        newBundle.putString("url",
                RemoteConfig.getInstance().getString(AppConfig.sweepsFaqFieldPath, true));
        newBundle.putString("title_for_action_bar",
                context.getString(R.string.title_sweeps_quest));
        // Marks the web view as needing a session, alongside a fixed channel index.
        newBundle.putBoolean("EXTRA_REQUIRES_SESSION", true);
        newBundle.putInt("app_channel_index", 11);
        return WebViewFragment.newInstance(newBundle);
    }
}

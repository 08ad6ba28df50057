/*
 * Opens the arcade screen as an in-app web view fragment when a preference path is handled.
 * handlePath records its inputs in public fields, resolves three display flags, and checks whether
 * the top fragment is the more menu. It then asks the navigator to show the fragment that
 * createFragment builds and registers this object on the event bus. createFragment fills the
 * fragment's argument bundle with a title, a games URL and fixed flags.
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
import com.lanletix.android.inboxdollars.ui.more.MoreFragment;

public class ArcadeTabFactory implements PreferenceValueFactory {

    public boolean requiresSession = false;
    public boolean showNavigation = false;
    public boolean showTitle = true;
    public String key;
    public Bundle extra;
    public SharedPreferences sharedPreferences;

    @Override
    public void handlePath(SharedPreferences sharedPreferences,
                                String flagKey, @Nullable PreferenceFlags flags, @Nullable Bundle extra) {
        this.sharedPreferences = sharedPreferences;
        this.key = flagKey;
        this.extra = extra;
        // Defaults used when flags is null: requiresSession false, showNavigation true, showTitle
        // false. The field initializers above differ and only apply before the first handlePath
        // call.
        requiresSession = false;
        showNavigation = true;
        showTitle = false;
        if (flags != null) {
            // requiresSession takes the flags' enabled value, showNavigation the visible value and
            // showTitle the pinned value.
            requiresSession = flags.getEnabled();
            showNavigation = flags.getVisible();
            showTitle = flags.getPinned();
        }
        boolean showOnMyOffers = true;
        InboxDollarsApplication application = InboxDollarsApplication.appContext;
        Activity currentActivity = application.getCurrentActivity();

        // showOnMyOffers stays true unless the current activity is a FragmentActivity whose top
        // fragment is a MoreFragment; a null or non-fragment activity keeps it true.
        if (currentActivity instanceof FragmentActivity) {
            showOnMyOffers = !(application.findTopFragment((FragmentActivity) currentActivity) instanceof MoreFragment);
        }
        BusProvider.getNavigator().showFragment(createFragment(sharedPreferences, flagKey, extra),
                requiresSession, showNavigation, showTitle, showOnMyOffers);
        BusProvider.getBus().register(this);
    }

    @Override
    public PreferenceValueFactory withContext(Context context) {
        // Ignores the context and returns a fresh factory with the initial field values.
        return new ArcadeTabFactory();
    }

    @Override
    public BaseFragment createFragment(SharedPreferences sharedPreferences, String key, @Nullable Bundle extra) {
        // Sets debug mode on the registry's SessionRequirement each time a fragment is built,
        // before the arguments are assembled.
        ViewModelRegistry.get(SessionRequirement.class).setDebugMode(true);
        Bundle arguments = new Bundle();
        if (extra != null) {
            // Extras are copied first so that the fixed keys written below overwrite any extra
            // with the same name.
            arguments.putAll(extra);
        }

        arguments.putString("title_for_action_bar",
                InboxDollarsApplication.appContext.getString(R.string.arcade));
        arguments.putString("url",
                RemoteConfig.getInstance().buildUrl("/games", true));
        arguments.putBoolean("EXTRA_REQUIRES_SESSION", true);
        arguments.putBoolean("in_more_menu", true);
        arguments.putInt("app_channel_index", 36);
        return AppWebViewFragment.newInstance3(arguments);
    }
}

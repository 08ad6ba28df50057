/*
 * Builds a web-view fragment for the games page and hands it to the menu handler from BusProvider
 * for display. handlePath reads the enabled, visible and pinned flags, checks whether the current
 * activity's top fragment is a MoreFragment, then calls createFragment and passes the fragment and
 * four booleans to showFragment. createFragment copies any incoming extras into a new Bundle
 * before adding its fixed keys.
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

public class ArcadeMenuHandler implements PreferenceValueFactory {

    @Override
    public void handlePath(SharedPreferences sp, String populatedKey, @Nullable PreferenceFlags pf, @Nullable Bundle bundle) {
        boolean enabled;
        boolean showInMoreMenu;
        boolean showInBottomMenu;

        // A null PreferenceFlags means the entry is treated as enabled, shown in the More menu and
        // pinned to the bottom menu.
        if (pf != null) {
            enabled = pf.getEnabled();
            showInMoreMenu = pf.getVisible();
            showInBottomMenu = pf.getPinned();
        } else {
            enabled = true;
            showInMoreMenu = true;
            showInBottomMenu = true;
        }

        // Passed as the last showFragment argument; it becomes false only when the current
        // activity is a FragmentActivity whose top fragment is a MoreFragment.
        boolean menuDownloaded = true;
        InboxDollarsApplication app = InboxDollarsApplication.appContext;
        Activity activity = app.getCurrentActivity();
        if (activity instanceof FragmentActivity) {
            if (app.findTopFragment((FragmentActivity) activity) instanceof MoreFragment) {
                menuDownloaded = false;
            }
        }

        BaseFragment newPreference = createFragment(sp, populatedKey, bundle);
        BusProvider.getMenuHandler().showFragment(newPreference, enabled, showInMoreMenu, showInBottomMenu, menuDownloaded);
    }

    @Override
    public PreferenceValueFactory withContext(Context context) {
        // The context is not used; a new handler with no state is returned.
        return new ArcadeMenuHandler();
    }

    @Override
    public BaseFragment createFragment(SharedPreferences sp, String populatedKey, @Nullable Bundle bundle) {
        // Every call turns on debug mode in SessionRequirement as a side effect.
        ViewModelRegistry.get(SessionRequirement.class).setDebugMode(true);

        // Extras go in first, so the fixed keys written after them replace any incoming values
        // under the same names.
        Bundle args = new Bundle();
        if (bundle != null) { //move over the extras received
            args.putAll(bundle);
        }
        args.putString("title_for_action_bar", InboxDollarsApplication.appContext.getString(R.string.arcade));
        args.putString("url", RemoteConfig.getInstance().buildUrl("/games", true));
        args.putBoolean("EXTRA_REQUIRES_SESSION", true);
        args.putBoolean("in_more_menu", true);
        args.putInt("app_channel_index", 36);
        args.putBoolean("has_bottom_navigation", true);
        return AppWebViewFragment.newInstance3(args);
    }
}

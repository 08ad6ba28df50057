/*
 * Opens the arcade web screen when a preference entry is handled. handlePath reads the enabled,
 * visible and pinned flags and checks whether the current activity's top fragment is a
 * MoreFragment. It then builds the screen with createFragment and passes the screen, the flags and
 * that result to BusProvider's showFragment.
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

public class ArcadeScreenFactory implements PreferenceValueFactory {

    @Override
    public void handlePath(SharedPreferences sharedPreferences, String preferenceKey, @Nullable PreferenceFlags value, @Nullable Bundle args) {
        // Without flags the screen is visible and pinned but not enabled.
        boolean visible = true;
        boolean pinned = true;
        boolean enabled = false;
        if (value != null) {
            enabled = value.getEnabled();
            visible = value.getVisible();
            pinned = value.getPinned();
        }
        Activity activity = InboxDollarsApplication.appContext.getCurrentActivity();
        // Stays true unless the current activity is a FragmentActivity whose top fragment is a
        // MoreFragment. A null or non-fragment activity keeps it true.
        boolean inMoreMenu = true;
        if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            if (InboxDollarsApplication.appContext.findTopFragment(fragmentActivity) instanceof MoreFragment) {
                inMoreMenu = false;
            }
        }
        BusProvider.getInstance().showFragment(createFragment(sharedPreferences, preferenceKey, args), enabled, visible, pinned, inMoreMenu);
    }

    @Override
    public PreferenceValueFactory withContext(Context context) {
        // The context is ignored; the factory holds no state, so a fresh instance is equivalent.
        return new ArcadeScreenFactory();
    }

    @Override
    public BaseFragment createFragment(SharedPreferences sharedPreferences, String preference_key, @Nullable Bundle arguments) {
        // Building the screen also switches SessionRequirement debug mode on as a side effect.
        ViewModelRegistry.get(SessionRequirement.class).setDebugMode(true);
        Bundle bundle = new Bundle();
        // Caller arguments are copied first, so the keys set below replace any caller values with
        // the same names. For example, a caller-supplied url is replaced by the /games URL.
        if (arguments != null) {
            bundle.putAll(arguments);
        }
        bundle.putString("title_for_action_bar", InboxDollarsApplication.appContext.getString(R.string.arcade));
        bundle.putString("url", RemoteConfig.getInstance().buildUrl("/games", true));
        bundle.putBoolean("EXTRA_REQUIRES_SESSION", true);
        // Always true here, regardless of the inMoreMenu value computed in handlePath.
        bundle.putBoolean("in_more_menu", true);
        bundle.putInt("app_channel_index", 36);
        return AppWebViewFragment.newInstance(bundle);
    }
}

/*
 * Handles a win-it deep link by opening the win-it fragment with an optional code taken from the
 * link path. Whether the navigation is applied depends on whether the More screen is on top.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.ui.more.MoreFragment;
import com.lanletix.android.inboxdollars.ui.winit.WinItFragment;

public class WinItDeepLinkHandler implements PreferenceValueFactory {

    @Override
    public void handlePath(SharedPreferences preferences, String value, @Nullable PreferenceFlags flags, @Nullable Bundle extras) {
        boolean enabled = true;
        boolean visible = true;
        // Unlike the offers handler, pinned defaults to true when no flags are given.
        boolean pinned = true;
        if (flags != null) {
            enabled = flags.getEnabled();
            visible = flags.getVisible();
            pinned = flags.getPinned();
        }

        boolean needToApply;
        // needToApply is false only when the current activity is a FragmentActivity whose top
        // fragment is the More screen. Any other activity, including null, gives true.
        Activity currentActivity = InboxDollarsApplication.appContext.getCurrentActivity();
        if (currentActivity instanceof FragmentActivity) {
            needToApply = !(InboxDollarsApplication.appContext.findTopFragment((FragmentActivity) currentActivity) instanceof MoreFragment);
        } else {
            needToApply = true;
        }

        BusProvider.getInstance().showFragment(createFragment(preferences, value, extras), enabled, visible, pinned, needToApply);
    }

    @Override
    public WinItDeepLinkHandler withContext(Context context) {
        return new WinItDeepLinkHandler();
    }

    @Override
    public BaseFragment createFragment(SharedPreferences preferences, String value, @Nullable Bundle extras) {
        String winItObjectId = null;
        if (value != null) {
            // With P as the path, the value "P/42" gives indexOf 0, plus P's length, plus one for
            // the slash, so the code is "42". A value equal to P with no slash, or matching
            // neither path, leaves the code null.
            if (value.startsWith(NavigationPath.WinIt.getPath() + "/")) {
                winItObjectId = value.substring(value.indexOf(NavigationPath.WinIt.getPath()) + NavigationPath.WinIt.getPath().length() + 1);
            } else if (value.startsWith(NavigationPath.Winit.getPath() + "/")) {
                winItObjectId = value.substring(value.indexOf(NavigationPath.Winit.getPath()) + NavigationPath.Winit.getPath().length() + 1);
            }
        }
        Bundle bundle = new Bundle();
        if (extras != null) {
            bundle.putAll(extras);
        }
        // Written after the extras are copied, so it replaces any "code" the caller passed, even
        // with null.
        bundle.putString("code", winItObjectId);
        return WinItFragment.newInstance(bundle);
    }
}

/*
 * Routes a link path to a web view. createFragment strips the link prefix from the route name,
 * formats what remains through RemoteConfig and puts it, with a session flag, in the extras of a
 * new WebViewFragment. handlePath then shows that fragment through the navigator.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;

/**
 * Handler for launching a web view page
 */
public class WebViewRouteHandler implements PreferenceValueFactory {
    /**
     * Defaults to the application context; withContext replaces it with the given context's
     * application context.
     */
    public Context context = InboxDollarsApplication.appContext;

    @Override
    public void handlePath(SharedPreferences preferences, String name, @Nullable PreferenceFlags flags, @Nullable Bundle extras) {
        // Without flags, the fragment is shown visible but not enabled or pinned.
        boolean enabled = false;
        boolean visible = true;
        boolean pinned = false;
        if (flags != null) {
            enabled = flags.getEnabled();
            visible = flags.getVisible();
            pinned = flags.getPinned();
        }
        BusProvider.getNavigator().showFragment(createFragment(preferences, name, extras), enabled, visible, pinned);
    }

    @Override
    public PreferenceValueFactory withContext(Context context) {
        WebViewRouteHandler handler = new WebViewRouteHandler();
        handler.context = context.getApplicationContext();
        return handler;
    }

    @Override
    public BaseFragment createFragment(SharedPreferences preferences, String name, @Nullable Bundle extras) {
        Bundle proxyExtras = new Bundle();

        // strip the link prefix off the route
        String url = null;
        String path = NavigationPath.Link.getPath();
        // If name is null or lacks the prefix, url stays null and formatUrl is called with null.
        if (name != null && name.startsWith(path)) {
            // With prefix p and name p + "x", the result is "x"; indexOf returns 0 here because
            // name starts with the prefix.
            url = name.substring(name.indexOf(path) + path.length());
        }
        url = RemoteConfig.getInstance().formatUrl(url, true);
        proxyExtras.putString("url", url);
        proxyExtras.putBoolean("EXTRA_REQUIRES_SESSION", true);
        proxyExtras.putInt("app_channel_index", 35);

        return WebViewFragment.newInstance(proxyExtras);
    }
}

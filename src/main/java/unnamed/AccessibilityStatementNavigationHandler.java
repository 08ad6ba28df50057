/*
 * Routes the accessibility-statement destination to a web-view screen: handlePath picks the
 * fragment transaction options, asks createFragment for a WebViewFragment that carries the
 * statement's title and URL, hands it to the fragment bus, and then logs a screen-view analytics
 * event. withContext gives each navigation a fresh handler holding the application context, which
 * createFragment reads to resolve its title string.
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

public class AccessibilityStatementNavigationHandler implements PreferenceValueFactory {

    /**
     * Read by createFragment to resolve the action-bar title; set to an application context by
     * either the constructor or withContext.
     */
    public Context context;

    public AccessibilityStatementNavigationHandler() {
        // The no-argument constructor uses the application instance, so createFragment has a
        // context even when withContext is never called.
        context = InboxDollarsApplication.instance;
    }

    @Override
    public void handlePath(SharedPreferences prefs, String path, @Nullable PreferenceFlags flags, @Nullable Bundle args) {
        // With no flags the screen replaces the current one with animation and is not added to the
        // back stack; otherwise enabled, visible and pinned map to back stack, animation and
        // replace.
        boolean replace;
        boolean addToBackStack;
        boolean animate;
        if (flags != null) {
            addToBackStack = flags.getEnabled();
            animate = flags.getVisible();
            replace = flags.getPinned();
        } else {
            addToBackStack = false;
            animate = true;
            replace = true;
        }
        InboxDollarsApplication app = InboxDollarsApplication.instance;
        Activity activity = app.getCurrentActivity();
        // true unless the More screen is currently shown
        boolean outsideMoreMenu = activity instanceof FragmentActivity
                ? !(app.findTopFragment((FragmentActivity) activity) instanceof MoreFragment)
                : true;
        BusProvider.getFragmentBus().showFragment(createFragment(prefs, path, args), addToBackStack, animate, replace,
                outsideMoreMenu);
        InboxDollarsApplication appContext = InboxDollarsApplication.instance;
        // Logged only after showFragment returns, so an exception while building or showing the
        // fragment skips the analytics event.
        appContext.logScreenView(appContext.getString(R.string.accessibility_statement_analytics_page));
    }

    @Override
    public PreferenceValueFactory withContext(Context context) {
        AccessibilityStatementNavigationHandler handler = new AccessibilityStatementNavigationHandler();
        handler.context = context.getApplicationContext();
        return handler;
    }

    @Override
    public BaseFragment createFragment(SharedPreferences prefs, String path, @Nullable Bundle args) {
        // The incoming args are ignored; the web view always gets the same four values, with
        // in_more_menu set to true whatever screen the user came from.
        Bundle viewArgs = new Bundle();
        viewArgs.putString("title_for_action_bar", context.getString(R.string.accessibility_statement));
        viewArgs.putString("url", AppConfig.getAccessibilityStatement());
        viewArgs.putInt("app_channel_index", 58);
        viewArgs.putBoolean("in_more_menu", true);
        WebViewFragment fragment = WebViewFragment.newInstance(viewArgs);
        return fragment;
    }
}

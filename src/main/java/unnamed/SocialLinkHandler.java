/*
 * Resolves a social deep link asynchronously, then shows the resulting screen. handlePath stores
 * its arguments in fields, registers this object on the event bus and asks the primary service to
 * load the link. onSocialLinkEvent later unregisters, stores the loaded link and calls
 * createFragment with the stored arguments. createFragment picks a web view, another handler's
 * fragment or the home fallback. Request and reply share these fields, so a second handlePath
 * before the reply arrives replaces the stored arguments.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.SocialLink;
import com.lanletix.android.inboxdollars.networking.events.ErrorEvent;
import com.lanletix.android.inboxdollars.networking.events.SocialLinkEvent;
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;
import com.squareup.otto.Subscribe;

/**
 * The type Social link handler.
 */
public class SocialLinkHandler implements PreferenceValueFactory {
    public static final String SOCIAL_PATH_PREFIX = "social/";

    /**
     * These fields are set by handlePath and read later, when onSocialLinkEvent builds the
     * fragment.
     */
    public SharedPreferences sharedPreferences;
    public String value;
    public Bundle extras;
    public PreferenceFlags preferenceFlags;
    /**
     * This stays null until onSocialLinkEvent stores the loaded result; while it is null,
     * createFragment returns the home fallback.
     */
    public SocialLink socialLink;
    public Context appContext;

    /**
     * Instantiates a new Social link handler.
     */
    public SocialLinkHandler() {
        appContext = InboxDollarsApplication.appContext;
    }

    @Override
    public void handlePath(final SharedPreferences sharedPreferences, String deepLinkPath,
                                @Nullable final PreferenceFlags preferenceFlags,
                                @Nullable final Bundle extras) {
        this.sharedPreferences = sharedPreferences;
        this.value = deepLinkPath;
        this.preferenceFlags = preferenceFlags;
        this.extras = extras;

        if (deepLinkPath != null && deepLinkPath.startsWith(SOCIAL_PATH_PREFIX)) {
            // startsWith already holds, so indexOf returns 0 and the key is everything after the
            // prefix: "social/abc" gives "abc".
            final String key = deepLinkPath.substring(deepLinkPath.indexOf(SOCIAL_PATH_PREFIX) +
                    SOCIAL_PATH_PREFIX.length());
            // An empty key, as with exactly "social/", stops here: nothing is registered or
            // requested, so nothing is shown.
            if (!TextUtils.isEmpty(key)) {
                final InboxDollarsApplication application = InboxDollarsApplication.appContext;
                AccountStore accountStore = ViewModelRegistry.get(AccountStore.class);
                final String session = accountStore.getSession();
                // Registering before the request lets a reply posted during or soon after
                // loadSocialLink still reach onSocialLinkEvent.
                BusProvider.getBus().register(this);
                ProviderModule.providePrimaryService().loadSocialLink(-1, application, session, key);
            }
        }
    }

    @Override
    public PreferenceValueFactory withContext(final Context appContext) {
        final SocialLinkHandler socialLinkHandler = new SocialLinkHandler();
        socialLinkHandler.appContext = appContext.getApplicationContext();
        return socialLinkHandler;
    }

    @Override
    public BaseFragment createFragment(final SharedPreferences sharedPreferences,
                                         final String value, @Nullable final Bundle extras) {
        final Bundle bundle = new Bundle();
        if (socialLink != null && socialLink.isSuccess()
                && !TextUtils.isEmpty(socialLink.getType())
                && !TextUtils.isEmpty(socialLink.getLink())) {
            final String type = socialLink.getType();
            final String link = socialLink.getLink();
            BaseFragment fragment;
            if ("webview".equals(type)) {
                String urlKey = link;
                // A link starting with "/" is treated as a path. The remote config resolves it to
                // a full URL, and the web view is marked as needing a session.
                if (urlKey.startsWith("/")) {
                    final RemoteConfig remoteConfig = RemoteConfig.getInstance();
                    bundle.putString("url", remoteConfig.getUrl(urlKey, true));
                    bundle.putBoolean("EXTRA_REQUIRES_SESSION", true);
                    fragment = WebViewFragment.newInstance(bundle);
                } else {
                    if (!urlKey.startsWith("http")) {
                        urlKey = "http://" + urlKey;
                    }
                    bundle.putString("url", urlKey);
                    fragment = WebViewFragment.newInstance(bundle);
                }
            } else {
                // Any other type is treated as a deep link: it is resolved to a path, the matching
                // handler is looked up, and that handler's fragment is built with the raw link as
                // its value.
                String path = DeepLinkRouter.resolvePath(sharedPreferences, link);
                final PreferenceValueFactory preferenceFactory =
                        DeepLinkRouter.getHandler(appContext, path);
                fragment = preferenceFactory.createFragment(sharedPreferences, link, extras);
            }
            return fragment;
        }
        // Fallback for a missing, failed or incomplete link: the home handler's fragment, built
        // with the original path and extras.
        return new HomePreferenceListener().withContext(appContext)
                .createFragment(sharedPreferences, value, extras);
    }

    /**
     * Register bus.
     */
    public void registerBus() {
        try {
            // Any exception from register is swallowed, so a repeated call does not reach the
            // caller.
            BusProvider.getBus().register(this);
        } catch (final Exception ignored) {
        }
    }

    /**
     * On error event.
     *
     * @param errorEvent the error event
     */
    public void onErrorEvent(final ErrorEvent errorEvent) {
        registerBus();
    }

    /**
     * On social link event.
     *
     * @param socialLinkEvent the social link event
     */
    @Subscribe
    public void onSocialLinkEvent(final SocialLinkEvent socialLinkEvent) {
        try {
            // Unregistering first means this handler acts on a single reply; any exception is
            // ignored.
            BusProvider.getBus().unregister(this);
        } catch (final Exception ignored) {
        }
        // Must be stored before createFragment, which reads socialLink.
        socialLink = socialLinkEvent.getSocialLink();
        boolean isEnabled = false;
        boolean showMenuItem = true;
        boolean isPinned = false;
        // Same defaults as handlePath: disabled, shown, unpinned when no flags were given.
        if (preferenceFlags != null) {
            isEnabled = preferenceFlags.getEnabled();
            showMenuItem = preferenceFlags.getVisible();
            isPinned = preferenceFlags.getPinned();
        }

        // Uses the preferences, path and extras stored by handlePath.
        final BaseFragment fragment = createFragment(sharedPreferences, value, extras);
        BusProvider.getNavigationBus().showFragment(fragment, isEnabled, showMenuItem, isPinned);
    }
}

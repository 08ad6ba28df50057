/*
 * Dispatches navigation paths to screen handlers. navigateWithBundle, which the two shorter
 * overloads call with null flags and args, first normalises the path with resolvePath. It then
 * looks up the handler registered for the normalised path in the static handlers map, lets
 * getHandler bind it to a context, and runs handlePath with the path as originally given.
 * registerHandlers must have filled the map first; until then, and for any path with no entry, the
 * home handler is used. Map entries act as templates that withContext turns into the instance that
 * actually handles each navigation.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.lanletix.android.inboxdollars.tv.fragments.TvCategoriesFragment;
import com.lanletix.android.inboxdollars.ui.videos.NcraveVideosFragment;

import java.util.HashMap;
import java.util.Map;

public class DeepLinkRouter {

    /**
     * Keyed by path string; several paths share one handler class, each with its own instance, and
     * a later put for the same key overwrites the earlier one.
     */
    public static Map<String, PreferenceValueFactory> handlers = new HashMap<String, PreferenceValueFactory>();

    public static void navigateTo(Context context, SharedPreferences prefs, String path) {
        navigateWithBundle(context, prefs, path, null, null);
    }

    public static void navigateWithState(Context context, SharedPreferences prefs, String path, PreferenceFlags flags) {
        navigateWithBundle(context, prefs, path, flags, null);
    }

    public static void navigateWithBundle(Context context, SharedPreferences prefs, String path, PreferenceFlags flags, Bundle args) {
        // the handler is chosen by the resolved path, but receives the original one
        PreferenceValueFactory handler = getHandler(context, resolvePath(prefs, path));
        // Flags and args may be null; each handler supplies its own transaction defaults in that
        // case.
        handler.handlePath(prefs, path, flags, args);

        // The stored URI path and new-intent check are cleared after each navigation, whatever the
        // source of the path. If handlePath throws, they are not cleared.
        prefs.edit().remove("uri_path").apply();
        prefs.edit().remove("is_new_intent_check").apply();
    }

    public static PreferenceValueFactory getHandler(Context context, String path) {
        // A key with no entry, including any path that resolvePath left in a form that was never
        // registered, yields null here and falls back to a new home handler.
        PreferenceValueFactory createpreference = handlers.get(path);
        if (createpreference == null) {
            createpreference = new HomePreferenceListener();
        }
        // withContext may return a new object rather than the map entry; the
        // accessibility-statement handler, for instance, returns a fresh copy holding the
        // application context.
        createpreference = createpreference.withContext(context);
        return createpreference;
    }

    public static void registerHandlers() {
        // Clearing first makes repeated calls rebuild the same set of entries rather than keep
        // stale ones.
        handlers.clear();
        handlers.put(NavigationPath.Profile.getPath(), new MyProfileHandler());
        handlers.put(NavigationPath.Support.getPath(), new SupportCenterAction());
        handlers.put(NavigationPath.Terms.getPath(), new TermsScreenHandler());
        handlers.put(NavigationPath.Privacy.getPath(), new PrivacyPolicyPageHandler());
        handlers.put(NavigationPath.CookiesNotice.getPath(), new CookieNoticePageHandler());
        handlers.put(NavigationPath.Personalize.getPath(), new SignupSurveyHandler());
        handlers.put(NavigationPath.Redeem.getPath(), new RewardsCenterHandler());
        handlers.put(NavigationPath.SweepsQuest.getPath(), new SweepsQuestFragmentFactory());

        handlers.put(NavigationPath.Payment.getPath(), new PaymentRequestHandler());
        handlers.put(NavigationPath.OnboardingGPS.getPath(), new GeneralProfileSurveyHandler());
        handlers.put(NavigationPath.More.getPath(), new MoreScreenProvider());
        handlers.put(NavigationPath.Settings.getPath(), new SettingsTab());
        handlers.put(NavigationPath.Leaderboards.getPath(), new ArcadeScreenFactory());
        handlers.put(NavigationPath.YourPrivacyChoices.getPath(), new PrivacyChoicesLinkHandler());
        handlers.put(NavigationPath.NoticeFinancial.getPath(), new FinancialIncentivesHandler());
        handlers.put(NavigationPath.AccessibilityStatement.getPath(), new AccessibilityStatementNavigationHandler());

        // Both the offers and members-offers paths open the same kind of screen; the same pairing
        // applies to the games and arcade, mailbox and paid-email, earnings, refer, win-it and
        // numbered survey groups below.
        handlers.put(NavigationPath.Offers.getPath(), new OffersTabFactory());
        handlers.put(NavigationPath.MembersOffers.getPath(), new OffersTabFactory());

        handlers.put(NavigationPath.Games.getPath(), new ArcadeMenuHandler());
        handlers.put(NavigationPath.Arcade.getPath(), new ArcadeMenuHandler());
        handlers.put(NavigationPath.GamesDetails.getPath(), new ArcadeTabFactory());
        handlers.put(NavigationPath.ArcadeDetails.getPath(), new ArcadeTabFactory());

        handlers.put(NavigationPath.Search.getPath(), new SearchPagePreferenceFactory());

        handlers.put(NavigationPath.Mailbox.getPath(), new PaidEmailScreenFactory());
        handlers.put(NavigationPath.PaidEmail.getPath(), new PaidEmailScreenFactory());
        handlers.put(NavigationPath.PaidEmailInfo.getPath(), new PaidEmailInfoFragmentFactory());

        handlers.put(NavigationPath.Shopping.getPath(), new ShoppingHandler());
        handlers.put(NavigationPath.ShoppingOfferDetails.getPath(), new ShoppingFragmentProvider());
        handlers.put(NavigationPath.Apps.getPath(), new OffersDeepLinkProvider());

        handlers.put(NavigationPath.Surveys.getPath(), new SurveysScreenHandler());
        handlers.put(NavigationPath.MembersEarnings.getPath(), new EarningsLinkHandler());
        handlers.put(NavigationPath.Earnings.getPath(), new EarningsLinkHandler());
        handlers.put(NavigationPath.MembersRefer.getPath(), new ReferFriendsTab());
        handlers.put(NavigationPath.Refer.getPath(), new ReferFriendsTab());
        handlers.put(NavigationPath.Home.getPath(), new HomePreferenceListener());
        handlers.put(NavigationPath.Activate.getPath(), new AccountActivationProvider());


        handlers.put(NavigationPath.WinIt.getPath(), new WinItDeepLinkHandler());
        handlers.put(NavigationPath.Winit.getPath(), new WinItDeepLinkHandler());

        handlers.put(NavigationPath.Surveys1.getPath(), new SurveyFragmentProvider());
        handlers.put(NavigationPath.SurveyOne.getPath(), new SurveyFragmentProvider());

        handlers.put(NavigationPath.Surveys2.getPath(), new SurveyFlowHandler());
        handlers.put(NavigationPath.SurveyTwo.getPath(), new SurveyFlowHandler());
        handlers.put(NavigationPath.Surveys3.getPath(), new SurveyFragmentFactory());
        handlers.put(NavigationPath.SurveyThree.getPath(), new SurveyFragmentFactory());
        handlers.put(NavigationPath.SurveysReminderGo.getPath(), new SurveyReminderAction());
        handlers.put(NavigationPath.Link.getPath(), new WebViewRouteHandler());
        handlers.put(NavigationPath.Social.getPath(), new SocialLinkHandler());
        handlers.put(NavigationPath.ProfileSurvey.getPath(), new ProfileSurveyPlugin());
        handlers.put(NavigationPath.NativeProfileSurvey.getPath(), new ProfileSurveyPlugin());
        handlers.put(NavigationPath.OfferDetails.getPath(), new OfferDetailsLinkHandler());
        handlers.put(NavigationPath.MerchantDetails.getPath(), new MerchantDetailsDeepLinkHandler());
        handlers.put(NavigationPath.XPRewards.getPath(), new XpRewardsHandler());
        handlers.put(NavigationPath.ScanSense.getPath(), new ScanSenseNavigationHandler());
        handlers.put(NavigationPath.Products.getPath(), new ProductsRouteHandler());

        handlers.put(NavigationPath.DiscountCodes.getPath(), new LegacyFragmentHandler());
        handlers.put(NavigationPath.Playtime.getPath(), new OffersDeepLinkHandler());
        handlers.put(NavigationPath.ShopCenter.getPath(), new PreferenceListener());
        handlers.put(NavigationPath.PopularStores.getPath(), new PreferenceListener());
        handlers.put(NavigationPath.AllStores.getPath(), new ShopCenterPromptHandler());

        handlers.put(NavigationPath.Receipts.getPath(), new PreferenceTrackerFactory());
        handlers.put(NavigationPath.EmailVerificationComplete.getPath(), new EmailVerificationFragmentFactory());
        handlers.put(NavigationPath.PostSignupModal.getPath(), new WinningBalanceHandler());
        handlers.put(NavigationPath.DailyList.getPath(), new HomePreferenceListener2());
        handlers.put(NavigationPath.Cashback.getPath(), new OnlineFragmentProvider());
        handlers.put(NavigationPath.LearnAndEarn.getPath(), new LearnAndEarnRedirectHandler());
        // The TV list (TvOnboardingActivity, JWPlayerFragment) and the videos screen (UriLaunchAction's "watch" rows).
        handlers.put("tv", new FragmentRoute(TvCategoriesFragment::newInstance));
        // Unlike the entries above, these keys are literal strings, and each wraps a fragment
        // factory method reference in a FragmentRoute.
        handlers.put("ncrave", new FragmentRoute(NcraveVideosFragment::newInstance));
    }

    /**
     * Maps a path to the key used for handler lookup. Null or empty becomes the home path. The
     * members-activate path becomes home for an activated user and the activate path otherwise,
     * going by the isUserActivated preference, which defaults to false. A path that begins with
     * one of the listed prefixes collapses to that prefix, so a path with an extra segment after
     * the link path resolves to the link path. Branches are tried in order and the first match
     * wins; any other path is returned unchanged.
     */
    public static String resolvePath(SharedPreferences prefs, String path) {
        if (TextUtils.isEmpty(path)) {
            path = NavigationPath.Home.getPath();
        } else if (path.equals(NavigationPath.MembersActivate.getPath())) {
            if (prefs.getBoolean("isUserActivated", false)) {
                path = NavigationPath.Home.getPath();
            } else {
                path = NavigationPath.Activate.getPath();
            }
        } else if (path.startsWith(NavigationPath.WinIt.getPath()) || path.startsWith(NavigationPath.Winit.getPath())) {
            path = NavigationPath.WinIt.getPath();
        } else if (path.startsWith(NavigationPath.Link.getPath())) {
            path = NavigationPath.Link.getPath();
        } else if (path.startsWith(NavigationPath.Social.getPath())) {
            path = NavigationPath.Social.getPath();
        } else if (path.startsWith(NavigationPath.OfferDetails.getPath())) {
            path = NavigationPath.OfferDetails.getPath();
        } else if (path.startsWith(NavigationPath.MerchantDetails.getPath())) {
            path = NavigationPath.MerchantDetails.getPath();
        } else if (path.startsWith(NavigationPath.ShoppingOfferDetails.getPath()) && !path.equals(NavigationPath.DiscountCodes.getPath())) {
            path = NavigationPath.ShoppingOfferDetails.getPath();
        } else if (path.startsWith(NavigationPath.GamesDetails.getPath())) {
            path = NavigationPath.GamesDetails.getPath();
        } else if (path.startsWith(NavigationPath.ArcadeDetails.getPath())) {
            path = NavigationPath.ArcadeDetails.getPath();
        }
        return path;
    }

}

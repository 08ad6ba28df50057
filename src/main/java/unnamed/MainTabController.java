/*
 * Runs the main screen's bottom tab bar and decides how each navigation request becomes fragment
 * changes in the content container. setupUi builds the tabs, each paired with a TabEntry whose
 * factory makes the tab's root fragment and whose class list tells which fragments belong to it.
 * navigate sends tab roots through the tab bar, so the selection callbacks rebuild the root, and
 * sends other fragments through showFragment onto the back stack. A nested EventSubscriber listens
 * on the event bus and refreshes the daily tray and the surveys highlight. attach must run before
 * setupUi, because setupUi binds the tray presenter that attach creates.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehaviorV2;
import com.google.android.material.tabs.InboxDollarsTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.ChecklistWrapper;
import com.lanletix.android.inboxdollars.navigation.events.AppOpenedEvent;
import com.lanletix.android.inboxdollars.navigation.events.DailyTrayShownEvent;
import com.lanletix.android.inboxdollars.navigation.events.DailyTrayVisibilityChangedEvent;
import com.lanletix.android.inboxdollars.navigation.events.NavigationEvent;
import com.lanletix.android.inboxdollars.navigation.events.SurveysOpenedEvent;
import com.lanletix.android.inboxdollars.networking.events.FeaturesUpdatedEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.lanletix.android.inboxdollars.ui.activities.WebViewActivity;
import com.lanletix.android.inboxdollars.ui.apps.AppsFragment;
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;
import com.lanletix.android.inboxdollars.ui.home.HomeFragment;
import com.lanletix.android.inboxdollars.ui.more.MoreFragment;
import com.lanletix.android.inboxdollars.ui.nps.NPSFragment;
import com.lanletix.android.inboxdollars.ui.offers.OfferDetailsFragment;
import com.lanletix.android.inboxdollars.ui.offers.OffersFragment;
import com.lanletix.android.inboxdollars.ui.paidemail.PaidEmailDetailsFragment;
import com.lanletix.android.inboxdollars.ui.refer.ReferFriendsPromotionFragment;
import com.lanletix.android.inboxdollars.ui.scansense.LocationsFragment;
import com.lanletix.android.inboxdollars.ui.scansense.ProductsFragment;
import com.lanletix.android.inboxdollars.ui.surveys.PostSignupNotWinningFragment;
import com.lanletix.android.inboxdollars.ui.surveys.PostSignupWinningFragment;
import com.lanletix.android.inboxdollars.ui.surveys.ProfileSurveyCompletedFragment;
import com.lanletix.android.inboxdollars.ui.surveys.SurveyQuestionsFragment;
import com.lanletix.android.inboxdollars.ui.surveys.SurveyQuestionsSlidePageFragment;
import com.lanletix.android.inboxdollars.ui.surveys.SurveysFragment;
import com.lanletix.android.inboxdollars.ui.surveys.UpdateProfileSurveyFragment;
import com.lanletix.android.inboxdollars.ui.views.dailyprogress.DailyTrayPresenter;
import com.lanletix.android.inboxdollars.ui.xp_rewards.XPRewardsFragment;
import com.squareup.otto.Subscribe;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * Subclasses supply the layout through getLayoutId; everything else looks views up by id in the
 * activity handed to attach.
 */
public abstract class MainTabController extends BaseNavigationDelegate implements TabLayout.OnTabSelectedListener {
    public static final int NO_TAB = -1;
    public static int HOME_TAB = 0;
    public static int OFFERS_TAB = 1;
    public static final int SURVEYS_TAB = 2;
    public static final int MORE_TAB = 3;
    /**
     * HOME_TAB, OFFERS_TAB and ARCADE_TAB are mutable statics, so onFeaturesUpdatedEvent can
     * reassign them for every instance at once.
     */
    public static int ARCADE_TAB = -2;

    /**
     * Becomes true only at the end of a setupUi run that had an activity, after the tabs exist and
     * the home navigation has been started.
     */
    public boolean tabBarReady = false;
    /**
     * Kept in the same order as the tabs in the bottom layout, because addTabWithView appends to
     * both together; tab positions are therefore indexes into this list.
     */
    public List<TabEntry> tabs = new ArrayList<>();
    /**
     * Hand-off slot: navigate stores a root fragment's arguments here just before selecting a tab,
     * onTabSelected passes them to the new root fragment, then clears the slot.
     */
    public Bundle pendingArguments;
    /**
     * Holds the position last shown by selectTab2; it stays NO_TAB until a tab is first shown.
     */
    public int selectedTab = NO_TAB;
    public DailyTrayPresenter dailyProgressHelper;
    public EventSubscriber eventSubscriber;
    public boolean skipTabSelection = false;

    public abstract int getLayoutId();

    /**
     * Passes state value 3 straight to the bottom sheet behaviour; it is used only after the delay
     * scheduled in updateDailyTrayFor.
     */
    public static void expandSheet(BottomSheetBehaviorV2 bottomSheetBehavior) {
        bottomSheetBehavior.setState(3);
    }

    /**
     * Used as the close button's click handler; the clicked view argument is not used.
     */
    public static void hideCcpaNotice(View ccpaNotice, View view) {
        ViewModelRegistry.get(AppPreferences.class).setPushEnabled(true);
        ccpaNotice.setVisibility(View.GONE);
    }

    /**
     * Reads the toolbar's private logo view through reflection, because the toolbar gives no
     * public way to reach it. getDeclaredField looks only at the toolbar's own runtime class, so a
     * toolbar subclass, a missing field or a denied access makes it print the stack trace and
     * return null. The result is also null when no logo view has been created yet. setupUi skips
     * all logo setup on null.
     */
    public View findLogoView(Toolbar toolbar) {
        View logo = null;
        try {
            Field mLogoViewField = toolbar.getClass().getDeclaredField("mLogoView");
            mLogoViewField.setAccessible(true);
            logo = (View) mLogoViewField.get(toolbar);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        return logo;
    }

    /**
     * Returns the position of the first tab whose class list contains the fragment's exact class.
     * With no match, or with no activity, it falls back to the current selectedTab, which navigate
     * then reads as "same tab".
     */
    public int tabIndexOf(Fragment fragment) {
        int index = selectedTab;
        BaseActivity activity = getActivity();

        if (activity != null) {
            Class fragmentClass = fragment.getClass();
            activity.getAppPreferences();

            for (int i = 0; i < tabs.size(); ++i) {
                if (tabs.get(i).getFragmentClasses().contains(fragmentClass)) {
                    index = i;
                    break;
                }
            }
        }

        // A survey-flow web view always maps to SURVEYS_TAB, even when the loop above found
        // another tab or the activity is gone.
        if (fragment instanceof WebViewFragment && ((WebViewFragment) fragment).isSurveyFlow())
            return SURVEYS_TAB;

        return index;
    }

    /**
     * Builds each tab's default fragment from the stored preferences and compares its class with
     * the given fragment's class. A match means the fragment is a tab root and the result is
     * false. Every call makes throwaway fragment instances, one per tab until a match. With no
     * activity the result stays true, so navigate treats the fragment as a plain pushed screen.
     */
    public boolean isNotTabRootFragment(Fragment fragment) {
        boolean result = true;
        BaseActivity activity = getActivity();

        if (activity != null) {
            Class fragmentClass = fragment.getClass();
            SharedPreferences prefs = activity.getAppPreferences();

            for (int i = 0; i < tabs.size(); ++i) {
                PreferenceValueFactory valueFactory = tabs.get(i).getFactory();
                // The factory receives null for its last two arguments, the same call showTab uses
                // to make the real root, so the class compared here matches what a tab would show.
                BaseFragment defaultFragment = valueFactory.createFragment(prefs, null, null);

                if (defaultFragment.getClass().equals(fragmentClass)) {
                    result = false;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Fragments that match here are never selected as tab roots by navigate, even when they also
     * belong to a tab's class list.
     */
    public boolean isSpecialFragment(Fragment fragment) {
        Bundle args = fragment.getArguments();
        String url = null;
        if (args != null)
            url = args.getString("url", null);

        boolean isGameOrScratchCard = false;
        if (!TextUtils.isEmpty(url)) {
            // Only web views with a non-empty "url" argument can qualify. A URL qualifies when it
            // contains the account page, the games path or the account ledger path, either plain
            // or URL-encoded.
            if (urlContains(url, "/members/myAccount") || urlContains(url, "/games") || urlContains(url, AppConfig.accountLedgerPath())) {
                isGameOrScratchCard = true;
            }
        }

        return fragment instanceof XPRewardsFragment ||
                fragment instanceof MoreFragment ||
                fragment instanceof LocationsFragment ||
                fragment instanceof ProductsFragment ||
                (fragment instanceof WebViewFragment && isGameOrScratchCard);
    }

    /**
     * Registered on the bus once in setupUi and removed in destroy; each handler runs when a
     * matching event is posted.
     */
    public class EventSubscriber {
        @Subscribe
        public void onDailyTrayVisibilityChangedEvent(DailyTrayVisibilityChangedEvent event) {
            BaseActivity tabbedMainActivity = getActivity();
            BaseFragment fragment = InboxDollarsApplication.appContext.findTopFragment(tabbedMainActivity);
            updateDailyTrayFor(fragment);
        }

        /**
         * Resets the shared tab constants only once the tab bar is ready and an activity is
         * attached; before that the event is ignored.
         */
        @Subscribe
        public void onFeaturesUpdatedEvent(FeaturesUpdatedEvent event) {
            if (tabBarReady && getActivity() != null) {
                HOME_TAB = 0;
                OFFERS_TAB = 1;
                ARCADE_TAB = Integer.MIN_VALUE;
            }
        }

        /**
         * setupUi also calls this directly right after registering, so the tray session is
         * refreshed once without waiting for a foreground event.
         */
        @Subscribe
        public void onAppForeground(ContextHolder event) {
            if (dailyProgressHelper != null) {
                dailyProgressHelper.refreshSession();
            }
        }

        /**
         * Recomputes tray visibility for whatever fragment is on top when the experiments event
         * arrives, the same way the visibility-changed handler does.
         */
        @Subscribe
        public void onExperimentsReceivedEvent(PipeSeparatedList event) {
            BaseActivity tabbedMainActivity = getActivity();
            BaseFragment fragment = InboxDollarsApplication.appContext.findTopFragment(tabbedMainActivity);
            updateDailyTrayFor(fragment);
        }

        /**
         * Adds the promotion screen to the shared screen queue instead of showing it at once.
         */
        @Subscribe
        public void onReferFriendsPromotionRequestedEvent(PromoShownEvent event) {
            ReferFriendsPromotionFragment fragment = new ReferFriendsPromotionFragment();
            ScreenQueue.getInstance().enqueue(fragment);
        }

        @Subscribe
        public void onNPSRequestedEvent(NpsRequestedEvent event) {
            NPSFragment fragment = new NPSFragment();
            ScreenQueue.getInstance().enqueue(fragment);
        }

        /**
         * The app-opened event shows the surveys highlight badge and the surveys-opened event
         * hides it; when the view is absent from the layout nothing happens.
         */
        @Subscribe
        public void onAppOpenedEvent(AppOpenedEvent event) {
            AppCompatActivity activity = getActivity();
            if (activity != null) {
                View surveyHighlightImageView = (View) activity.findViewById(R.id.ic_surveys_highlight);
                if (surveyHighlightImageView != null)
                    surveyHighlightImageView.setVisibility(View.VISIBLE);
            }
        }

        @Subscribe
        public void onSurveysOpenedEvent(SurveysOpenedEvent event) {
            AppCompatActivity activity = getActivity();
            if (activity != null) {
                View surveyHighlightImageView = (View) activity.findViewById(R.id.ic_surveys_highlight);
                if (surveyHighlightImageView != null)
                    surveyHighlightImageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Matches the term either as written or in its URL-encoded form. For example, the term
     * "/games" encodes to "%2Fgames", so a URL carrying "?next=%2Fgames" still counts as
     * containing it.
     */
    public boolean urlContains(String url, String term) {
        boolean result;

        try {
            result = url.contains(term) || url.contains(URLEncoder.encode(term, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // Falls back to the platform-default encoding only if UTF-8 is reported unsupported,
            // and in that case checks only the encoded form.
            result = url.contains(URLEncoder.encode(term));
        }

        return result;
    }

    public boolean isWebContent(Fragment fragment) {
        return (fragment instanceof WebViewFragment) || (fragment instanceof PaidEmailDetailsFragment);
    }

    /**
     * Post-signup result screens are never added to the back stack in showFragment.
     */
    public boolean isPostSignupFragment(BaseFragment fragment) {
        return (fragment instanceof PostSignupWinningFragment) || (fragment instanceof PostSignupNotWinningFragment);
    }

    public void onLogoClick(View view) {
        selectHomeTab();
    }

    /**
     * Dismisses all open dialogs, optionally clears the back stack, then replaces the content
     * container. commitAllowingStateLoss lets the commit go through even after the activity has
     * saved its state, where a plain commit would throw.
     */
    public void showFragment(BaseActivity activity, NavigationEvent event) {
        BaseAlertDialogFragment.dismissAllDialogs(activity.getSupportFragmentManager());
        // Errors while clearing the back stack are printed and ignored, so the new fragment is
        // still shown.
        if (event.shouldClearBackStack()) {
            try {
                activity.popAllBackStack();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        final BaseFragment fragment = event.getFragment();
        // Pushed screens turn on the toolbar's up arrow. Post-signup screens, and events that do
        // not ask for the back stack, replace the content without a back entry and turn the arrow
        // off.
        if (!isPostSignupFragment(fragment) && event.shouldAddToBackStack()) {
            setHomeUp(true);
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.grp_content, fragment).addToBackStack(null).commitAllowingStateLoss();
        } else {
            setHomeUp(false);
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.grp_content, fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Checks the bounds first, so a negative or out-of-range position, such as ARCADE_TAB, returns
     * false instead of throwing.
     */
    private boolean tabHolds(int tabIndex, Class fragmentClass) {
        return tabIndex >= 0 && tabIndex < tabs.size() && tabs.get(tabIndex).getFragmentClasses().contains(fragmentClass);
    }

    /**
     * Logs one analytics event naming the tab by the fragments it holds rather than by its
     * position; the checks run in order and the first matching tab wins.
     */
    public void trackTabClick(int tabIndex) {
        if (tabHolds(tabIndex, HomeFragment.class)) {
            getActivity().logTripleEvent(R.string.category_bottom_nav_bar, R.string.action_click, R.string.label_home);
        } else if (tabHolds(tabIndex, OffersFragment.class)) {
            getActivity().logTripleEvent(R.string.category_bottom_nav_bar, R.string.action_click, R.string.label_offers);
        } else if (tabHolds(tabIndex, SurveysFragment.class)) {
            getActivity().logTripleEvent(R.string.category_bottom_nav_bar, R.string.action_click, R.string.label_surveys);
        } else if (tabHolds(tabIndex, MoreFragment.class)) {
            getActivity().logTripleEvent(R.string.category_bottom_nav_bar, R.string.action_click, R.string.label_more);
        } else if (tabIndex == ARCADE_TAB) {
            getActivity().logTripleEvent(R.string.category_bottom_nav_bar, R.string.action_click, R.string.label_arcade);
        }
    }

    /**
     * The notice is hidden when reminders are enabled and shown otherwise; the close button hides
     * it for the rest of this screen.
     */
    public void setupCcpaNotice(BaseActivity activity) {
        final View ccpaNotice = ButterKnife.findById(activity, R.id.grp_ccpa_notice);
        final TextView legalText = ButterKnife.findById(activity, R.id.tv_logged_in_legal);
        final ImageView closeButton = ButterKnife.findById(activity, R.id.btn_close);

        setupLegalText(activity, legalText);

        closeButton.setOnClickListener(view -> hideCcpaNotice(ccpaNotice, view));

        if (ViewModelRegistry.get(AppPreferences.class).isRemindersEnabled()) {
            ccpaNotice.setVisibility(View.GONE);
        } else {
            ccpaNotice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Styles the "terms" and "privacy" phrases inside the legal sentence as bold, underlined, pink
     * links that open the matching page through the deep-link router. Each phrase is styled only
     * if it is found.
     */
    public void setupLegalText(BaseActivity activity, TextView legalText) {
        String fullText = activity.getString(R.string.logged_in_legal);
        SpannableString spannable = new SpannableString(fullText);
        Resources r = activity.getResources();

        // The phrase is upper-cased and indexOf is case-sensitive, so the legal string must
        // contain it in capitals; otherwise termsIndex is -1 and no link is added.
        final String termsSubstring = activity.getString(R.string.terms_amp_conditions).toUpperCase();
        int termsIndex = fullText.indexOf(termsSubstring);

        if (-1 < termsIndex) {
            ClickableSpan termsClickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Bundle args = new Bundle();
                    PreferenceFlags flags = new PreferenceFlags(true, true, false);
                    InboxDollarsApplication appContext = InboxDollarsApplication.appContext;
                    DeepLinkRouter.navigateWithBundle(appContext, appContext.getPreferences(), NavigationPath.Terms.getPath(), flags, args);
                }
            };
            // All four spans cover the same range. With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at
            // the start of the range joins the span, while text inserted at its end does not.
            spannable.setSpan(termsClickableSpan, termsIndex, termsIndex + termsSubstring.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), termsIndex, termsIndex + termsSubstring.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new UnderlineSpan(), termsIndex, termsIndex + termsSubstring.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(r.getColor(R.color.pink)), termsIndex, termsIndex + termsSubstring.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // Same handling as the terms phrase, with its own search, so either link can be present
        // without the other.
        final String privacySubstring = activity.getString(R.string.privacy_policy).toUpperCase();
        int privacyIndex = fullText.indexOf(privacySubstring);

        if (-1 < privacyIndex) {
            ClickableSpan privacyClickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Bundle args = new Bundle();
                    PreferenceFlags flags = new PreferenceFlags(true, true, false);
                    InboxDollarsApplication appContext = InboxDollarsApplication.appContext;
                    DeepLinkRouter.navigateWithBundle(appContext, appContext.getPreferences(), NavigationPath.Privacy.getPath(), flags, args);
                }
            };
            spannable.setSpan(privacyClickableSpan, privacyIndex, privacyIndex + privacySubstring.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), privacyIndex, privacyIndex + privacySubstring.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new UnderlineSpan(), privacyIndex, privacyIndex + privacySubstring.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(r.getColor(R.color.pink)), privacyIndex, privacyIndex + privacySubstring.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // Installs the movement method that handles touches on the text; the text view itself is
        // made neither clickable nor long-clickable.
        legalText.setMovementMethod(new ClickableSpanMovementMethod());
        legalText.setClickable(false);
        legalText.setLongClickable(false);
        legalText.setText(spannable);
    }

    /**
     * Does nothing when the activity has no support action bar, for example before setupUi has set
     * the toolbar.
     */
    public void setHomeUpEnabled(BaseActivity activity, boolean value) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(value);
    }

    /**
     * Replaces the content with a fresh root fragment for the tab and does not add it to the back
     * stack. Any pending arguments replace the fragment's arguments. It also turns the up arrow
     * off and refreshes the tray. tabIndex must be a valid position in tabs.
     */
    public void showTab(int tabIndex, Bundle args, BaseActivity activity) {
        PreferenceValueFactory valueFactory = tabs.get(tabIndex).getFactory();
        BaseFragment fragment = valueFactory.createFragment(activity.getAppPreferences(), null, null);
        if (args != null)
            fragment.setArguments(args);

        activity.getSupportFragmentManager().beginTransaction().replace(R.id.grp_content, fragment).commitAllowingStateLoss();
        setHomeUp(false);
        updateDailyTrayFor(fragment);
    }

    /**
     * Shows the tab and records selectedTab only when both the activity and the bottom tab layout
     * exist; otherwise neither the content nor selectedTab changes.
     */
    public void selectTab2(int tabIndex, Bundle args) {
        final BaseActivity activity = getActivity();

        if (activity != null) {
            final TabLayout bottomTabLayout = ButterKnife.findById(activity, R.id.tabs_bottom);

            if (bottomTabLayout != null) {
                showTab(tabIndex, args, activity);
                selectedTab = tabIndex;
            }
        }
    }

    /**
     * Makes the view and every view ancestor visible, stopping at the first parent that is not a
     * View, which is the window root.
     */
    public void revealWithParents(View view) {
        view.setVisibility(View.VISIBLE);
        ViewParent parent = view.getParent();

        while (parent != null && parent instanceof View) {
            ((View) parent).setVisibility(View.VISIBLE);
            parent = parent.getParent();
        }
    }

    /**
     * Only the toolbar's up/home item is handled, by going back; any other item returns false so
     * it can be handled elsewhere.
     */
    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        boolean handled = false;

        switch (item.getItemId()) {
            case android.R.id.home:
                navigateBack();
                handled = true;
                break;
        }

        return handled;
    }

    @Override
    public boolean isTabBarReady() {
        return tabBarReady;
    }

    /**
     * Chooses one of three routes: an app web view opens in its own activity; a tab root selects
     * its tab and lets the tab callbacks build it; any other fragment is pushed with showFragment.
     * After the last two routes the tray is refreshed for the target fragment.
     */
    @Override
    public void navigate(NavigationEvent event) {
        BaseActivity activity = getActivity();

        if (activity != null) {
            // App web views are not placed in the container. Their arguments become the extras of
            // a WebViewActivity, with the More screen optionally shown underneath first.
            if (event.getFragment() instanceof AppWebViewFragment) {
                if (event.shouldShowParent()) {
                    showFragment(activity, new NavigationEvent(new MoreScreenProvider().createFragment(null, null, null), false));
                }

                Intent i = new Intent(activity, WebViewActivity.class);
                i.putExtras(event.getFragment().getArguments());
                activity.startActivity(i);
            } else {
                // Dialogs are dismissed on this route here, and on the pushed-fragment route again
                // inside showFragment.
                BaseAlertDialogFragment.dismissAllDialogs(activity.getSupportFragmentManager());
                final TabLayout bottomTabLayout = ButterKnife.findById(activity, R.id.tabs_bottom);

                if (bottomTabLayout != null) {
                    // Because tabIndexOf falls back to selectedTab, a root fragment that no tab
                    // lists resolves to the current tab.
                    int tabIndex = tabIndexOf(event.getFragment());
                    boolean notRootTab = isNotTabRootFragment(event.getFragment());

                    Bundle args = event.getFragment().getArguments();

                    // A non-special tab root selects a tab when the target differs from the
                    // current one, when it carries arguments, or when it is the current tab.
                    // Example: with selectedTab 1, a root for tab 0 with null arguments selects
                    // tab 0; a root for tab 1 also reselects tab 1, which rebuilds it.
                    if (!isSpecialFragment(event.getFragment()) && !notRootTab && ((NO_TAB != tabIndex && (selectedTab != tabIndex || null != args)) || selectedTab == tabIndex)) {
                        // This must be set before select() below, because selecting fires
                        // onTabSelected or onTabReselected, and those hand these arguments to the
                        // new root. If the tab is missing, the arguments stay pending until the
                        // next selection.
                        pendingArguments = args;

                        if (bottomTabLayout.getTabAt(tabIndex) != null) {
                            bottomTabLayout.getTabAt(tabIndex).select();
                        }
                    }

                    // A HomeFragment also makes the custom tab layout's selectTab receive null
                    // after any selection above.
                    if (event.getFragment() instanceof HomeFragment && bottomTabLayout instanceof InboxDollarsTabLayout) {
                        ((InboxDollarsTabLayout) bottomTabLayout).selectTab(null);
                    }

                    // Only non-root fragments are pushed here; roots are built by the tab
                    // callbacks and are never added through showFragment on this path.
                    if (notRootTab) {
                        if (event.shouldShowParent()) {
                            showFragment(activity, new NavigationEvent(new MoreScreenProvider().createFragment(null, null, null), false));
                        }

                        showFragment(activity, event);
                    }

                    // Runs on this route whatever happened above, so the tray follows the
                    // requested fragment even when no tab changed.
                    updateDailyTrayFor(event.getFragment());
                }
            }
        }
    }

    /**
     * Must run before setupUi: the theme is set before the layout is inflated there, and the tray
     * presenter created here is bound there.
     */
    @Override
    public void attach(@NonNull BaseActivity activity) {
        super.attach(activity);
        activity.setTheme(R.style.InBoxDollarsAppThemeNoTitleBar);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        dailyProgressHelper = new DailyTrayPresenter(activity);
    }

    /**
     * Exceptions from unregistering are ignored, so calling this when the subscriber was never
     * registered does not fail.
     */
    @Override
    public void destroy() {
        if (null != eventSubscriber) {
            try {
                BusProvider.getInstance().unregister(eventSubscriber);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Inflates the layout, wires the toolbar and logo, rebuilds the tabs, then starts home
     * navigation. The event subscriber is registered on the first call even if no activity is
     * attached.
     */
    @Override
    public void setupUi() {
        BaseActivity activity = getActivity();

        if (activity != null) {
            // The content view must be set first, because every lookup below finds views inside
            // it.
            activity.setContentView(getLayoutId());
            Toolbar toolbar = ButterKnife.findById(activity, R.id.toolbar);
            activity.setSupportActionBar(toolbar);

            View lv = findLogoView(toolbar);
            if (null != lv) {
                TypedValue outValue = new TypedValue();
                // Gives the logo the theme's selectable-item background, so touches on it show
                // feedback.
                activity.getTheme().resolveAttribute(com.mukesh.R.attr.selectableItemBackground, outValue, true);
                lv.setBackgroundResource(outValue.resourceId);

                final MainTabController controller = MainTabController.this;
                lv.setOnClickListener(view -> controller.onLogoClick(view));

                final ViewGroup.LayoutParams layoutParams = lv.getLayoutParams();
                // Stretches the logo to the full toolbar height, which enlarges its touch area.
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                lv.setLayoutParams(layoutParams);
            }

            // Clearing the tab list and removing all tabs together keeps positions and TabEntry
            // indexes aligned when setupUi runs again.
            tabs.clear();
            setupCcpaNotice(activity);

            final TabLayout bottomTabLayout = ButterKnife.findById(activity, R.id.tabs_bottom);
            // Registered before the tabs are added, so any selection made while they are added or
            // after it reaches onTabSelected.
            bottomTabLayout.addOnTabSelectedListener(this);
            bottomTabLayout.removeAllTabs();

            toolbar.setNavigationIcon(null);
            setHomeUp(false);
            final String offersPath = NavigationPath.Offers.getPath();
            final String receiptsPath = NavigationPath.Receipts.getPath();
            final String shopCenterPath = NavigationPath.ShopCenter.getPath();

            // offers
            List<Class> fragments = new ArrayList<>();
            // Offers tab: its root comes from the offers deep-link handler, and these classes
            // count as belonging to it in tabIndexOf and tabHolds.
            fragments.add(OffersFragment.class);
            fragments.add(OfferDetailsFragment.class);
            fragments.add(AppsFragment.class);
            addTabWithText(bottomTabLayout, R.string.offers, R.drawable.ic_tab_offers, DeepLinkRouter.getHandler(activity, offersPath), fragments, false);

            // surveys
            fragments = new ArrayList<>();
            fragments.add(SurveysFragment.class);
            fragments.add(UpdateProfileSurveyFragment.class);
            fragments.add(SurveyQuestionsFragment.class);
            fragments.add(SurveyQuestionsSlidePageFragment.class);
            fragments.add(ProfileSurveyCompletedFragment.class);
            fragments.add(PostSignupWinningFragment.class);
            fragments.add(PostSignupNotWinningFragment.class);
            addTabWithView(bottomTabLayout, R.layout.tab_surveys, R.string.surveys, R.drawable.ic_tab_surveys, DeepLinkRouter.getHandler(activity, NavigationPath.Surveys.getPath()), fragments, false);

            // receipts
            fragments = new ArrayList<>();
            // The receipts tab's only member class is DefaultPreferenceTracker, so no other
            // fragment resolves to this tab through tabIndexOf.
            fragments.add(DefaultPreferenceTracker.class);
            addTabWithText(bottomTabLayout, R.string.title_receipts, R.drawable.ic_tab_receipt, DeepLinkRouter.getHandler(activity, receiptsPath), fragments, false);

            //shop center
            fragments = new ArrayList<>();
            fragments.add(ShopFavoritesFragment.class);
            fragments.add(MerchantDetailsFragment.class);
            fragments.add(MerchantDealsFragment.class);
            fragments.add(MerchantCouponsFragment.class);
            addTabWithText(bottomTabLayout, R.string.title_shop, R.drawable.ic_tab_shop, DeepLinkRouter.getHandler(activity, shopCenterPath), fragments, false);

            // Needs the presenter built in attach; calling setupUi without attach throws here.
            dailyProgressHelper.bindViews();

            // Starts home navigation before tabBarReady becomes true, so handlers that check
            // isTabBarReady or tabBarReady still see false during this first navigation.
            selectHomeTab();

            tabBarReady = true;
        }

        // The null check keeps the subscriber from being registered twice when setupUi runs again.
        if (null == eventSubscriber) {
            eventSubscriber = new EventSubscriber();
            BusProvider.getInstance().register(eventSubscriber);
            eventSubscriber.onAppForeground(new ContextHolder(InboxDollarsApplication.appContext));
        }
    }

    @Override
    public void setHomeUp(boolean value) {
        setHomeUpEnabled(getActivity(), value);
    }

    @Override
    public void onExit() {
    }

    /**
     * Shows the bottom tabs, and shows the toolbar with all its ancestors in case a container
     * above it was hidden.
     */
    @Override
    public void showBottomBar() {
        BaseActivity activity = getActivity();

        if (activity != null) {
            final View bottomTabs = ButterKnife.findById(activity, R.id.tabs_bottom);
            bottomTabs.setVisibility(View.VISIBLE);

            final View toolbar = ButterKnife.findById(activity, R.id.toolbar);
            revealWithParents(toolbar);
        }
    }

    /**
     * With an empty back stack it finishes the activity. Otherwise the top fragment can handle
     * back itself, and only if it does not is one entry popped. The tray is then refreshed for the
     * new top fragment.
     */
    @Override
    public void navigateBack() {
        BaseActivity activity = getActivity();

        if (activity != null) {
            final FragmentManager fm = activity.getSupportFragmentManager();
            final int backStackEntryCount = fm.getBackStackEntryCount();

            // Sets the shared flag before finishing, then calls the onExit hook, which is empty
            // here.
            if (backStackEntryCount <= 0) {
                // we have exhausted our back stack and should exit
                AppConfig.exitedFromBackStack = true;
                activity.finish();
                onExit();
            } else {
                // Count 1 means the pop below returns to a root screen, so the up arrow is
                // switched off in advance.
                if (backStackEntryCount == 1) {
                    setHomeUp(false);
                }

                final BaseFragment fragment = InboxDollarsApplication.appContext.findTopFragment(activity);

                if (null == fragment || !fragment.handleBackPressed()) {
                    try {
                        fm.popBackStackImmediate();
                    } catch (IllegalStateException e) {
                        // popBackStackImmediate throws IllegalStateException when the state is
                        // already saved; the activity is then finished instead.
                        activity.supportFinishAfterTransition();
                    }
                }

                updateDailyTrayFor(InboxDollarsApplication.appContext.findTopFragment(activity));
            }
        }
    }

    /**
     * Shows the app bar and gives the content container a scrolling-view behaviour, which lays it
     * out below the app bar. The cast requires the container's parent to be a CoordinatorLayout.
     */
    @Override
    public void showAppBar() {
        BaseActivity activity = getActivity();
        if (activity != null) {
            AppBarLayout appBarLayout = ButterKnife.findById(activity, R.id.app_bar);
            appBarLayout.setVisibility(View.VISIBLE);

            FrameLayout grpContent = ButterKnife.findById(activity, R.id.grp_content);
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) grpContent.getLayoutParams();
            params.setBehavior(new AppBarLayout.ScrollingViewBehavior());
            grpContent.setLayoutParams(params);
        }
    }

    /**
     * Hides the app bar and removes the container's behaviour, so the content is laid out without
     * the app-bar offset.
     */
    @Override
    public void hideAppBar() {
        BaseActivity activity = getActivity();
        if (activity != null) {
            AppBarLayout appBarLayout = ButterKnife.findById(activity, R.id.app_bar);
            appBarLayout.setVisibility(View.GONE);

            FrameLayout grpContent = ButterKnife.findById(activity, R.id.grp_content);
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) grpContent.getLayoutParams();
            params.setBehavior(null);
            grpContent.setLayoutParams(params);
        }
    }

    @Override
    public void hideBottomBar() {
        BaseActivity activity = getActivity();
        if (activity != null) {
            final TabLayout bottomTabs = ButterKnife.findById(activity, R.id.tabs_bottom);
            bottomTabs.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDetachView() {
    }

    /**
     * Does not select a tab position itself: it passes null to the custom tab layout's selectTab,
     * then sends the home path through the deep-link router with the same flags as the legal
     * links.
     */
    @Override
    public void selectHomeTab() {
        final BaseActivity activity = getActivity();

        if (activity != null) {
            final InboxDollarsTabLayout bottomTabLayout = ButterKnife.findById(activity, R.id.tabs_bottom);

            if (bottomTabLayout != null) {
                bottomTabLayout.selectTab(null);
                DeepLinkRouter.navigateWithState(activity, activity.getAppPreferences(), NavigationPath.Home.getPath(), new PreferenceFlags(true, true, false));
            }
        }
    }

    /**
     * Tapping the current tab again runs the full selection path, so the back stack is cleared and
     * the root fragment is rebuilt.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        onTabSelected(tab);
    }

    /**
     * Clears the whole back stack, shows a fresh root for the tapped position with any pending
     * arguments, logs the click, then clears the pending arguments. There is no null check, so it
     * must only fire while an activity is attached.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        final FragmentActivity activity = getActivity();
        final FragmentManager fm = activity.getSupportFragmentManager();

        try {
            // popBackStackImmediate returns false once nothing is left, which ends the loop; an
            // exception while popping stops it early and is ignored.
            while (fm.popBackStackImmediate()) {
            }
        } catch (Exception ignored) {
        }

        // The tray is refreshed here for the fragment left after the pops, and showTab refreshes
        // it again for the new root.
        final BaseFragment currentFragment = InboxDollarsApplication.appContext.findTopFragment(activity);
        updateDailyTrayFor(currentFragment);

        // selects tab and creates the instance of the default fragment assigned to it.
        selectTab2(tab.getPosition(), pendingArguments);
        trackTabClick(tab.getPosition());
        // Cleared after use, so arguments from one navigate call never reach a later plain tap.
        pendingArguments = null;

        BaseAlertDialogFragment.dismissAllDialogs(activity.getSupportFragmentManager());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Appends the tab to the layout and its TabEntry to tabs in the same call, keeping both lists
     * in the same order. selected is passed straight to TabLayout.addTab.
     */
    public void addTabWithView(TabLayout tabLayout, @LayoutRes int layoutId, @StringRes int titleRes, @DrawableRes int iconRes, PreferenceValueFactory valueFactory, List<Class> fragmentClasses, boolean selected) {
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setText(titleRes);
        tab.setIcon(iconRes);
        // A layout id of 0, as passed by addTabWithText, keeps the default text-and-icon tab view.
        if (layoutId > 0) {
            tab.setCustomView(layoutId);
        }
        tabLayout.addTab(tab, selected);
        tabs.add(new TabEntry(valueFactory, fragmentClasses));
    }

    public void addTabWithText(TabLayout tabLayout, @StringRes int titleRes, @DrawableRes int iconRes, PreferenceValueFactory valueFactory, List<Class> fragmentClasses, boolean selected) {
        addTabWithView(tabLayout, 0, titleRes, iconRes, valueFactory, fragmentClasses, selected);
    }

    /**
     * Shows the daily tray and pads the content to clear it only when all of these hold: a daily
     * incentive flag is set; the checklist is not blocking; the completion-time check passes; the
     * account is at least seven days old; and the fragment is null or allows the tray. It also
     * requires that the More tab is not selected and that a signup-authenticated user has
     * checklist data stored.
     */
    public void updateDailyTrayFor(@Nullable BaseFragment fragment) {
        BaseActivity activity = getActivity();
        ViewGroup tray = ButterKnife.findById(activity, R.id.tray);
        ViewGroup groupContent = ButterKnife.findById(activity, R.id.grp_content);
        final BottomSheetBehaviorV2 bottomSheetBehavior = BottomSheetBehaviorV2.from((NestedScrollView) ButterKnife.findById(activity, R.id.bottom_sheet_daily_goals));

        // Passes state value 4 to the sheet on every call, before visibility is decided, so each
        // refresh starts the sheet from the same state.
        bottomSheetBehavior.setSkipCollapsed(true);
        bottomSheetBehavior.setState(4);

        final SharedPreferences preferences = InboxDollarsApplication.appContext.getPreferences();
        // A missing key gives "", which Gson parses to null, so an absent checklist never blocks
        // the tray.
        final String checklistData = preferences.getString("checklistData", "");
        final long lastChecklistSyncSession = ViewModelRegistry.get(AppPreferences.class).getChecklistCompletionTime();
        boolean isBeforeToday = false;
        boolean checklistBlocksTray = false;
        boolean omnibusIncentiveActive = false;
        boolean isMoreThanDuration = false;

        // Any stored checklist whose completed field is not exactly "1" blocks the tray.
        ChecklistWrapper wrapper = GsonProvider.getGson().fromJson(checklistData, ChecklistWrapper.class);
        if (wrapper != null && !wrapper.getChecklist().getInfo().getChecklistCompleted().equals("1")) {
            checklistBlocksTray = true;
        }

        // Despite the name, this is true when no completion time is stored (0) or when the stored
        // time is not before today.
        if (lastChecklistSyncSession == 0 || !DateFormatUtils.isBeforeToday(lastChecklistSyncSession)) {
            isBeforeToday = true;
        }

        // The tray needs at least one of the two incentive flags in preferences; both default to
        // false.
        if (preferences.getBoolean("is_daily_list_active", false) || preferences.getBoolean("is_daily_goals_active", false)) {
            omnibusIncentiveActive = true;
        }

        // A registration date that fails to parse counts as today, so that account is treated as
        // younger than seven days and the tray stays hidden.
        LocalDate signupDate;
        try {
            signupDate = DateFormatUtils.usDateFormatter.parseLocalDate(ViewModelRegistry.get(AppPreferences.class).getRegistrationDate());
        } catch (Exception e1) {
            signupDate = LocalDate.now();
        }

        // Example: a user registered exactly seven days ago gets signup plus 7 equal to today;
        // isAfter is false, so the tray is allowed. A user registered six days ago gets tomorrow,
        // which keeps it hidden.
        if (!signupDate.plusDays(7).isAfter(LocalDate.now())) {
            isMoreThanDuration = true;
        }

        tray.setVisibility(omnibusIncentiveActive && !checklistBlocksTray && isBeforeToday && isMoreThanDuration && (fragment == null || (fragment.showsDailyTray() && (selectedTab != MORE_TAB && (!AuthScreen.SIGNUP.equals(ViewModelRegistry.get(AppPreferences.class).getAuthMethod()) || preferences.contains("checklistData"))))) ? View.VISIBLE : View.GONE);

        // The shown event is posted on every refresh while the tray is visible, not only when it
        // changes from hidden to visible.
        if (tray.getVisibility() == View.VISIBLE) {
            BusProvider.getInstance().post(new DailyTrayShownEvent());
        }

        if (tray.getVisibility() == View.GONE) {
            groupContent.setPadding(0, 0, 0, 0);
        } else {
            // The auto-expand flag is saved before the delayed expand, so the sheet opens by
            // itself at most once per stored preference, 1750 ms after a visible refresh.
            if (!ViewModelRegistry.get(AppPreferences.class).isTrayAutoExpanded()) {
                ViewModelRegistry.get(AppPreferences.class).setTrayAutoExpanded(true);
                new Handler().postDelayed(() -> expandSheet(bottomSheetBehavior), 1750);
            }
            // Bottom padding of 55 dp, converted to pixels, keeps the content from ending under
            // the visible tray; a hidden tray resets the padding to 0.
            groupContent.setPadding(0, 0, 0, AppUtils.dpToPx(55));
        }
    }

    /**
     * One bottom tab: the factory that makes its root fragment and the fragment classes that count
     * as part of it.
     */
    public static class TabEntry {
        /**
         * Called with the stored preferences and two nulls in both showTab and
         * isNotTabRootFragment, so the root class is decided by the factory and the preferences
         * alone.
         */
        public PreferenceValueFactory factory;
        /**
         * Matched by exact class through contains, so subclasses of a listed fragment do not count
         * as members.
         */
        public List<Class> fragmentClasses;

        public TabEntry(PreferenceValueFactory factory, List<Class> fragmentClasses) {
            this.factory = factory;
            this.fragmentClasses = fragmentClasses;
        }

        public PreferenceValueFactory getFactory() {
            return factory;
        }

        public List<Class> getFragmentClasses() {
            return fragmentClasses;
        }

        public void setFactory(PreferenceValueFactory factory) {
            this.factory = factory;
        }

        public void setFragmentClasses(List<Class> fragmentClasses) {
            this.fragmentClasses = fragmentClasses;
        }
    }
}

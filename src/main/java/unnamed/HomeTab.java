package unnamed;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;

/**
 * The app's top-level screens as tabs and menu entries: each names the navigation path whose
 * handler builds its root fragment, its title and its icon (0 for none).
 */
public enum HomeTab {
    HOME(NavigationPath.Home, R.string.label_home),
    OFFERS(NavigationPath.Offers, R.string.offers),
    SURVEYS(NavigationPath.Surveys, R.string.surveys),
    MORE(NavigationPath.More, R.string.more),
    EDIT_PROFILE(NavigationPath.Profile, R.string.edit_profile),
    SUPPORT_CENTER(NavigationPath.Support, R.string.support_center),
    TERMS(NavigationPath.Terms, R.string.home_tab_terms),
    PRIVACY(NavigationPath.Privacy, R.string.privacy_policy),
    GAMES(NavigationPath.Games, R.string.home_tab_games),
    SCANNING(NavigationPath.ScanSense, R.string.home_tab_scanning),
    REFER_FRIENDS(NavigationPath.Refer, R.string.home_tab_refer_friends),
    SEARCH(NavigationPath.Search, R.string.search),
    PAID_EMAILS(NavigationPath.PaidEmail, R.string.home_tab_paid_emails),
    WINIT(NavigationPath.WinIt, R.string.win_it),
    SCANSENSE(NavigationPath.ScanSense, R.string.home_tab_scansense),
    LEARN_AND_EARN(NavigationPath.LearnAndEarn, R.string.home_tab_learn_and_earn),
    MY_PROFILE(NavigationPath.Profile, R.string.my_profile),
    YOUR_PRIVACY_CHOICES(NavigationPath.YourPrivacyChoices, R.string.your_privacy_choices),
    NOTICE_FINANCIAL_INCENTIVES(NavigationPath.NoticeFinancial, R.string.notice_financial_incentives),
    ACCESSIBILITY_STATEMENT(NavigationPath.AccessibilityStatement, R.string.accessibility_statement);

    private final NavigationPath path;
    @StringRes
    private final int titleRes;
    @DrawableRes
    private final int iconResId;

    HomeTab(NavigationPath path, @StringRes int titleRes) {
        this(path, titleRes, 0);
    }

    HomeTab(NavigationPath path, @StringRes int titleRes, @DrawableRes int iconResId) {
        this.path = path;
        this.titleRes = titleRes;
        this.iconResId = iconResId;
    }

    public NavigationPath getPath() {
        return path;
    }

    /**
     * The handler DeepLinkRouter holds for this tab's path, so a tab opens the same screen as a
     * link to it.
     */
    public PreferenceValueFactory getFactory() {
        return DeepLinkRouter.getHandler(InboxDollarsApplication.appContext, path.getPath());
    }

    public PreferenceValueFactory getAction() {
        return getFactory();
    }

    @StringRes
    public int getTitleRes() {
        return titleRes;
    }

    @StringRes
    public int getTitle() {
        return titleRes;
    }

    @DrawableRes
    public int getIconResId() {
        return iconResId;
    }
}

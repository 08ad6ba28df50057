/*
 * Lists the app's navigation destinations, each paired with its path string, and getPath returns
 * that string. Some destinations appear twice under two spellings. Entries ending in '/' or '='
 * hold only a fixed leading part, for example OfferDetails 'offers/' beside Offers 'offers'.
 * allPaths returns a new array of every constant in declaration order.
 */
package unnamed;

public enum NavigationPath {
    Profile("profile"),
    Support("supportCenter"),
    Terms("terms"),
    Privacy("privacy"),
    CookiesNotice("cookiesNotice"),
    Personalize("personalize"),
    Redeem("redeem"),
    SweepsQuest("sweeps/quest"),
    Payment("payment"),
    OnboardingGPS("onboarding/gps"),
    More("more"),
    Settings("settings"),
    PaidEmailInfo("paidemail/info"),
    Leaderboards("leaderboards"),
    PostSignupModal("postSignupModal"),
    NoticeCollectionInfo("notice/collection"),
    YourPrivacyChoices("your_privacy_choices"),
    NoticeFinancial("notice/financial"),
    AccessibilityStatement("accessibility_statement"),
    MembersActivate("members/activate"),
    Offers("offers"),
    /**
     * One character longer than Offers because of the trailing slash. GamesDetails, ArcadeDetails
     * and ShoppingOfferDetails follow the same pattern.
     */
    OfferDetails("offers/"),
    /**
     * Ends with '=' rather than '/', unlike the other detail entries, and begins with the same
     * 'shop' text as ShopCenter, PopularStores and AllStores.
     */
    MerchantDetails("shop/Id="),
    MembersOffers("members/offers"),
    Games("games"),
    Arcade("arcade"),
    GamesDetails("games/"),
    ArcadeDetails("arcade/"),
    Search("search"),
    Mailbox("mailbox"),
    PaidEmail("paidemail"),
    Shopping("shopping"),
    ShoppingOfferDetails("shopping/"),
    Apps("apps"),
    Surveys("surveys"),
    MembersEarnings("members/earnings"),
    Earnings("earnings"),
    MembersRefer("members/refer"),
    Refer("refer"),
    Home("home"),
    Activate("activate"),
    LearnAndEarn("learnAndEarn"),
    /**
     * WinIt and Winit differ only in letter case, so a case-sensitive comparison tells 'winIt'
     * from 'winit'.
     */
    WinIt("winIt"),
    Winit("winit"),
    /**
     * Surveys1 through SurveyThree pair a slash form with a word form for each number, for example
     * 'surveys/1' and 'surveyOne'.
     */
    Surveys1("surveys/1"),
    SurveyOne("surveyOne"),
    Surveys2("surveys/2"),
    SurveyTwo("surveyTwo"),
    Surveys3("surveys/3"),
    SurveyThree("surveyThree"),
    SurveysReminderGo("surveys/reminder/go"),
    /**
     * String.format gives 'surveys/308894', computed once when the enum class is initialized.
     */
    ProfileSurvey(String.format("surveys/%s", 308894)),
    /**
     * Also yields 'surveys/1', so two constants carry the same path text as Surveys1.
     */
    NativeProfileSurvey(String.format("surveys/%s", 1)),
    Link("link"),
    Social("social"),
    XPRewards("xp/rewards"),
    ScanSense("scansense"),
    Products("products"),
    DiscountCodes("shopping/discount-codes"),
    Playtime("playtime"),
    ShopCenter("shop"),
    PopularStores("shop-featured"),
    AllStores("shop-by-store"),
    Receipts("magicreceipts"),
    EmailVerificationComplete("email/verification"),
    DailyList("daily_list"),
    Cashback("cashback");

    /**
     * Not final: each enum constant is one shared instance, so writing this field changes the path
     * for every user of that constant.
     */
    public String path;

    NavigationPath(String path) {
        this.path = path;
    }

    /**
     * Matches values() entry for entry and builds a fresh array on each call. A new constant must
     * also be added here, or it is left out.
     */
    public static NavigationPath[] allPaths() {
        return new NavigationPath[]{
                Profile,
                Support,
                Terms,
                Privacy,
                CookiesNotice,
                Personalize,
                Redeem,
                SweepsQuest,
                Payment,
                OnboardingGPS,
                More,
                Settings,
                PaidEmailInfo,
                Leaderboards,
                PostSignupModal,
                NoticeCollectionInfo,
                YourPrivacyChoices,
                NoticeFinancial,
                AccessibilityStatement,
                MembersActivate,
                Offers,
                OfferDetails,
                MerchantDetails,
                MembersOffers,
                Games,
                Arcade,
                GamesDetails,
                ArcadeDetails,
                Search,
                Mailbox,
                PaidEmail,
                Shopping,
                ShoppingOfferDetails,
                Apps,
                Surveys,
                MembersEarnings,
                Earnings,
                MembersRefer,
                Refer,
                Home,
                Activate,
                LearnAndEarn,
                WinIt,
                Winit,
                Surveys1,
                SurveyOne,
                Surveys2,
                SurveyTwo,
                Surveys3,
                SurveyThree,
                SurveysReminderGo,
                ProfileSurvey,
                NativeProfileSurvey,
                Link,
                Social,
                XPRewards,
                ScanSense,
                Products,
                DiscountCodes,
                Playtime,
                ShopCenter,
                PopularStores,
                AllStores,
                Receipts,
                EmailVerificationComplete,
                DailyList,
                Cashback
        };
    }

    public String getPath() {
        return path;
    }

}

// Stand-in for the app's backend server (see BackendServer): the ONE table of what the server answers -
// cmd (apm-N) -> handler method, and the older (Retrofit 1) paths -> handler method. Add a command here.
package server;

import java.util.LinkedHashMap;
import java.util.Map;

final class Commands {
    interface Command {
        Object run(Request req);
    }

    final Map<String, Command> apm = new LinkedHashMap<>();
    final Map<String, Command> paths = new LinkedHashMap<>();
    /** Paths that end in an id (GET /tv/playlist/CODE). */
    final Map<String, Command> prefixes = new LinkedHashMap<>();
    final WebPages pages;

    /** The command for a path: an exact path, else the longest matching prefix; null when none. */
    Command forPath(String path) {
        Command c = paths.get(path);
        if (c != null) return c;
        String best = null;
        for (String p : prefixes.keySet()) if (path.startsWith(p) && (best == null || p.length() > best.length())) best = p;
        return best == null ? null : prefixes.get(best);
    }

    Commands(Store store) {
        AccountHandler account = new AccountHandler(store);
        XpHandler xp = new XpHandler(store);
        HomeHandler home = new HomeHandler(store, xp);
        OffersHandler offers = new OffersHandler(store);
        EmailHandler email = new EmailHandler(store);
        SurveysHandler surveys = new SurveysHandler(store);
        PollsHandler polls = new PollsHandler(store);
        WinItHandler winIt = new WinItHandler(store);
        ReceiptsHandler receipts = new ReceiptsHandler(store);
        ShopHandler shop = new ShopHandler(store);
        DailyHandler daily = new DailyHandler(store);
        TvHandler tv = new TvHandler(store);
        EarningsHandler earnings = new EarningsHandler(store);
        GamesHandler games = new GamesHandler(store);
        TrackingHandler tracking = new TrackingHandler(store);
        pages = new WebPages(store, account, offers, surveys, shop, games);

        // account and start path
        apm.put("apm-1", account::login);
        apm.put("apm-2", account::logout);
        apm.put("apm-3", account::userStatus);
        apm.put("apm-4", account::signUp);
        apm.put("apm-15", account::settings);
        apm.put("apm-16", account::profile);
        apm.put("apm-49", account::emailVerification);
        apm.put("apm-66", account::requestPhoneCode);
        apm.put("apm-67", account::verifyPhoneCode);
        apm.put("apm-68", account::resetPassword);
        apm.put("apm-73", account::permissionTracker);
        apm.put("apm-124", account::dynamicBaseUrls);
        paths.put("/login", account::loginOld);
        paths.put("/renew", account::renew);
        paths.put("/signup", account::signUpOld);
        paths.put("/forgot_password", account::forgotPasswordOld);
        paths.put("/get_phone_verification_status", account::phoneVerificationStatus);
        paths.put("/active_tests", account::activeTests);
        paths.put("/get_profile", account::getProfileOld);
        paths.put("/edit_profile", account::editProfileOld);
        paths.put("/resend_activation_email", account::resendActivationOld);
        paths.put("/get_referral_settings", account::referralSettingsOld);
        paths.put("/get_push_preferences", account::pushPreferencesOld);
        paths.put("/edit_push_preferences", account::editPushPreferencesOld);
        // home
        paths.put("/get_home_info", home::homeInfo);
        paths.put("/get_checklist", home::checklistOld);
        // balance and earnings history
        paths.put("/get_total_balance", earnings::totalBalance);
        paths.put("/get_current_earnings", earnings::currentEarnings);
        paths.put("/get_balance_category_details", earnings::categoryDetails);
        paths.put("/get_recent_sweeps", earnings::recentSweeps);
        // arcade games
        paths.put("/get_games_list", games::gamesList);
        paths.put("/get_leaderboard", games::leaderboard);
        // tracking
        paths.put("/log_ad_data", tracking::track);
        paths.put("/homepage_click", tracking::track);
        paths.put("/save_nps_response", tracking::track);
        paths.put("/permissions_tracker", tracking::track);
        paths.put("/adid_tracker", tracking::track);
        paths.put("/landing_tracker", tracking::track);
        paths.put("/app_click", tracking::appClick);
        paths.put("/social_tracker", tracking::socialLink);
        // daily goals, daily list, onboarding list
        apm.put("apm-28", daily::dailyGoals);
        apm.put("apm-91", daily::dailyList);
        apm.put("apm-113", daily::activityClick);
        apm.put("apm-118", daily::onboarding);
        apm.put("apm-119", daily::goalDetails);
        apm.put("apm-120", daily::claimGoalBonus);
        // offers and games
        apm.put("apm-13", offers::offers);
        apm.put("apm-14", offers::offerDetails);
        apm.put("apm-140", offers::gameOffers);
        paths.put("/get_offers", offers::offersOld);
        paths.put("/get_app_offers", offers::appOffersOld);
        prefixes.put("/go/", offers::goToOfferOld);
        // surveys and profile questions
        apm.put("apm-48", surveys::surveys);
        paths.put("/get_surveys", surveys::surveysOld);
        paths.put("/get_profile_survey_questions", surveys::profileQuestions);
        paths.put("/save_profile_survey_answer", surveys::saveProfileAnswer);
        // receipts and in-store offers
        apm.put("apm-80", receipts::offers);
        apm.put("apm-81", receipts::offerDetails);
        apm.put("apm-83", receipts::clip);
        apm.put("apm-84", receipts::stores);
        apm.put("apm-87", receipts::uploadReceipt);
        apm.put("apm-92", receipts::manualReview);
        apm.put("apm-93", receipts::banners);
        apm.put("apm-94", receipts::rollup);
        apm.put("apm-110", receipts::favoriteStore);
        apm.put("apm-115", receipts::categories);
        apm.put("apm-117", receipts::checkVerification);
        // online shopping
        apm.put("apm-74", shop::merchants);
        apm.put("apm-78", shop::merchantDetails);
        apm.put("apm-43", shop::addFavorite);
        apm.put("apm-44", shop::removeFavorite);
        // polls
        apm.put("apm-20", polls::poll);
        apm.put("apm-21", polls::answer);
        paths.put("/get_learnandearn_question", polls::learnAndEarnQuestionOld);
        paths.put("/save_learnandearn_answer", polls::saveLearnAndEarnAnswerOld);
        paths.put("/get_learnandearn_stat", polls::learnAndEarnStatOld);
        // Win-It codes
        apm.put("apm-11", winIt::redeem);
        // XP
        apm.put("apm-104", xp::levels);
        apm.put("apm-105", xp::prizeInfo);
        paths.put("/get_xp_data", xp::xpDataOld);
        // TV (the app's code names no paths for these; these are the server's)
        paths.put("/tv/categories", tv::categories);
        paths.put("/tv/session", tv::session);
        paths.put("/tv/take_session", tv::takeSession);
        paths.put("/tv/progress", tv::progress);
        paths.put("/tv/events", tv::events);
        paths.put("/tv/bonus", tv::bonus);
        paths.put("/tv/scratch_card", tv::scratchCard);
        paths.put("/tv/scratch_card/report", tv::reportScratchCard);
        prefixes.put("/tv/playlist/", tv::playlist);
        // paid emails
        apm.put("apm-107", email::list);
        apm.put("apm-108", email::details);
        paths.put("/get_mail_details", email::mailDetailsOld);
    }
}

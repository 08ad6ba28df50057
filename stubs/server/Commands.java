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
    final WebPages pages;

    Commands(Store store) {
        AccountHandler account = new AccountHandler(store);
        XpHandler xp = new XpHandler(store);
        HomeHandler home = new HomeHandler(store, xp);
        OffersHandler offers = new OffersHandler(store);
        EmailHandler email = new EmailHandler(store);
        pages = new WebPages(store, account, offers);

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
        // home
        paths.put("/get_home_info", home::homeInfo);
        // offers and games
        apm.put("apm-13", offers::offers);
        apm.put("apm-14", offers::offerDetails);
        apm.put("apm-140", offers::gameOffers);
        // XP
        apm.put("apm-104", xp::levels);
        apm.put("apm-105", xp::prizeInfo);
        // paid emails
        apm.put("apm-107", email::list);
        apm.put("apm-108", email::details);
    }
}

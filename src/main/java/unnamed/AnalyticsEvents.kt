/*
 * Holds the string names of user-interaction events and one function per name that sends that name
 * to Firebase Analytics. Screens call these functions instead of writing event names themselves.
 * Each function takes the FirebaseAnalytics instance from its caller and makes a single logEvent
 * call with one constant. The object keeps no state, so calls need no setup and can come in any
 * order. The names are const val, so their text is inlined into each caller at compile time, and a
 * renamed value only reaches callers that are recompiled.
 */
package unnamed

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Firebase Analytics event names and one logger per event.
 * Each logger sends its event with an empty parameter bundle.
 */
object AnalyticsEvents {

    // ── Event name constants ──
    const val RECEIPTTUTORIAL_PAGE1_SKIP = "receipttutorial_page1_skip"
    /**
     * Names in this group join a page number and an action. Only page 3 has no next event, because
     * its last action is scanreceipt.
     */
    const val RECEIPTTUTORIAL_PAGE1_NEXT = "receipttutorial_page1_next"
    const val RECEIPTTUTORIAL_PAGE2_SKIP = "receipttutorial_page2_skip"
    const val RECEIPTTUTORIAL_PAGE2_NEXT = "receipttutorial_page2_next"
    const val RECEIPTTUTORIAL_PAGE3_SKIP = "receipttutorial_page3_skip"
    /**
     * At 33 characters this is the longest name in the object. Firebase limits event names to 40
     * characters of letters, digits and underscores, starting with a letter, so any new or renamed
     * constant must stay within that.
     */
    const val RECEIPTTUTORIAL_PAGE3_SCANRECEIPT = "receipttutorial_page3_scanreceipt"

    /**
     * This is the only name with the selectitem prefix. The string is sent as written, so
     * dashboards must query exactly this text.
     */
    const val SELECTITEM_SCANRECEIPT = "selectitem_scanreceipt"

    /**
     * The three scanresult names share a prefix. A suffix added here needs a matching logger
     * below, or nothing will send it.
     */
    const val SCANRESULT_MANUALREVIEW = "scanresult_manualreview"
    const val SCANRESULT_CLOSE = "scanresult_close"
    const val SCANRESULT_ANOTHER = "scanresult_another"

    /**
     * These differ from SCANRESULT_MANUALREVIEW by prefix only. Logging one in place of the other
     * gives no error and just counts under the other name.
     */
    const val MANUALREVIEW_SUBMIT = "manualreview_submit"
    const val MANUALREVIEW_CLOSE = "manualreview_close"

    /**
     * The happyresult and unhappyresult groups have the same four suffixes and differ only in
     * prefix. The caller picks the group, and the loggers do not check which one applies.
     */
    const val HAPPYRESULT_SCANANOTHER = "happyresult_scananother"
    const val HAPPYRESULT_RECENTACTIVITY = "happyresult_recentactivity"
    const val HAPPYRESULT_REQUESTREVIEW = "happyresult_requestreview"
    const val HAPPYRESULT_HELP = "happyresult_help"

    const val UNHAPPYRESULT_SCANANOTHER = "unhappyresult_scananother"
    const val UNHAPPYRESULT_RECENTACTIVITY = "unhappyresult_recentactivity"
    const val UNHAPPYRESULT_REQUESTREVIEW = "unhappyresult_requestreview"
    const val UNHAPPYRESULT_HELP = "unhappyresult_help"

    /**
     * The mr_home group mixes names in all lower case with OFFER_SELECT, whose value starts with a
     * capital letter.
     */
    const val MR_HOME_BANNER = "mr_home_banner"
    const val MR_HOME_ALLSTORES = "mr_home_allstores"
    const val MR_HOME_STORE = "mr_home_store"
    const val MR_HOME_ALLOFFERS = "mr_home_alloffers"
    /**
     * Firebase event names are case-sensitive. "Offer_select" is a different event from
     * "offer_select", and a lower-case rewrite would split its history into two series.
     */
    const val OFFER_SELECT = "Offer_select"
    const val MR_HOME_ADDTOLIST = "mr_home_addtolist"
    const val MR_HOME_OFFERCARD = "mr_home_offercard"
    const val MR_HOME_UPLOADRECEIPT = "mr_home_uploadreceipt"
    const val MR_HOME_CATEGORY = "mr_home_category"
    const val MR_HOME_SEEMORE = "mr_home_seemore"

    /**
     * Like OFFER_SELECT, this value starts with a capital letter. It has to keep exactly this
     * spelling to match the existing event.
     */
    const val DISCOVER_SELECT = "Discover_select"

    /**
     * addtolist and uploadreceipt come up again under the offerdetail, merchant, mr_home, popular
     * and category prefixes. Each pair is a separate event name, so these actions are counted
     * apart for each prefix.
     */
    const val OFFERDETAIL_ADDTOLIST = "offerdetail_addtolist"
    const val OFFERDETAIL_UPLOADRECEIPT = "offerdetail_uploadreceipt"

    /**
     * The mr_whereyoushop prefix has one event. The merchant group that follows has no mr_ prefix.
     */
    const val MR_WHEREYOUSHOP_MERCHANT = "mr_whereyoushop_merchant"
    const val MERCHANT_OFFER = "merchant_offer"
    const val MERCHANT_ADDTOLIST = "merchant_addtolist"
    const val MERCHANT_UPLOADRECEIPT = "merchant_uploadreceipt"

    /**
     * The popular and category constants are listed in an order that differs from their loggers.
     * Order carries no meaning here because each logger names its constant directly.
     */
    const val POPULAR_ADDTOLIST = "popular_addtolist"
    const val CATEGORY_ADDTOLIST = "category_addtolist"
    const val POPULAR_UPLOADRECEIPT = "popular_uploadreceipt"
    const val CATEGORY_UPLOADRECEIPT = "category_uploadreceipt"

    /**
     * The two mylist events are the last constants that have loggers in the second half of the
     * object.
     */
    const val MYLIST_REMOVE = "mylist_remove"
    const val MYLIST_ADDDEALS = "mylist_adddeals"

    /**
     * The beforefirstphoto and beforenextphoto groups have the same four suffixes, close, flash,
     * tutorial and shutter. The caller has to choose the family itself.
     */
    const val BEFOREFIRSTPHOTO_CLOSE = "beforefirstphoto_close"
    const val BEFOREFIRSTPHOTO_FLASH = "beforefirstphoto_flash"
    const val BEFOREFIRSTPHOTO_TUTORIAL = "beforefirstphoto_tutorial"
    const val BEFOREFIRSTPHOTO_SHUTTER = "beforefirstphoto_shutter"

    /**
     * The afterfirstphoto group adds popup_retake and popup_submit to the four plain actions. That
     * gives six names, matched by afternextphoto.
     */
    const val AFTERFIRSTPHOTO_CLOSE = "afterfirstphoto_close"
    const val AFTERFIRSTPHOTO_SUBMIT = "afterfirstphoto_submit"
    const val AFTERFIRSTPHOTO_RETAKE = "afterfirstphoto_retake"
    const val AFTERFIRSTPHOTO_ADD = "afterfirstphoto_add"
    const val AFTERFIRSTPHOTO_POPUP_RETAKE = "afterfirstphoto_popup_retake"
    const val AFTERFIRSTPHOTO_POPUP_SUBMIT = "afterfirstphoto_popup_submit"

    /**
     * The same four suffixes as the beforefirstphoto group, under a different prefix.
     */
    const val BEFORENEXTPHOTO_CLOSE = "beforenextphoto_close"
    const val BEFORENEXTPHOTO_FLASH = "beforenextphoto_flash"
    const val BEFORENEXTPHOTO_TUTORIAL = "beforenextphoto_tutorial"
    const val BEFORENEXTPHOTO_SHUTTER = "beforenextphoto_shutter"

    /**
     * The six suffixes match the afterfirstphoto group one for one.
     */
    const val AFTERNEXTPHOTO_CLOSE = "afternextphoto_close"
    const val AFTERNEXTPHOTO_SUBMIT = "afternextphoto_submit"
    const val AFTERNEXTPHOTO_RETAKE = "afternextphoto_retake"
    const val AFTERNEXTPHOTO_ADD = "afternextphoto_add"
    const val AFTERNEXTPHOTO_POPUP_RETAKE = "afternextphoto_popup_retake"
    const val AFTERNEXTPHOTO_POPUP_SUBMIT = "afternextphoto_popup_submit"

    // ─── BEFOREFIRSTPHOTO_CLOSE ──────────────────────────────────────────
    fun logBeforeFirstPhotoClose(fba: FirebaseAnalytics) {
        // A new empty Bundle is made on every call, so the event carries no parameters and no
        // Bundle is shared between calls.
        fba.logEvent(BEFOREFIRSTPHOTO_CLOSE, Bundle())
    }

    // ─── BEFOREFIRSTPHOTO_FLASH ──────────────────────────────────────────
    fun logBeforeFirstPhotoFlash(fba: FirebaseAnalytics) {
        fba.logEvent(BEFOREFIRSTPHOTO_FLASH, Bundle())
    }

    // ─── BEFOREFIRSTPHOTO_TUTORIAL ───────────────────────────────────────
    fun logBeforeFirstPhotoTutorial(fba: FirebaseAnalytics) {
        fba.logEvent(BEFOREFIRSTPHOTO_TUTORIAL, Bundle())
    }

    // ─── BEFOREFIRSTPHOTO_SHUTTER ────────────────────────────────────────
    fun logBeforeFirstPhotoShutter(fba: FirebaseAnalytics) {
        fba.logEvent(BEFOREFIRSTPHOTO_SHUTTER, Bundle())
    }

    // ─── AFTERFIRSTPHOTO_CLOSE ───────────────────────────────────────────
    fun logAfterFirstPhotoClose(fba: FirebaseAnalytics) {
        fba.logEvent(AFTERFIRSTPHOTO_CLOSE, Bundle())
    }

    // ─── AFTERFIRSTPHOTO_SUBMIT ──────────────────────────────────────────
    fun logAfterFirstPhotoSubmit(fba: FirebaseAnalytics) {
        fba.logEvent(AFTERFIRSTPHOTO_SUBMIT, Bundle())
    }

    // ─── AFTERFIRSTPHOTO_RETAKE ──────────────────────────────────────────
    fun logAfterFirstPhotoRetake(fba: FirebaseAnalytics) {
        fba.logEvent(AFTERFIRSTPHOTO_RETAKE, Bundle())
    }

    // ─── AFTERFIRSTPHOTO_ADD ─────────────────────────────────────────────
    fun logAfterFirstPhotoAdd(fba: FirebaseAnalytics) {
        // The body matches every other logger, and only the constant changes. Adding an event
        // means adding a constant and a one-line function in this form.
        fba.logEvent(AFTERFIRSTPHOTO_ADD, Bundle())
    }

    // ─── AFTERFIRSTPHOTO_POPUP_RETAKE ────────────────────────────────────
    fun logAfterFirstPhotoPopupRetake(fba: FirebaseAnalytics) {
        fba.logEvent(AFTERFIRSTPHOTO_POPUP_RETAKE, Bundle())
    }

    // ─── AFTERFIRSTPHOTO_POPUP_SUBMIT ────────────────────────────────────
    fun logAfterFirstPhotoPopupSubmit(fba: FirebaseAnalytics) {
        fba.logEvent(AFTERFIRSTPHOTO_POPUP_SUBMIT, Bundle())
    }

    // ─── BEFORENEXTPHOTO_CLOSE ───────────────────────────────────────────
    fun logBeforeNextPhotoClose(fba: FirebaseAnalytics) {
        // The next-photo loggers differ from the first-photo ones only in the constant they pass.
        // A caller that picks the wrong family logs a valid but different event name.
        fba.logEvent(BEFORENEXTPHOTO_CLOSE, Bundle())
    }

    // ─── BEFORENEXTPHOTO_FLASH ───────────────────────────────────────────
    fun logBeforeNextPhotoFlash(fba: FirebaseAnalytics) {
        fba.logEvent(BEFORENEXTPHOTO_FLASH, Bundle())
    }

    // ─── BEFORENEXTPHOTO_TUTORIAL ────────────────────────────────────────
    fun logBeforeNextPhotoTutorial(fba: FirebaseAnalytics) {
        fba.logEvent(BEFORENEXTPHOTO_TUTORIAL, Bundle())
    }

    // ─── BEFORENEXTPHOTO_SHUTTER ─────────────────────────────────────────
    fun logBeforeNextPhotoShutter(fba: FirebaseAnalytics) {
        fba.logEvent(BEFORENEXTPHOTO_SHUTTER, Bundle())
    }

    // ─── AFTERNEXTPHOTO_CLOSE ────────────────────────────────────────────
    fun logAfterNextPhotoClose(fba: FirebaseAnalytics) {
        fba.logEvent(AFTERNEXTPHOTO_CLOSE, Bundle())
    }

    // ─── AFTERNEXTPHOTO_SUBMIT ───────────────────────────────────────────
    fun logAfterNextPhotoSubmit(fba: FirebaseAnalytics) {
        fba.logEvent(AFTERNEXTPHOTO_SUBMIT, Bundle())
    }

    // ─── AFTERNEXTPHOTO_RETAKE ───────────────────────────────────────────
    fun logAfterNextPhotoRetake(fba: FirebaseAnalytics) {
        fba.logEvent(AFTERNEXTPHOTO_RETAKE, Bundle())
    }

    // ─── AFTERNEXTPHOTO_ADD ──────────────────────────────────────────────
    fun logAfterNextPhotoAdd(fba: FirebaseAnalytics) {
        fba.logEvent(AFTERNEXTPHOTO_ADD, Bundle())
    }

    // ─── AFTERNEXTPHOTO_POPUP_RETAKE ─────────────────────────────────────
    fun logAfterNextPhotoPopupRetake(fba: FirebaseAnalytics) {
        fba.logEvent(AFTERNEXTPHOTO_POPUP_RETAKE, Bundle())
    }

    // ─── AFTERNEXTPHOTO_POPUP_SUBMIT ─────────────────────────────────────
    fun logAfterNextPhotoPopupSubmit(fba: FirebaseAnalytics) {
        fba.logEvent(AFTERNEXTPHOTO_POPUP_SUBMIT, Bundle())
    }

    // ─── RECEIPTTUTORIAL_PAGE1_SKIP (page 1 of 3) ────────────────────────
    fun logReceiptTutorialPage1Skip(fba: FirebaseAnalytics) {
        // The six tutorial loggers, one per page and action, are each called separately. Nothing
        // here tracks the page, so the caller must choose the function that matches the page on
        // screen.
        fba.logEvent(RECEIPTTUTORIAL_PAGE1_SKIP, Bundle())
    }

    // ─── RECEIPTTUTORIAL_PAGE1_NEXT (page 1 of 3) ────────────────────────
    fun logReceiptTutorialPage1Next(fba: FirebaseAnalytics) {
        fba.logEvent(RECEIPTTUTORIAL_PAGE1_NEXT, Bundle())
    }

    // ─── RECEIPTTUTORIAL_PAGE2_SKIP (page 2 of 3) ────────────────────────
    fun logReceiptTutorialPage2Skip(fba: FirebaseAnalytics) {
        fba.logEvent(RECEIPTTUTORIAL_PAGE2_SKIP, Bundle())
    }

    // ─── RECEIPTTUTORIAL_PAGE2_NEXT (page 2 of 3) ────────────────────────
    fun logReceiptTutorialPage2Next(fba: FirebaseAnalytics) {
        fba.logEvent(RECEIPTTUTORIAL_PAGE2_NEXT, Bundle())
    }

    // ─── RECEIPTTUTORIAL_PAGE3_SKIP (page 3 of 3) ────────────────────────
    fun logReceiptTutorialPage3Skip(fba: FirebaseAnalytics) {
        fba.logEvent(RECEIPTTUTORIAL_PAGE3_SKIP, Bundle())
    }

    // ─── RECEIPTTUTORIAL_PAGE3_SCANRECEIPT (page 3 of 3) ─────────────────
    fun logReceiptTutorialPage3Scanreceipt(fba: FirebaseAnalytics) {
        // The function name spells Scanreceipt with a lower-case r, while logSelectItemScanReceipt
        // uses a capital. Callers must use each name exactly as declared.
        fba.logEvent(RECEIPTTUTORIAL_PAGE3_SCANRECEIPT, Bundle())
    }

    // ─── SELECTITEM_SCANRECEIPT ──────────────────────────────────────────
    fun logSelectItemScanReceipt(fba: FirebaseAnalytics) {
        fba.logEvent(SELECTITEM_SCANRECEIPT, Bundle())
    }

    // ─── SCANRESULT_MANUALREVIEW ──────────────────────────────────────────
    fun logScanResultManualReview(fba: FirebaseAnalytics) {
        fba.logEvent(SCANRESULT_MANUALREVIEW, Bundle())
    }

    // ─── SCANRESULT_CLOSE ─────────────────────────────────────────────────
    fun logScanResultClose(fba: FirebaseAnalytics) {
        fba.logEvent(SCANRESULT_CLOSE, Bundle())
    }

    // ─── SCANRESULT_ANOTHER ───────────────────────────────────────────────
    fun logScanResultAnother(fba: FirebaseAnalytics) {
        fba.logEvent(SCANRESULT_ANOTHER, Bundle())
    }

    // ─── MANUALREVIEW_SUBMIT ──────────────────────────────────────────────
    fun logManualReviewSubmit(fba: FirebaseAnalytics) {
        fba.logEvent(MANUALREVIEW_SUBMIT, Bundle())
    }

    // ─── MANUALREVIEW_CLOSE ───────────────────────────────────────────────
    fun logManualReviewClose(fba: FirebaseAnalytics) {
        fba.logEvent(MANUALREVIEW_CLOSE, Bundle())
    }

    /**
     * From here on, the loggers have no section header, but they follow the same pattern: one
     * constant and a fresh empty Bundle.
     */
    fun logHappyResultScanAnother(fba: FirebaseAnalytics) {
        fba.logEvent(HAPPYRESULT_SCANANOTHER, Bundle())
    }

    fun logHappyResultRecentActivity(fba: FirebaseAnalytics) {
        fba.logEvent(HAPPYRESULT_RECENTACTIVITY, Bundle())
    }

    fun logHappyResultRequestReview(fba: FirebaseAnalytics) {
        fba.logEvent(HAPPYRESULT_REQUESTREVIEW, Bundle())
    }

    fun logHappyResultHelp(fba: FirebaseAnalytics) {
        fba.logEvent(HAPPYRESULT_HELP, Bundle())
    }

    /**
     * Mirrors logHappyResultScanAnother with the unhappyresult prefix. The two functions share no
     * code, so each has to be kept in step by hand.
     */
    fun logUnhappyResultScanAnother(fba: FirebaseAnalytics) {
        fba.logEvent(UNHAPPYRESULT_SCANANOTHER, Bundle())
    }

    fun logUnhappyResultRecentActivity(fba: FirebaseAnalytics) {
        fba.logEvent(UNHAPPYRESULT_RECENTACTIVITY, Bundle())
    }

    fun logUnhappyResultRequestReview(fba: FirebaseAnalytics) {
        fba.logEvent(UNHAPPYRESULT_REQUESTREVIEW, Bundle())
    }

    fun logUnhappyResultHelp(fba: FirebaseAnalytics) {
        fba.logEvent(UNHAPPYRESULT_HELP, Bundle())
    }

    /**
     * The mr_home loggers follow the order of their constants, with logOfferSelect placed between
     * them where OFFER_SELECT sits in that list.
     */
    fun logMrHomeBanner(fba: FirebaseAnalytics) {
        fba.logEvent(MR_HOME_BANNER, Bundle())
    }

    fun logMrHomeAllStores(fba: FirebaseAnalytics) {
        fba.logEvent(MR_HOME_ALLSTORES, Bundle())
    }

    fun logMrHomeStore(fba: FirebaseAnalytics) {
        fba.logEvent(MR_HOME_STORE, Bundle())
    }

    fun logMrHomeAllOffers(fba: FirebaseAnalytics) {
        fba.logEvent(MR_HOME_ALLOFFERS, Bundle())
    }

    /**
     * Sends "Offer_select" with its capital letter, unchanged. Nothing here lowers the case of the
     * name.
     */
    fun logOfferSelect(fba: FirebaseAnalytics) {
        fba.logEvent(OFFER_SELECT, Bundle())
    }

    fun logMrHomeAddToList(fba: FirebaseAnalytics) {
        fba.logEvent(MR_HOME_ADDTOLIST, Bundle())
    }

    fun logMrHomeOfferCard(fba: FirebaseAnalytics) {
        fba.logEvent(MR_HOME_OFFERCARD, Bundle())
    }

    fun logMrHomeUploadReceipt(fba: FirebaseAnalytics) {
        fba.logEvent(MR_HOME_UPLOADRECEIPT, Bundle())
    }

    fun logMrHomeCategory(fba: FirebaseAnalytics) {
        fba.logEvent(MR_HOME_CATEGORY, Bundle())
    }

    fun logMrHomeSeeMore(fba: FirebaseAnalytics) {
        fba.logEvent(MR_HOME_SEEMORE, Bundle())
    }

    /**
     * Sends "Discover_select", which also keeps its capital letter as declared.
     */
    fun logDiscoverSelect(fba: FirebaseAnalytics) {
        fba.logEvent(DISCOVER_SELECT, Bundle())
    }

    fun logOfferDetailAddToList(fba: FirebaseAnalytics) {
        fba.logEvent(OFFERDETAIL_ADDTOLIST, Bundle())
    }

    fun logOfferDetailUploadReceipt(fba: FirebaseAnalytics) {
        fba.logEvent(OFFERDETAIL_UPLOADRECEIPT, Bundle())
    }

    /**
     * The single logger for the mr_whereyoushop prefix. The three merchant loggers follow.
     */
    fun logMrWhereYouShopMerchant(fba: FirebaseAnalytics) {
        fba.logEvent(MR_WHEREYOUSHOP_MERCHANT, Bundle())
    }

    fun logMerchantOffer(fba: FirebaseAnalytics) {
        fba.logEvent(MERCHANT_OFFER, Bundle())
    }

    fun logMerchantAddToList(fba: FirebaseAnalytics) {
        fba.logEvent(MERCHANT_ADDTOLIST, Bundle())
    }

    fun logMerchantUploadReceipt(fba: FirebaseAnalytics) {
        fba.logEvent(MERCHANT_UPLOADRECEIPT, Bundle())
    }

    /**
     * The popular and category loggers come in pairs by action. Their names match the constants
     * they send.
     */
    fun logPopularAddToList(fba: FirebaseAnalytics) {
        fba.logEvent(POPULAR_ADDTOLIST, Bundle())
    }

    fun logCategoryAddToList(fba: FirebaseAnalytics) {
        fba.logEvent(CATEGORY_ADDTOLIST, Bundle())
    }

    fun logPopularUploadReceipt(fba: FirebaseAnalytics) {
        fba.logEvent(POPULAR_UPLOADRECEIPT, Bundle())
    }

    /**
     * The last category logger sends CATEGORY_UPLOADRECEIPT, the fourth name in that group.
     */
    fun logCategoryUploadReceipt(fba: FirebaseAnalytics) {
        fba.logEvent(CATEGORY_UPLOADRECEIPT, Bundle())
    }

    fun logMyListRemove(fba: FirebaseAnalytics) {
        fba.logEvent(MYLIST_REMOVE, Bundle())
    }

    /**
     * The last logger in the object. Each constant declared above has a matching function in this
     * object.
     */
    fun logMyListAddDeals(fba: FirebaseAnalytics) {
        fba.logEvent(MYLIST_ADDDEALS, Bundle())
    }

}

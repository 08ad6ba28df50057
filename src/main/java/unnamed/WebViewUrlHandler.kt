package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Environment
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity

import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreOffer
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.Merchant
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment
import com.lanletix.android.inboxdollars.ui.offers.OfferDetailsFragment
import com.lanletix.android.inboxdollars.ui.offers.OffersFragment
import com.lanletix.android.inboxdollars.ui.paidemail.PaidEmailFragment
import com.lanletix.android.inboxdollars.ui.receipts.scan.CameraScanningActivity
import com.lanletix.android.inboxdollars.ui.receipts.scan_tutorial.ReceiptTutorialActivity
import com.lanletix.android.inboxdollars.ui.surveys.SurveysFragment

import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URISyntaxException
import java.net.URL

/**
 * Declared as an object, so lastPath and every handler are shared by all WebViews in the process.
 */
object WebViewUrlHandler {

    /**
     * addJavascriptInterface exposes WebAppBridge under this name, so page scripts reach it as
     * window.Android.
     */
    const val JS_INTERFACE_NAME = "Android"
    /**
     * handleUrlWithSource compares this by exact string equality and reports it handled, so an
     * empty placeholder page is never passed on to be reloaded.
     */
    const val BLANK_PAGE_URL = "data:text/html;charset=utf-8,<html></html>"
    /**
     * Prefix match: a matching URL opens the offers screen with from_playtime_deeplink set, and
     * the method still returns false afterwards.
     */
    const val PLAYTIME_DEEPLINK_PREFIX = "https://rewards.playtime.example"
    /**
     * The single %s takes the package id cut out of a SAMSUNG_APPS_SCHEME URL when no app can open
     * that scheme.
     */
    const val SAMSUNG_APP_DETAIL_FORMAT = "http://samsungapps.com/appquery/appDetail.as?appId=%s"
    /**
     * Checked as a prefix in both handleUrlWithSource and onPageStarted.
     */
    const val MARKET_SCHEME = "market://"
    /**
     * Prefix checked in both handleUrlWithSource and onPageStarted; both use the same fallback
     * that extracts the package id.
     */
    const val SAMSUNG_APPS_SCHEME = "samsungapps://"

    /**
     * handleInternalUri sets this to the trimmed path at the end of every call that gets a path,
     * whether or not that path was handled. It stays null before the first such call. Only the
     * /surveys/reminder/go branch reads it, to avoid opening that screen twice in a row.
     */
    @JvmField
    var lastPath: String? = null

    /**
     * Callbacks forwarded from the WebView's client.
     */
    interface WebViewClientMethods {

        /**
         * This method is called when a page starts loading.
         *
         * @param view current Web View
         * @param url current url
         */
        fun onPageStarted2(view: WebView?, url: String?, favicon: Bitmap?)

        /**
         * This method is called when encountered a url.
         *
         * @param view current Web View
         * @param url current url
         */
        fun shouldOverrideUrlLoading2(view: WebView?, url: String?): Boolean

        /**
         * This method is called when url requests a resource.
         *
         * @param request argument passed in ResourceInterceptRequest
         * @return response WebResourceResponse
         */
        fun shouldInterceptRequest2(view: WebView?, request: WebResourceRequest?): WebResourceResponse?

        /**
         * This method is called once page finaly loaded.
         *
         * @param view current Web View
         * @param url current url
         */
        fun onPageFinished(view: WebView?, url: String?)

    }

    /**
     * This method handles the URL loading for Playtime integration and survey sessions.
     * @param context The Activity.
     * @param arguments The Bundle.
     * @param webView The WebView.
     * @param url The full URL.
     * @param urlWithSession URL used to download documents, if set
     * @param fromWebview whether the url is loaded as a step inside the WebView
     * @return True if handled internally, otherwise false.
     */
    @JvmStatic
    fun handleUrlWithSource(
        context: Activity?,
        arguments: Bundle?,
        webView: WebView,
        url: String?,
        urlWithSession: String?,
        fromWebview: Boolean
    ): Boolean {
        // Internal routing is tried only when an arguments bundle exists; a null bundle goes
        // straight to the blank-page and scheme checks.
        if (arguments != null) {
            // Only the presence of the key is tested, so the key counts as button-initiated even
            // if its stored value is false.
            val fromButton = arguments.containsKey("EXTRA_BUTTON_INITIATED")

            // A button-initiated load skips internal routing unless the full URL contains a survey
            // session token. Internal routing also needs a signed-in account. Here the whole URL
            // string is searched for the token; inside handleInternalUri, only the path is
            // searched.
            if ((!fromButton || isSurvey2Url(url) || isSurvey3Url(url)) && InboxDollarsApplication.instance?.account != null) {
                // A false result, for a host that is not the app's own or a path that is not
                // routed, continues to the checks below instead of returning.
                val handled = handleInternalUri(context, url, fromWebview)

                if (handled) {
                    return true
                }
            }
        }

        // This check runs after internal routing but before the null check.
        if (BLANK_PAGE_URL == url) {
            return true
        }

        // A null URL that gets this far is reported as unhandled.
        if (url == null) {
            return false
        }

        // The store intent is started on the WebView's own context rather than on the context
        // parameter, so it works when context is null.
        if (url.startsWith(MARKET_SCHEME)) {
            try {
                // Start Google Play packages from the WebView
                val market = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                val ctx = webView.context
                ctx.startActivity(market)

                // With pop_on_exit, the WebView fragment is removed after the store opens, so
                // pressing back does not return to it; the cast needs a FragmentActivity host.
                if (arguments?.getBoolean("pop_on_exit", false) == true) {
                    //Pop off WebView page
                    (ctx as FragmentActivity).supportFragmentManager.popBackStackImmediate()
                }

                // The loading dialog is released only on success; if no store app exists, the
                // method returns false and leaves the dialog alone.
                completeNavigation()
            }catch (e : ActivityNotFoundException){
                return false
            }

            return true
        }

        // No return here, so after the offers screen is shown, control falls through to the final
        // return false.
        if (url.startsWith(PLAYTIME_DEEPLINK_PREFIX)) {
            val b = Bundle()
            b.putBoolean("from_playtime_deeplink", true)
            BusProvider.getBus().showFragment(OffersFragment.newInstance(b), true, true, false)
        } else if (url.startsWith(SAMSUNG_APPS_SCHEME)) {
            // Same sequence as the market branch: launch, pop the fragment if pop_on_exit is set,
            // then release the dialog.
            try {
                // Start GalaxyStore packages from the WebView
                val samsungMarket = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                val ctx = webView.context
                ctx.startActivity(samsungMarket)

                if (arguments?.getBoolean("pop_on_exit", false) == true) {
                    //Pop off WebView page
                    (ctx as FragmentActivity).supportFragmentManager.popBackStackImmediate()
                }

                completeNavigation()
            } catch (e: ActivityNotFoundException) {
                //User needs GalaxyStore
                val queryStart = url.indexOf("?")
                val packageId = url.substring(url.lastIndexOf("/", if (queryStart < 0) url.length else queryStart) + 1, if (queryStart < 0) url.length else queryStart)

                val ctx = webView.context
                // Opens the store's web detail page for the extracted id, so the user can fetch
                // the store app.
                val uri = String.format(SAMSUNG_APP_DETAIL_FORMAT, packageId)
                ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
            }

            // Returns true whether the app link or the web fallback was opened.
            return true
        } else if (url.startsWith("intent://")) {
            //INTENT API handles similar to above...
            try {

                val intent: Intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                // Links from web content may only reach activities that accept browsable intents
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                // Clearing the component and the selector means the intent resolves only by its
                // action, data and categories, so the page cannot point at a named component
                // inside any app.
                intent.component = null
                intent.selector = null
                // Masking out the four URI grant flags stops the page from asking the launched
                // activity to receive read, write, persistable or prefix URI permissions.
                intent.flags = intent.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
                // resolveActivity below checks first, so startActivity is called only when
                // something can handle the intent.
                val ctx = webView.context

                //Try to handle application with an intent
                if (intent.resolveActivity(ctx.getPackageManager()) != null) {
                    // The launch is followed by the same optional pop_on_exit and dialog release
                    // as the store branches.
                    ctx.startActivity(intent)

                    if (arguments?.getBoolean("pop_on_exit", false) == true) {
                        //Pop off WebView page
                        (ctx as FragmentActivity).supportFragmentManager.popBackStackImmediate()
                    }

                    completeNavigation()
                    return true
                }

                //Try to handle application with URI
                val fallbackUrl = intent.getStringExtra("browser_fallback_url");
                // The fallback is used only for an http or https scheme, compared without regard
                // to case. A missing scheme makes Kotlin's nullable equals return false, so the
                // fallback is skipped.
                if (fallbackUrl != null && Uri.parse(fallbackUrl).scheme.let { it.equals("https", true) || it.equals("http", true) }) {
                    // The fallback page loads in the same WebView instead of leaving the app.
                    webView.loadUrl(fallbackUrl)

                    completeNavigation()
                    return true
                }

                // invite user to download the app
                val market = Intent(Intent.ACTION_VIEW)
                market.setData(Uri.parse("market://details?id=" + intent.getPackage()))

                //Try to resolve an application at the Market
                if (market.resolveActivity(ctx.packageManager) != null) {
                    // If neither the app, the fallback nor the store resolves, or parsing fails,
                    // the branch ends and the method returns false.
                    ctx.startActivity(market);

                    if (arguments?.getBoolean("pop_on_exit", false) == true) {
                        //Pop off WebView page
                        (ctx as FragmentActivity).supportFragmentManager.popBackStackImmediate()
                    }

                    completeNavigation()
                    return true
                }
            } catch (e: URISyntaxException) {
                //Do nothing...
            }

        } else if (url.startsWith("mailto:")) {
            // to email/report issues etc..
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(url));
            // Uses the context parameter, which may be null; a missing mail app is silently
            // ignored, yet the method still returns true.
            try { context?.startActivity(intent) } catch (e: ActivityNotFoundException) { }

            completeNavigation()
            return true
        } else if (url.startsWith("geo:")) {
            // geo: URLs are left to the caller
            completeNavigation()
            // The dialog is released, but false leaves geo: URLs for the caller to deal with.
            return false
        } else if (url.contains(".pdf") || url.contains(".doc")) {
            // Matches .pdf or .doc anywhere in the URL, including the query. The download is
            // network I/O, which Android forbids on the main thread, so it runs on a new thread
            // and this method returns false immediately.
            val threadPDF = Runnable {
                openPdf(urlWithSession, url, context)
            }
            val thread = Thread(threadPDF)
            thread.start()
        } else {
            try {
                // These headers are sent on every load that reaches this fallback branch.
                val headers: MutableMap<String, String> = HashMap()
                headers["X-IBD-ID"] = "RewardsApp Android/4.4"
                headers["X-IBD-VERSION"] = "RewardsApp Android/4.4"

                var cleaned = url
                // URLs on the base endpoint get their subdomain swapped for the go subdomain
                if (url.contains(AppConfig.getBaseEndpointNullable()!!)) {
                    // Only the first match is replaced. The subdomain string is compiled as a
                    // regular expression, so regex metacharacters in it, such as '.', match more
                    // than their literal text.
                    cleaned = url.replaceFirst(AppConfig.getSubdomain2().toRegex(), AppConfig.getGoSubdomain())
                }

                // Loading here with headers means a caller that gets false back will see this same
                // URL again.
                webView.loadUrl(cleaned, headers)
            } catch (e: Exception) {
                // Any exception while building or starting the load releases the dialog and falls
                // through to return false.
                completeNavigation()
            }
        }

        return false
    }

    /**
     * This method is used to download and open the pdf in PDF reader application
     * and if not installed give the notification to install the pdf reader application
     * @param urlWithSession URL to download, if set
     * @param url full URL, used when urlWithSession is empty
     * @param activity The Activity.
     */
    private fun openPdf(urlWithSession: String?, url: String?, activity: Activity?){

        // A non-empty urlWithSession is downloaded in preference to url.
        val isPathEmpty = TextUtils.isEmpty(urlWithSession)
        try {
            var uri : Uri? = null
            val intent = Intent(Intent.ACTION_VIEW)
            uri = if (activity != null)
                // The authority is the package name plus .provider, so a FileProvider with that
                // authority has to be declared for the content URI to be built. If the download
                // fails, "?: return" leaves openPdf at once, and the finally block below still
                // releases the dialog.
                FileProvider.getUriForFile(
                    activity,
                    activity.applicationContext.packageName + ".provider",
                    downloadPdf(if (isPathEmpty) url else urlWithSession) ?: return
                )
            else
                null
            // With a null activity, uri stays null and the startActivity call below is skipped.
            intent.setDataAndType(uri, "application/pdf")
            // The read grant lets the viewer app open the content URI for the downloaded file.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Called from the download thread, not the main thread.
            activity?.startActivity(intent)
        }catch (ex : ActivityNotFoundException){
            (activity as BaseActivity).runOnUiThread { showPdfReaderMissing(activity) }
        }finally {
            // Runs on every exit, including the early return when the download fails, so the
            // dialog is always released.
            completeNavigation()
        }
    }

    /**
     * The toast is posted through runOnUiThread because openPdf runs on a worker thread.
     */
    private fun showPdfReaderMissing(activity: Activity) {
        Toast.makeText(activity, "PDF Reader application is not installed in your device", Toast.LENGTH_SHORT).show()
    }

    /**
     * This method handles internal URI, and return true if handled.
     * Paths on the app's own hosts open native screens; Google Play links, the coupons host
     * and the app's camera and scanning guide links are opened as well.
     *
     * @param context The Activity.
     * @param urlString Internal URL.
     * @param fromWebview whether the url is loaded as a step inside the WebView,
     *                    in which case some pages are left to the WebView to avoid looping.
     * @return `true` if handled, otherwise not handled.
     */
    @JvmStatic
    fun handleInternalUri(context: Activity?, urlString: String?, fromWebview: Boolean): Boolean {
        // Without an activity, nothing can be started, so the URI is reported unhandled and
        // lastPath is left unchanged.
        if (context == null)
            return false

        val uri: Uri
        try {
            // Any parse failure is logged and reported as unhandled.
            uri = Uri.parse(urlString)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

        // A URI with no path returns false here without updating lastPath.
        var path: String = uri.path ?: return false

        //Remove trailing slash if present
        if ("/".length < path.length && path.endsWith("/")) {
            // Trims one trailing slash unless the path is just "/": "/offers/" becomes "/offers",
            // so it matches the when cases, while "/" stays as it is.
            path = path.substring(0, path.length - "/".length)
        }

        // The host is compared by exact equality for the app's own hosts, but only by substring
        // for the store host below.
        val host : String? = uri.host;
        var handled = false

        // Check whether the URI belongs to the app's own website
        if (host == AppConfig.getUrlHost()
                || host == AppConfig.getUrlHostShort()
            || ((host == Uri.parse(AppConfig.getDomainNullable()).authority)
                && path != "/search-and-earn")){

            // Cases match the trimmed path exactly. A "/search-and-earn" on the domain authority
            // alone is excluded above and never reaches here; it matches only on the two main
            // hosts.
            handled = when (path) {
                "/offers" -> {
                    BusProvider.getBus().showFragment(OffersFragment.newInstance(null), true, true, false)
                    true
                }
                "/surveys" -> {
                    BusProvider.getBus().showFragment(SurveysFragment.newInstance(null), true, true, false)
                    true
                }
                "/search-and-earn" -> {
                    //avoid looping when loaded from webView, as a step of redirection flow
                    if(!fromWebview) {
                        // Shown only when the link was not reached as a step inside the WebView;
                        // otherwise false lets the WebView carry on with the redirect.
                        BusProvider.getBus().showFragment(SearchPagePreferenceFactory().createFragment(InboxDollarsApplication.instance.preferences, null,
                            null), true, true, false)
                        true
                    } else
                        false
                }
                "/mailbox" -> {
                    //avoid looping when loaded from webView, as a step of redirection flow
                    if(!fromWebview) {
                        BusProvider.getBus().showFragment(PaidEmailFragment.newInstance(null), true, true, false)
                        true
                    } else
                        false
                }
                "/members/myAccount" -> {
                    // Opens the account screen without checking fromWebview.
                    val pref = EarningsLinkHandler().createFragment(InboxDollarsApplication.instance.preferences, null, null)
                    BusProvider.getBus().showFragment(pref, true, true, false)
                    true
                }
                "/winIt" -> {
                    if(!fromWebview) {
                        val b = Bundle()
                        b.putString("title_for_action_bar", context.getString(R.string.win_it))
                        // createAuthUrl is given true, and the bundle marks the page as needing a
                        // session before it loads.
                        b.putString("url", RemoteConfig.getInstance().createAuthUrl(AppConfig.WIN_IT_FIELD_PATH, true))
                        b.putBoolean("EXTRA_REQUIRES_SESSION", true)
                        b.putBoolean("show_xp_progress", true)
                        b.putInt("app_channel_index", 35)

                        val f = WebViewFragment.newInstance(b)
                        BusProvider.getBus().showFragment(f, true, true, false)

                        // The screen view is logged only when the screen is actually opened.
                        InboxDollarsApplication.instance.logScreenView(context.getString(R.string.winit_analytics_page))
                        true
                    }else
                        false
                }
                "/surveys/reminder/go" -> {
                    if (!fromWebview) {
                        // This local uri hides the parsed Uri of the outer scope inside this
                        // branch.
                        val uri = RemoteConfig.getInstance().createAuthUrl("/surveys/reminder/go", true)

                        // lastPath still holds the previous call's path, because it is written
                        // only at the end of the method. The first reminder link opens the screen;
                        // a second one straight after returns false, and opening it again needs
                        // some other path to be seen in between.
                        if ("/surveys/reminder/go" != lastPath) {
                            val b = Bundle()
                            b.putString("title_for_action_bar", context.getString(R.string.label_survey))
                            b.putString("url", uri)
                            b.putBoolean("EXTRA_REQUIRES_SESSION", true)
                            b.putInt("app_channel_index", 3)

                            val f = WebViewFragment.newInstance(b)
                            BusProvider.getBus().showFragment(f, true, true, false)
                            true
                        } else
                            false
                    } else
                        false
                }
                "/members/support/knowledgebase" -> {
                    if (!fromWebview) {
                        val b = Bundle()
                        b.putString("title_for_action_bar", context.getString(R.string.support_center))
                        b.putString("url", RemoteConfig.getInstance().createAuthUrl("/members/support/knowledgebase", true))
                        b.putBoolean("EXTRA_REQUIRES_SESSION", true)
                        b.putInt("app_channel_index", 37)

                        val f = WebViewFragment.newInstance(b)
                        BusProvider.getBus().showFragment(f, true, true, false)

                        InboxDollarsApplication.instance.logScreenView(context.getString(R.string.support_center_analytics_page))
                        true
                    }else
                        false
                }
                "/verify-email" -> {
                    // The flags are passed positionally as true, true, false.
                    DeepLinkRouter.navigateWithState(context, InboxDollarsApplication.instance.preferences, NavigationPath.EmailVerificationComplete.path, PreferenceFlags(true, true, false))
                    true
                }
                "/games" -> {
                    // Each /games link increments a counter kept in the registry. The promo dialog
                    // is refreshed only when the counter becomes exactly 2, so later visits do not
                    // trigger it. The branch always returns false, so the link is still loaded.
                    val x : SessionRequirement = ViewModelRegistry.get(SessionRequirement::class.java)
                    x.setCounter(x.getCounter() + 1)
                    if(2 == x.getCounter()){
                        val f : PlaytimePromoDialog = PlaytimePromoDialog.newInstance(null)
                        f.refresh()
                    }
                    false
                }
                "/learn-and-earn" -> {
                    // force_learn_and_earn is passed to the home fragment's factory.
                    val b = Bundle()
                    b.putBoolean("force_learn_and_earn", true)
                    BusProvider.getBus().showFragment(HomePreferenceListener().createFragment(InboxDollarsApplication.instance.preferences, null,
                        b), true, true, false)
                    true
                }
                else -> {
                    if((TextUtils.isEmpty(path) || "/" == path) && TextUtils.isEmpty(uri.query)) {
                        BusProvider.getBus().showFragment(HomePreferenceListener().createFragment(InboxDollarsApplication.instance.preferences, null,
                            null), true, true, false)
                        true
                    } else if (!fromWebview && "https://support.rewards.example".equals(uri.toString(), ignoreCase = true)) {
                        // Compares the whole URI string, ignoring case, so any extra path, query
                        // or trailing slash stops the match.
                        val b = Bundle()
                        b.putString("title_for_action_bar", context.getString(R.string.support_center))
                        b.putString("url", "https://support.rewards.example")
                        b.putInt("app_channel_index", 37)

                        val f = WebViewFragment.newInstance(b)
                        BusProvider.getBus().showFragment(f, true, true, false)

                        InboxDollarsApplication.instance.logScreenView(context.getString(R.string.support_center_analytics_page))
                        true
                    } else if(!fromWebview && path.startsWith("/offers/go/")){
                        val b = Bundle()
                        // Takes everything after "/offers/go/": "/offers/go/123" gives offer 123.
                        // Text such as "abc", or "12/x", throws NumberFormatException, and the
                        // case is reported unhandled.
                        val id : String = path.substring(path.indexOf("/offers/go/") + "/offers/go/".length)
                        try {
                            b.putLong("offer_id", id.toLong())
                            BusProvider.getBus().showFragment(OfferDetailsFragment.newInstance(b), true, true, false)
                            true
                        } catch (e: NumberFormatException) {
                            false
                        }
                    } else if(!fromWebview && path.startsWith("/social/")) {

                        // strip off all the other stuff, leaving only the token
                        val token = path.substring(path.indexOf("/social/") + "/social/".length)
                        // For "/social/abc/def" the token is "abc/def", and the route becomes
                        // "social/abc/def".
                        val socialPath = "social/$token"

                        DeepLinkRouter.navigateTo(InboxDollarsApplication.instance, InboxDollarsApplication.instance.preferences, socialPath)
                        true
                    } else if (isSurvey2Url(path)) {
                        val b = Bundle()
                        b.putInt("SURVEY_ID", 2)
                        DeepLinkRouter.navigateWithBundle(InboxDollarsApplication.instance, InboxDollarsApplication.instance.preferences, NavigationPath.Surveys2.path, PreferenceFlags(true, true, false), b)
                        true
                    } else if (isSurvey3Url(path)) {
                        val b = Bundle()
                        b.putInt("SURVEY_ID", 3)
                        DeepLinkRouter.navigateWithBundle(InboxDollarsApplication.instance, InboxDollarsApplication.instance.preferences, NavigationPath.Surveys3.path, PreferenceFlags(true, true, false), b)
                        true
                    } else
                        false
                }
            }
        } else if (host != null && host.contains("play.google.com")) {
            // The host is matched by substring, so a store link on any host containing
            // play.google.com is caught.
            handled = if (!TextUtils.isEmpty(path) && path.contains("/store/apps/details")) {
                val pkg = uri.getQueryParameter("id")
                if (!TextUtils.isEmpty(pkg)) {
                    try {
                        val market = Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%s", pkg)))
                        context.startActivity(market)
                        context.onBackPressed()
                        true
                    } catch (e: ActivityNotFoundException) {
                        false
                    }

                } else
                    false
            } else {
                try {
                    // Other store pages open the store app by its package; a missing launch intent
                    // is turned into ActivityNotFoundException so it shares the false result.
                    val intent = context.packageManager.getLaunchIntentForPackage("com.android.vending") ?: throw ActivityNotFoundException()
                    context.startActivity(intent)
                    context.onBackPressed()
                    true
                } catch (e: ActivityNotFoundException) {
                    false
                }

            }
        } else if (host == Uri.parse(AppConfig.COUPONS_FIELD_URL).host) {
            // Any URI on the coupons host is handed to the system as a view intent and always
            // reported handled.
            context.startActivity(Intent("android.intent.action.VIEW", uri))
            handled = true
        } else if (uri.scheme == "com.example.rewards" && host == "camera") {
            // A merchant is attached only when merchant_id is present and not empty; otherwise the
            // extra is null.
            var merchant: Merchant? = null
            uri.getQueryParameter("merchant_id")?.let {
                if(!TextUtils.isEmpty(it)){
                    merchant = Merchant()
                    merchant?.merchantID = it
                }
            }
            // Splits offer_id on commas and drops trailing empty entries: "1,2," gives ["1","2"],
            // a missing parameter gives an empty list, and "1,,2" keeps its middle empty id.
            val offers = (uri.getQueryParameter("offer_id") ?: "").split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            val offerList = mutableListOf<InStoreOffer>()
            for (offerID in offers) {
                val offer = InStoreOffer()
                offer.offerID = offerID
                offerList.add(offer)
            }

            val scan = Intent(context, CameraScanningActivity::class.java)
            scan.putExtra("scanMerchantExtra", merchant)
            // offerList comes from mutableListOf, and the cast lets it travel as a Serializable
            // ArrayList extra.
            scan.putExtra("scanOffersExtra", offerList as ArrayList<InStoreOffer>)
            context.startActivity(scan)

            handled = true
        } else if (uri.scheme == "com.example.rewards" && host == "scanningguide") {
            context.startActivity(Intent(context, ReceiptTutorialActivity::class.java))

            handled = true
        }

        // Written for every URI with a path, including hosts that are not the app's own, so the
        // reminder check compares against whatever URI came just before.
        lastPath = path
        return handled
    }

    /**
     * This method configures the Js, zoom, listeners etc on the WebView
     *
     * @param ctx optional context...
     * @param webView WebView to configure
     * @param webViewClientMethods listener used to return the page loading callbacks
     * to parent
     */
    @JvmStatic
    fun configureWebView(ctx: Context?, webView: WebView, webViewClientMethods: WebViewClientMethods) {
        // Must be called before loading, because the clients and the bridge set up here handle
        // every page callback.
        val settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        // Multiple windows are off, while JavaScript may still open windows; onCreateWindow below
        // sends any such request into this same view.
        settings.setSupportMultipleWindows(false);
        settings.setBuiltInZoomControls(true);
        settings.setAllowFileAccess(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Start at 30 percent scale
        webView.setInitialScale(30);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        webView.setWebChromeClient(object : WebChromeClient() {
            // Returning true tells the WebView that the activity now owns filePathCallback. Hosts
            // that are not BaseActivity fall back to the default chooser behavior.
            override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams): Boolean {
                val context = webView.context
                if (context is BaseActivity) {
                    context.openFileChooser(filePathCallback, fileChooserParams)
                    return true
                } else {
                    return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
                }
            }

            override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
                (resultMsg.obj as WebView.WebViewTransport).webView = view;
                resultMsg.sendToTarget();
                return true;
            }

        });

        // The listener is given the configured webView, so back navigation follows that view's
        // history.
        webView.setOnKeyListener { view, keyCode, event ->
            handleBackKey(webView, view, keyCode, event)
        };

        webView.setWebViewClient(object : WebViewClient() {


            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // A dialog is shown only when ctx exists and, if it is an Activity, is not
                // finishing; otherwise the load is cancelled right away.
                if (ctx != null && (ctx !is Activity || !(ctx as Activity).isFinishing())) {
                    val builder = AlertDialog.Builder(ctx)
                    val alertDialog = builder.create()
                    var message = "Certificate error."
                    // Any other primary error keeps the generic "Certificate error." text.
                    when (error?.primaryError) {
                        SslError.SSL_UNTRUSTED// The certificate authority is not trusted.
                        -> message = "The certificate authority is not trusted."
                        SslError.SSL_EXPIRED// The certificate has expired.
                        -> message = "The certificate has expired."
                        SslError.SSL_IDMISMATCH// The certicate Hostname mismatch.
                        -> message = "The certificate Hostname mismatch."
                        SslError.SSL_NOTYETVALID// The certificate is not yet valid.
                        -> message = "The certificate is not yet valid."
                    }
                    message += " The page will not be loaded."

                    alertDialog.setTitle("SSL Certificate Error")
                    alertDialog.setMessage(message)
                    // Both buttons cancel, so a page with a certificate error is never loaded
                    // whichever button is pressed.
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK") { _, _ -> handler?.cancel() }
                    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel") { _, _ -> handler?.cancel() }
                    alertDialog.show()
                } else {
                    handler?.cancel()
                }
                // Released straight away, before the user has answered the dialog.
                completeNavigation()
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String, failingUrl: String) {
                // Falls back to the WebView's context when ctx is null, to look up the message
                // strings.
                InboxDollarsApplication.instance.logException(Exception((ctx ?: webView.context).getString(R.string.web_service) + description + (ctx ?: webView.context).getString(R.string.failing_url) + failingUrl))
                completeNavigation()
                super.onReceivedError(view, errorCode, description, failingUrl);

            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                // Unlike handleUrlWithSource, this branch always pops the back stack, and does it
                // before starting the store. If the store cannot be opened, the page goes on to
                // the normal started callbacks.
                if (url.startsWith(MARKET_SCHEME)) {
                    try {
                        // Start Google Play packages from the WebView
                        view.stopLoading()
                        val ctx = webView.context
                        (ctx as FragmentActivity).supportFragmentManager.popBackStackImmediate()
                        val market = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        ctx.startActivity(market)

                        completeNavigation()
                    } catch (e: ActivityNotFoundException) {
                        super.onPageStarted(view, url, favicon);
                        webViewClientMethods.onPageStarted2(view, url, favicon)
                    }
                } else if (url.startsWith(SAMSUNG_APPS_SCHEME)) {
                    // Same stop, pop and launch sequence as the market branch above.
                    try {
                        // Start GalaxyStore packages from the WebView
                        view.stopLoading()
                        val ctx = webView.context
                        (ctx as FragmentActivity).supportFragmentManager.popBackStackImmediate()
                        val samsungApp = Intent(Intent.ACTION_VIEW, Uri.parse(url))

                        ctx.startActivity(samsungApp)

                        completeNavigation()
                    } catch (e: ActivityNotFoundException) {
                        //User needs GalaxyStore
                        val queryStart = url.indexOf("?")
                        // Same package-id extraction as in handleUrlWithSource.
                        val packageId = url.substring(url.lastIndexOf("/", if (queryStart < 0) url.length else queryStart) + 1, if (queryStart < 0) url.length else queryStart)

                        val ctx = webView.context
                        val uri = String.format(SAMSUNG_APP_DETAIL_FORMAT, packageId)
                        ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))

                    }

                } else {
                    // Only pages that are not store links reach the listener's onPageStarted2.
                    super.onPageStarted(view, url, favicon);
                    webViewClientMethods.onPageStarted2(view, url, favicon)
                }
            }


            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url);
                webViewClientMethods.onPageFinished(view, url)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // The super result is thrown away; the listener alone decides whether the WebView
                // loads the URL.
                super.shouldOverrideUrlLoading(view, url);
                return webViewClientMethods.shouldOverrideUrlLoading2(view, url)
            }


            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                // The listener's response wins; null falls back to the default network load.
                val response = webViewClientMethods.shouldInterceptRequest2(view, request)
                return response ?: super.shouldInterceptRequest(view, request)
            }
        })
        webView.addJavascriptInterface(WebAppBridge(), JS_INTERFACE_NAME)
    }


    /**
     * Consumed only on key up when there is history; on key down, or at the first history entry,
     * it returns false so the host handles back.
     */
    private fun handleBackKey(mWebView: WebView, view: View?, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                mWebView.goBack()
                return true
            }
        }
        return false
    }

    /**
     * Performs a blocking GET and writes the body to a fixed file name in the external storage
     * root, overwriting the previous download. Any failure deletes the partial file and returns
     * null, which makes openPdf stop early.
     */
    private fun downloadPdf(filePathUrl: String?): File? {
        var file: File? = null
        try {
            val url = URL(filePathUrl)
            val urlConnection = url.openConnection() as HttpURLConnection
            urlConnection.requestMethod = "GET"
            urlConnection.doOutput = false

            urlConnection.connect()

            file = File(Environment.getExternalStorageDirectory(), "RewardsDoc.pdf")
            val fileOutput = FileOutputStream(file)
            val inputStream = urlConnection.inputStream

            // A 1 MiB buffer, 1024 * 1024 bytes.
            val buffer = ByteArray(1024 * 1024 * 1)
            var bufferLength = inputStream.read(buffer)

            // read returns -1 at end of stream, which ends the loop.
            while (bufferLength > 0) {
                fileOutput.write(buffer, 0, bufferLength)
                bufferLength = inputStream.read(buffer)
            }
            fileOutput.close()
            return file
        } catch (e: Exception) {
            file?.delete()
            return null
        }

    }

    /**
     * Releases the loading dialog once navigation from the WebView is done.
     */
    private fun completeNavigation() {
        // Every completed or abandoned navigation in this object goes through here.
        LoadingDialogManager.release()
    }

    /**
     * Checks if this is a Survey2 URL.
     *
     * @param urlPath The URL.
     * @return True if Survey2 URL, otherwise false.
     */
    private fun isSurvey2Url(urlPath: String?): Boolean {
        // True when the session token appears anywhere in the string; null gives false.
        return urlPath?.contains(AppConfig.SURVEY_2_SESSION_TOKEN) ?: false
        }

    /**
     * Checks if this is a Survey3 URL.
     *
     * @param urlPath The URL.
     * @return True if Survey3 URL, otherwise false.
     */
    private fun isSurvey3Url(urlPath: String?): Boolean {
        // Same test as isSurvey2Url with the Survey3 token; a null input gives false.
        return urlPath?.let{ (urlPath.contains(AppConfig.SURVEY_3_SESSION_TOKEN))
            }?: false
    }

    /**
     * This method handles the URL loading for Playtime integration and survey sessions.
     *
     * @param context The Activity.
     * @param arguments The Bundle.
     * @param webView The WebView.
     * @param url The full URL.
     * @param urlWithSession URL used to download documents, if set.
     *
     * @return True if handled internally, otherwise false.
     */
    @JvmStatic
    fun handleUrl(context: Activity?, arguments: Bundle?, webView: WebView, url: String?, urlWithSession: String?): Boolean =
        handleUrlWithSource(context, arguments,webView, url, urlWithSession, false)

}

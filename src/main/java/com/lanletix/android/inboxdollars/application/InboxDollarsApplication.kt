/*
 * Application subclass that starts the app's SDKs and singletons when the process starts, tracks
 * the resumed activity, and sends analytics events to Firebase Analytics. onCreate must run first:
 * it sets the static appContext and instance, caches the default preferences, creates the
 * AnalyticsSessionTracker that every log method uses, registers on the event bus, and installs a
 * crash handler that passes crashes on to the previous default handler. Activity lifecycle
 * callbacks keep weak references to the current and previous activities, close an AdjoeActivity
 * that is resumed outside the playtime offers tab, and finish an M2MWebViewActivity that still
 * renders blank after three seconds. Most log methods turn a string-resource category into an
 * event name by lowercasing it and replacing spaces with underscores, then refresh the tracker's
 * user properties.
 */
package com.lanletix.android.inboxdollars.application

import android.accounts.Account
import android.app.Activity
import android.app.ActivityManager
import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.util.Pair
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import com.appsflyer.AppsFlyerLib
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.google.android.gms.analytics.Tracker
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.heapanalytics.android.Heap
import com.nortafen.m2m.internal.webview.M2MWebViewActivity
import com.nortafen.m2mss.M2MScanSense
import com.nortafen.m2mss.M2MScanSenseListener
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.navigation.events.OfferTabChangedEvent
import com.lanletix.android.inboxdollars.navigation.events.PlaytimeClosedEvent
import com.lanletix.android.inboxdollars.navigation.events.ScreenHitEvent
import com.lanletix.android.inboxdollars.sdks.scansense.ScanSenseIntg
import com.lanletix.android.inboxdollars.ui.offers.OffersFragment
import com.lanletix.android.inboxdollars.ui.offers.OffersPagerAdapter
import com.squareup.otto.Subscribe
import com.twitter.sdk.android.core.DefaultLogger
import com.twitter.sdk.android.core.Twitter
import com.twitter.sdk.android.core.TwitterAuthConfig
import com.twitter.sdk.android.core.TwitterConfig
import dagger.hilt.android.HiltAndroidApp
import io.adjoe.sdk.AdjoeActivity
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.UUID
import timber.log.Timber
import unnamed.AccountStore
import unnamed.AnalyticsSessionTracker
import unnamed.AppConfig
import unnamed.AppEventSubscriber
import unnamed.Logger
import unnamed.AdjoeManager
import unnamed.StartupHelper
import unnamed.BaseFragment
import unnamed.BaseUrls
import unnamed.BusProvider
import unnamed.ContextHolder
import unnamed.DeepLinkRouter
import unnamed.ExperimentsManager
import unnamed.FraudDetector
import unnamed.HeapTracker
import unnamed.InAppPromptManager
import unnamed.LocationHelper2
import unnamed.M2mBeaconRegistrar
import unnamed.NotificationChannels
import unnamed.PreferencesHelper
import unnamed.PromoDisplayManager
import unnamed.RemoteConfig
import unnamed.SplitTestManager
import unnamed.StoreReviewManager
import unnamed.SurveyNotificationManager2
import unnamed.SessionRequirement
import unnamed.ViewModelRegistry

@HiltAndroidApp
class InboxDollarsApplication : Hilt_InboxDollarsApplication() {
    /**
     * Created in onCreate; because it is lateinit, any log method called before that assignment
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mGACustomDimensionsUtils: AnalyticsSessionTracker
    private lateinit var analyticsTracker: Tracker
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var preferencesCache: SharedPreferences? = null
    /**
     * Weak references let finished activities be garbage collected. They are set only in
     * onActivityResumed, and only for activities that are not AdjoeActivity.
     */
    private var currentActivityRef: WeakReference<Activity>? = null
    private var previousActivity: WeakReference<Activity>? = null
    /**
     * Stays -1 until the first OfferTabChangedEvent arrives, so it differs from the playtime tab
     * code until a tab change is posted.
     */
    private var offerTabPosition = -1

    fun logApiResultFromResources(action: Int, message: Int) = logApiResult(action, getString(message))
    fun logApiResult(category: Int, action: String?) {
        mGACustomDimensionsUtils.setUserProperties(firebaseAnalytics)

        val params = Bundle().apply {
            putString("category", getString(category))
            putString("action", action)
        }

        // The event name is always "api_result"; the category resource is resolved into a
        // parameter and is not used as the name.
        getFirebaseAnalytics().logEvent("api_result", params)
        mGACustomDimensionsUtils.setUserProperties(getFirebaseAnalytics())
    }

    /**
     * Finds this process by matching its pid in the running-process list. Returns null when the
     * list is null or has no matching entry.
     */
    val currentProcessName: String?
        get() {
            val pid = android.os.Process.myPid()
            val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            manager.runningAppProcesses?.forEach { processInfo ->
                if (processInfo.pid == pid) {
                    return processInfo.processName
                }
            }
            return null
        }

    /**
     * Synchronized lazy creation, so concurrent first callers share one instance and the field is
     * never null after this returns.
     */
    @Synchronized
    fun getFirebaseAnalytics(): FirebaseAnalytics {
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        }
        return firebaseAnalytics!!
    }

    /**
     * Returns the most recently added BaseFragment. For fragments [A:BaseFragment, B:other,
     * C:BaseFragment], reversing gives C, B, A, so C is returned; the result is null when none
     * qualifies.
     */
    fun findTopFragment(latestActivity: FragmentActivity): BaseFragment? {
        val fragments = latestActivity.supportFragmentManager.fragments
        fragments.reverse()

        Log.e("### Fragments", fragments.toString())
        for (fragment in fragments) {
            if (fragment is BaseFragment) {
                return fragment
            }
        }
        return null
    }

    companion object {
        /**
         * Assigned in onCreate; reading it before then throws because it is lateinit.
         */
        lateinit var appContext: InboxDollarsApplication

        /** The application, for callers that use the older name (set with appContext). */
        @JvmStatic
        lateinit var instance: InboxDollarsApplication

        @JvmStatic
        val launcherIconRes: Int
            get() = R.drawable.ic_launcher_white

        /**
         * Built when the companion is initialised but only installed as the default handler in
         * onCreate.
         */
        val crashHandler = createCrashHandler()

        /**
         * Holds the handler that was default before crashHandler replaced it, so crashes not
         * handled here are passed on.
         */
        private var defaultUncaughtHandler: Thread.UncaughtExceptionHandler? = null

        private fun createCrashHandler(): Thread.UncaughtExceptionHandler = CrashRestarter()

        private class CrashRestarter : Thread.UncaughtExceptionHandler {
            // A delay of 0 is raised to 1 ms. An RTC alarm is set to fire the launcher intent at
            // now + delay, then the process exits with status 2 so the alarm relaunches the app.
            // For example, restartApp(ctx, 10) fires 10 ms after the current wall-clock time.
            private fun restartApp(context: Context?, delay: Int) {
                val quickDelay = if (delay == 0) 1 else delay
                val appLaunchIntent = context?.packageManager?.getLaunchIntentForPackage(context.packageName)
                val thisPendingIntent = PendingIntent.getActivity(context, 0, appLaunchIntent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_CANCEL_CURRENT)
                context?.getSystemService(Context.ALARM_SERVICE).also {
                    (it as AlarmManager).set(AlarmManager.RTC, System.currentTimeMillis() + quickDelay, thisPendingIntent)
                    System.exit(2)
                }
            }

            // The crash is always logged first, with the exception's simple class name as the
            // action and the full stack trace as the label. The handler then either restarts the
            // app or defers to the previous handler.
            override fun uncaughtException(thread: Thread, ex: Throwable) {
                appContext?.let {
                    it.logTrackedEvent(R.string.category_crash, ex.javaClass.simpleName, Log.getStackTraceString(ex))
                }

                val stackObjects = ex.stackTrace

                // Crashes coming from the video player restart the app instead of showing the crash dialog
                for (stackObject in stackObjects) {
                    // Lowercasing the class name makes the match case-insensitive. The first
                    // matching frame restarts the app and skips the previous handler.
                    if (stackObject.className.lowercase(Locale.getDefault()).contains("jwplayer")) {
                        restartApp(appContext, 10)
                        return
                    }
                }

                // When no previous handler was captured, this call is skipped.
                defaultUncaughtHandler?.uncaughtException(thread, ex)
            }
        }
    }

    /**
     * Looked up on each access from the AccountStore in ViewModelRegistry; nothing is cached here.
     */
    val account: Account?
        get() = ViewModelRegistry.get(AccountStore::class.java).activeAccount

    val currentActivity: Activity?
        get() = currentActivityRef?.get()

    fun getPreviousActivity(): Activity? {
        return previousActivity?.get()
    }

    /**
     * Lazily cached. onCreate also fills the cache eagerly, so after startup this returns the same
     * instance every time.
     */
    val preferences: SharedPreferences
        get() {
            if (preferencesCache == null) {
                preferencesCache = PreferenceManager.getDefaultSharedPreferences(this)
            }

            return preferencesCache!!
        }

    /** The same default preferences, under the name older callers use. */
    val sharedPreferences: SharedPreferences
        get() = preferences

    /** The signed-in account, under the name older callers use. */
    val currentUser: Account?
        get() = account

    /** Tracks a page or event by name (a screen view). */
    fun trackEvent(name: String?) = logScreenView(name)

    override fun onCreate() {
        super.onCreate()
        // Firebase is initialised before any code below that may log analytics events.
        FirebaseApp.initializeApp(this)
        // The static references are set early so the helpers initialised later in onCreate can
        // reach the application.
        appContext = this
        instance = this
        initAppsFlyer()

        // On API 28 and later, each process using WebView needs its own data directory. The suffix
        // is the process name without the package name and colons, so a process named
        // "<package>:remote" gets the suffix "remote".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            currentProcessName?.let {
                Timber.d("Data Dir Suffix: " + it.replace(packageName, "").replace(":", ""))
                WebView.setDataDirectorySuffix(it.replace(packageName, "").replace(":", ""))
            }
        }
        // Heap and BaseUrls start only in the main process, whose name equals the package name.
        if (packageName == currentProcessName) {
            Heap.init(applicationContext, getString(R.string.heap_id))
            BaseUrls.getInstance()
        }

        // The auth key and secret come from string resources, and Twitter's debug mode follows
        // AppConfig.isDebugEnabled.
        val authConfig = TwitterAuthConfig(getString(R.string.twitter_consumer_key), getString(R.string.twitter_consumer_secret))
        val twitterConfig = TwitterConfig.Builder(this)
                .logger(DefaultLogger(Log.DEBUG))
                .twitterAuthConfig(authConfig)
                .debug(AppConfig.isDebugEnabled)
                .build()

        Twitter.initialize(twitterConfig)
        NotificationChannels.createChannels()
        ViewModelRegistry.get(SessionRequirement::class.java).setAnalyticsEnabled(false)
        // These calls build each singleton eagerly during startup instead of on first use.
        SurveyNotificationManager2.getInstance()
        M2mBeaconRegistrar.getInstance()
        StoreReviewManager.getInstance()
        RemoteConfig.init()
        InAppPromptManager.getInstance()
        PromoDisplayManager.getInstance()
        ScanSenseIntg.getInstance()
        HeapTracker.getInstance()
        FraudDetector.getInstance()
        AppEventSubscriber.getInstance()
        AdjoeManager.getInstance()
        ExperimentsManager.getInstance()

        // install_id is written only when absent, so the generated UUID persists across launches
        // until app data is cleared.
        preferencesCache = PreferenceManager.getDefaultSharedPreferences(this@InboxDollarsApplication)
        preferences?.apply {
            if (!contains("install_id")) {
                edit().putString("install_id", UUID.randomUUID().toString()).apply()
            }
        }

        // Registration lets the bus deliver OfferTabChangedEvent to onOfferTabChangedEvent.
        BusProvider.getInstance().register(this@InboxDollarsApplication)
        BusProvider.getInstance().post(ContextHolder(this))
        // The current default must be captured before crashHandler replaces it. Otherwise the
        // delegate would be crashHandler itself, and an unmatched crash would loop back into it.
        defaultUncaughtHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        StartupHelper.init()
        SplitTestManager.loadSplitTests(this)
        DeepLinkRouter.registerHandlers()
        LocationHelper2.init(this)
        // From this point on, the log methods can use the tracker.
        mGACustomDimensionsUtils = AnalyticsSessionTracker()
        mGACustomDimensionsUtils.startListening()
        PreferencesHelper.clearExpiredDailyFlags(preferences)
        M2MScanSense.registerListener(M2MScanSenseListener())
        this.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            var adjoeClosed = false
            val initialized = true

            override fun onActivityCreated(activity: Activity, p1: Bundle?) {
                Log.e("#### inmarket.", activity.javaClass.simpleName)
                // The check is posted for 3000 ms later so the web content has had time to render
                // before it is inspected.
                if (activity is M2MWebViewActivity) {
                    val handler = Handler()
                    handler.postDelayed({
                        finishIfBlank(activity)
                    }, 3000)
                }
            }

            override fun onActivityDestroyed(p0: Activity) {

            }

            override fun onActivityPaused(activity: Activity) {
                // Posts PlaytimeClosedEvent only when the Adjoe screen is actually finishing, not
                // when it is merely paused.
                if (activity is AdjoeActivity && activity.isFinishing) {
                    BusProvider.getInstance().post(PlaytimeClosedEvent())
                }
            }

            override fun onActivityResumed(activity: Activity) {
                // This still holds the previously resumed activity, because the reference is
                // updated further down and only for non-Adjoe activities.
                val currentActivity = currentActivity
                val topFragment = if (currentActivity is FragmentActivity)
                    findTopFragment(currentActivity) else null

                if (activity is AdjoeActivity) {
                    // The Adjoe screen stays open only when the top fragment is absent or is
                    // OffersFragment, the tracked activity is not an AdjoeActivity, and the
                    // selected offer tab is PLAYTIME. Failing any one of these closes it.
                    if (
                        (topFragment != null && topFragment !is OffersFragment) ||
                        currentActivity is AdjoeActivity ||
                        offerTabPosition != OffersPagerAdapter.Tab.PLAYTIME.getCode()
                    ) {
                        activity.onBackPressed()
                        activity.finish()
                        adjoeClosed = true
                    }
                } else {
                    // On the first resume, currentActivityRef is still null, so both references
                    // end up pointing at the same activity. After that, previous takes the old
                    // current reference.
                    previousActivity = if (currentActivityRef != null) {
                        currentActivityRef
                    } else {
                        WeakReference(activity)
                    }
                    this@InboxDollarsApplication.currentActivityRef = WeakReference(activity)
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, p1: Bundle) {

            }

            override fun onActivityStarted(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {

            }

            // Draws the view into an ARGB_8888 bitmap of its measured size, painting the
            // background first or filling with color 0 (fully transparent) when there is none. The
            // view must already be measured with a nonzero size, because createBitmap rejects zero
            // dimensions.
            fun captureView(v: View): Bitmap {
                val bitmap = Bitmap.createBitmap(v.measuredWidth, v.measuredHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                val drawable = v.background

                drawable?.draw(canvas) ?: canvas.drawColor(0)
                v.draw(canvas)
                return bitmap
            }

            // Closes the activity when its content has rendered nothing but an empty bitmap
            private fun finishIfBlank(activity: Activity) {
                val view = activity.findViewById<View>(android.R.id.content)!!
                val screenshot = captureView(view)
                // A fresh bitmap of the same size and config has all pixels zero, and sameAs
                // compares pixel by pixel. The activity is finished only when every captured pixel
                // is fully transparent black.
                val blankScreen = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, screenshot.config!!)
                if (screenshot.sameAs(blankScreen)) {
                    activity.finish()
                }
            }
        })
    }

    @Subscribe
    fun onOfferTabChangedEvent(event: OfferTabChangedEvent) {
        // Stored for the tab comparison in onActivityResumed.
        offerTabPosition = event.getOfferTabPosition()
    }

    /**
     * The SDK is initialised with the conversion listener first, then started with the launch
     * listener, which only logs success or failure.
     */
    private fun initAppsFlyer() {
        AppsFlyerLib.getInstance().init("APPSFLYER_DEV_KEY_PLACEHOLDER", AppsFlyerConversionListener2(), this)
        AppsFlyerLib.getInstance().start(this, "APPSFLYER_DEV_KEY_PLACEHOLDER", AppsFlyerLaunchListener())
    }

    /**
     * The install counts as fresh when the first install time equals the last update time, meaning
     * no update has been installed. If the package lookup fails, the method returns true.
     */
    fun isFreshInstall(): Boolean {
        var freshInstall = true
        try {
            if (packageManager.getPackageInfo(packageName, 0).firstInstallTime
                    != packageManager.getPackageInfo(packageName, 0).lastUpdateTime) {
                freshInstall = false
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return freshInstall
    }

    /**
     * For example, a category string "Offer Wall" becomes the event "offer_wall", and the action
     * text goes in the "content" parameter.
     */
    fun logCategoryEvent(category: Int, action: Int) {
        Logger.log("eventTitle " + getString(category) + " " + getString(action))
        mGACustomDimensionsUtils.setUserProperties(getFirebaseAnalytics())
        val params = Bundle().apply {
            putString("content", getString(action))
        }
        getFirebaseAnalytics().logEvent(getString(category).lowercase(Locale.getDefault()).replace(" ", "_"), params)
        mGACustomDimensionsUtils.setUserProperties(getFirebaseAnalytics())
    }

    fun logResourceEvent(category: Int, action: Int, label: Int) = logTrackedEvent(category, getString(action), getString(label))
    /**
     * Also called by the crash handler, where the label is a full stack trace.
     */
    fun logTrackedEvent(category: Int, action: String, label: String) {
        Logger.log("eventTitle " + getString(category) + " " + action + " " + label)
        mGACustomDimensionsUtils.setUserProperties(getFirebaseAnalytics())
        val params = Bundle().apply {
            putString("content", action)
            putString("label", label)
        }
        getFirebaseAnalytics().logEvent(getString(category).lowercase(Locale.getDefault()).replace(" ", "_"), params)
        mGACustomDimensionsUtils.setUserProperties(getFirebaseAnalytics())
    }

    /**
     * Only spaces are replaced here; case is kept, unlike the category-based methods.
     */
    fun logRawEvent(eventName: String, params: Bundle?) {
        getFirebaseAnalytics().logEvent(eventName.replace(" ", "_"), params)
        mGACustomDimensionsUtils.setUserProperties(getFirebaseAnalytics())
    }

    /**
     * Logged as a non-fatal "exception" event whose content joins message and localized message
     * with a colon; a null message appears as "null".
     */
    fun logException(ex: Exception) {
        mGACustomDimensionsUtils.setUserProperties(getFirebaseAnalytics())
        val exParam = Bundle().apply {
            putString("content", "${ex.message}:${ex.localizedMessage}")
            putBoolean("fatal", false)
        }
        getFirebaseAnalytics().logEvent("exception", exParam)
        mGACustomDimensionsUtils.setUserProperties(getFirebaseAnalytics())
    }

    /**
     * Each Pair's first value is the key and its second is the value; a repeated key overwrites
     * the earlier value in the Bundle.
     */
    fun logEventWithParams(eventName: String, vararg params: Pair<String, String>) {
        val eventParams = Bundle().apply {
            for (param in params) {
                putString(param.first, param.second)
            }
        }
        getFirebaseAnalytics().logEvent(eventName.replace(" ", "_"), eventParams)
        mGACustomDimensionsUtils.setUserProperties(getFirebaseAnalytics())
    }

    /**
     * The title is used unchanged as the event name. A null title skips that event, but the
     * current screen is still set, with a null name, and ScreenHitEvent is always posted.
     */
    fun logScreenView(title: String?) {
        title?.let {
            getFirebaseAnalytics().logEvent(title, Bundle())
        }
        mGACustomDimensionsUtils.setUserProperties(getFirebaseAnalytics())
        val currentActivity = currentActivity
        currentActivity?.also {
            getFirebaseAnalytics().setCurrentScreen(currentActivity, title, null)
            mGACustomDimensionsUtils.setUserProperties(getFirebaseAnalytics())
        }

        BusProvider.getInstance().post(ScreenHitEvent())
    }

    /**
     * Sends the endpoint name and elapsed time under the normalised category event name.
     */
    fun logTiming(category: Int, name: String?, value: Long) {
        val params = Bundle().apply {
            putString("endpoint", name)
            putLong("time_spent", value)
        }
        getFirebaseAnalytics().logEvent(getString(category).lowercase(Locale.getDefault()).replace(" ", "_"), params)
        mGACustomDimensionsUtils.setUserProperties(getFirebaseAnalytics())
    }

    /**
     * The caller-supplied property string becomes the Bundle key holding the value.
     */
    fun logCustomMetric(category: Int, property: String?, value: Long) {
        val bundle = Bundle().apply {
            putLong(property, value)
        }
        val categoryName = getString(category).lowercase(Locale.getDefault()).replace(" ", "_")
        getFirebaseAnalytics().logEvent(categoryName, bundle)
        mGACustomDimensionsUtils.setUserProperties(getFirebaseAnalytics())
    }

    private class AppsFlyerLaunchListener : AppsFlyerRequestListener {
        override fun onSuccess() {
            Timber.tag("Appsflyer").d("Launch sent successfully")
        }

        override fun onError(errCode: Int, errDesc: String) {
            Timber.tag("Appsflyer").d("Launch failed to be sent: \n Error Code: $errCode \n Error description $errDesc")
        }
    }

    private class AppsFlyerConversionListener2 : AppsFlyerConversionListener {
        override fun onConversionDataSuccess(conversionData: Map<String, Any>?) {
            conversionData?.apply {
                if (containsKey("campaign")) {
                    // Only digits are kept, so a campaign value "promo_17_a" becomes "17". A value
                    // with no digits leaves the campaign unchanged.
                    val campaign = this["campaign"].toString().filter{it.isDigit()}
                    if (campaign.isNotEmpty()) {
                        AppConfig.setCampaign(campaign)
                        Timber.tag("Appsflyer").d("Campaign updated: $campaign")
                    }
                }
            }
        }

        override fun onConversionDataFail(error: String?) {
            Timber.tag("Appsflyer").d("Conversion data failed: $error")
        }

        @Throws(IOException::class)
        override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {
            // Uses the same digit filtering as the conversion callback, applied to app-open
            // attribution data.
            attributionData?.apply {
                if (containsKey("campaign")) {
                    val campaign = this["campaign"].toString().filter{it.isDigit()}
                    if (campaign.isNotEmpty()) {
                        AppConfig.setCampaign(campaign)
                        Timber.tag("Appsflyer").d("Campaign updated: $campaign")
                    }
                }
            }
        }

        override fun onAttributionFailure(error: String?) {
            Timber.tag("Appsflyer").d("Attribution failed: $error")
        }
    }
}

/*
 * Coordinates install attribution at app start. A lazily created singleton registers on the Otto
 * event bus and picks a device id. On startTracking it either sends a tracking request and waits
 * for attribution providers or, once the splash screen has been shown more than once, just
 * finishes after a short delay. Provider results arrive as bus events and are collected in
 * processAttributions; when enough providers have answered, resolveAttribution prefers AppsFlyer,
 * then CAKE, then a NULL fallback, and reports a CAKE install. A timeout, the install tracker
 * event or a non-first install ends tracking by posting CakeDialogEvent(false), and the resolved
 * flag limits resolution to once per round.
 */
package com.lanletix.android.inboxdollars.networking.models;

import android.content.SharedPreferences;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.AttributionProviders;
import com.lanletix.android.inboxdollars.networking.events.InstallTrackerEvent;
import com.lanletix.android.inboxdollars.networking.events.attributionevents.AttributionDataFailedEvent;
import com.lanletix.android.inboxdollars.networking.events.attributionevents.AttributionDataLoadedEvent;
import com.lanletix.android.inboxdollars.networking.events.attributionevents.CakeDialogEvent;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdvertisingIdListener;
import unnamed.AppsFlyerAppOpenAttributionEvent;
import unnamed.AppsFlyerAttributionFailureEvent;
import unnamed.AppsFlyerDataLoadedEvent;
import unnamed.AppsFlyerInstallConversionFailureEvent;
import unnamed.ProviderModule;
import unnamed.AnalyticsEventSink;
import unnamed.AppUtils;
import unnamed.GsonProvider;
import unnamed.BusProvider;
import unnamed.TrackingRequest;

public class InstallTrackerRequest implements Runnable {

    /**
     * Delay in milliseconds before finishing when startTracking runs after the splash screen has
     * already been shown more than once.
     */
    private static final int MIN_SPLASH_PERIOD = 1000;
    /**
     * Maps each provider to its loaded event, or to null when that provider failed, and also
     * serves as the lock for the handlers that fill it; its size, not its values, decides when
     * resolution happens.
     */
    private final HashMap<AttributionProviders, AttributionDataLoadedEvent> processAttributions = new HashMap<>();
    private Handler handler;
    private String deviceId;
    private AtomicBoolean finished = new AtomicBoolean(false);
    /**
     * Set by the first resolveAttribution of a round and cleared again by startTracking, so each
     * tracking round resolves at most once.
     */
    private final AtomicBoolean resolved = new AtomicBoolean(false);

    private static InstallTrackerRequest instance;

    /**
     * Creates the instance on first call; the constructor's no-argument Handler binds to the
     * calling thread's Looper, so that first call needs a thread that has one.
     */
    public static InstallTrackerRequest getInstance() {

        if(instance  == null) {
            instance = new InstallTrackerRequest();
        }

        return instance;
    }

    private InstallTrackerRequest() {
        handler = new Handler();
        // Registration happens only here, so once onInstallTrackerEvent unregisters, this instance
        // gets no further bus events.
        BusProvider.getEventBus().register(this);

        fetchDeviceId();
    }

    private void fetchDeviceId() {
        AppUtils.fetchAdvertisingId(InboxDollarsApplication.getInstance(), new AdvertisingIdListener() {
            @Override
            public void onAdvertisingIdLoaded(AdvertisingIdClient.Info info) {
                if(info != null) {
                    deviceId = info.getId();
                }
            }
        });

        // If the listener has not set an id by the time this check runs, the Android ID is used; a
        // later callback with non-null info still replaces it with the advertising id.
        if(TextUtils.isEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(InboxDollarsApplication.getInstance()
                    .getContentResolver(), Settings.Secure.ANDROID_ID);
        }
    }


    public void startTracking() {
         // A splash_screen_shows count of 0 or 1 (0 when unset) starts a full tracking round; any
         // higher count skips attribution.
         if(InboxDollarsApplication.getInstance().getSharedPreferences().getInt("splash_screen_shows", 0) <= 1) {
             // Ten-second safety timeout that finishes tracking through onTimeout even if no
             // provider or install tracker event arrives.
             handler.postDelayed(new Runnable() {
                 @Override
                 public void run() {
                     onTimeout();
                 }
             }, 10000);

            // Resets the previous round's state so the provider count and the resolve guard start
            // fresh.
            processAttributions.clear();
            resolved.set(false);
             saveAppsFlyerUid();

            sendTrackingRequest();
         } else
             // Not the first splash screen: finishes tracking
             // once the minimum splash period has passed.
            handler.postDelayed(this, MIN_SPLASH_PERIOD);
    }

    private void saveAppsFlyerUid() {
        InboxDollarsApplication context = InboxDollarsApplication.getInstance();
        final AppsFlyerLib appsFlyerLib = AppsFlyerLib.getInstance();
        context.getSharedPreferences().edit().putString("appsflyer_uid",
                appsFlyerLib.getAppsFlyerUID(context)).apply();
    }

    private void sendTrackingRequest() {
        InboxDollarsApplication context = InboxDollarsApplication.getInstance();
        TrackingRequest trackingRequest = new TrackingRequest("http://trk.tracking.example/p.ashx?o=11497", context);
        trackingRequest.setDeviceId(deviceId);
        trackingRequest.send();
    }

    private void sendCakeAttribution(String affiliateId, String subAffiliateId,
                                     String autoLoginId, String providerName,
                                     Map<String, String> afResponse) {
        InboxDollarsApplication application = InboxDollarsApplication.getInstance();
        SharedPreferences sharedPrefs = application.getSharedPreferences();
        // A missing key reads as true, so a device with no stored flag is treated as a first
        // install.
        boolean firstCakeInstall = sharedPrefs.getBoolean("first_app_installation_CAKE", true);

        // Only a first install is reported to the primary service; otherwise tracking ends here at
        // once.
        if (firstCakeInstall) {
            ProviderModule.providePrimaryService().trackCakeInstall(sanitize(affiliateId),
                    sanitize(subAffiliateId),
                    autoLoginId, deviceId, providerName , afResponse);
            ProviderModule.providePrimaryService().persist(application);
        } else {
            finishTracking();
        }
    }

    /**
     * Maps null and the literal text null to an empty string, e.g. sanitize("null") gives "" while
     * "abc" stays "abc".
     */
    private String sanitize(String s) {
        return s == null || "null".equals(s) ? "" : s;
    }

    @Subscribe
    public void onAttributionInfoLoaded(AttributionDataLoadedEvent event) {

        synchronized (processAttributions) {

            // Add the current provider and its event to the map of processed providers.
            processAttributions.put(event.getProvider(), event);
            // Each loaded event overwrites the stored attribution keys, so preferences hold the
            // latest provider to report, which may differ from the one resolveAttribution picks.
            saveAttributionData(event);

            // Check if all providers have provided a result and if they have fire the first one that was succeeded.
            if (AttributionProviders.values().length - 1 == processAttributions.size()) {
                // Resolution needs one entry fewer than the number of AttributionProviders
                // constants; e.g. with three constants two distinct providers must report. A
                // repeated report from the same provider replaces its entry and does not advance
                // the count.
                resolveAttribution();
            }
        }
    }

    private void saveAttributionData(AttributionDataLoadedEvent event) {
        String affiliateId = event.getAffiliateId();
        String subAffiliateId = event.getSubAffiliateId();
        String autoLoginId = event.getAutoLoginId();
        String providerName = event.getProvider().getName();
        Map<String, String> afResponse = event.getAfResponseRaw();

        // The raw AppsFlyer map is stored as JSON through Gson, and apply writes the preferences
        // asynchronously.
        InboxDollarsApplication.getInstance().getSharedPreferences().edit()
                .putString("affiliate_id", affiliateId)
                .putString("subaffiliate_id", subAffiliateId)
                .putString("auto_login_id", autoLoginId)
                .putString("attribution_provider", providerName)
                .putString("appsflyer_raw", GsonProvider.getGson().toJson(afResponse))
                .apply();
    }

    public void resolveAttribution() {
        // Late provider events must not resolve a second time.
        if (resolved.getAndSet(true)) {
            return;
        }
        // AppsFlyer is the first to be checked.
        AttributionDataLoadedEvent afEvent = processAttributions.get(AttributionProviders.APPSFLYER);
        if (afEvent != null) {
            sendAttributionData(afEvent);
        } else {
            // A failed AppsFlyer is stored as null and falls through to CAKE just like one that
            // never reported.
            AttributionDataLoadedEvent cakeEvent = processAttributions.get(AttributionProviders.CAKE);
            if (cakeEvent != null) {
                sendAttributionData(cakeEvent);
            } else {
                // With no usable provider, reports the NULL provider's name and no ids, which
                // sanitize turns into empty affiliate and sub-affiliate ids.
                sendCakeAttribution(null, null, null,
                        AttributionProviders.NULL.getName(), null);
            }

        }
    }

    /**
     * Forwards the fields of whichever provider's event was chosen, not only CAKE's.
     */
    private void sendAttributionData(AttributionDataLoadedEvent cakeEvent) {
        sendCakeAttribution(cakeEvent.getAffiliateId(), cakeEvent.getSubAffiliateId(),
                cakeEvent.getAutoLoginId(), cakeEvent.getProvider().getName(), cakeEvent.getAfResponseRaw());
    }

    @Subscribe
    public void onAttributionInfoFailed(AttributionDataFailedEvent event) {
        synchronized (processAttributions) {
            // A null value still counts toward the map's size, so a failed provider lets
            // resolution proceed while resolveAttribution treats it as absent.
            processAttributions.put(event.getProvider(), null);

            if (AttributionProviders.values().length -1 == processAttributions.size())
                {
                resolveAttribution();
            }
        }
    }

    @Subscribe
    public void onInstallTrackerEvent(InstallTrackerEvent event) {
        // Ends tracking when the tracking call completes, unless the timeout or another path has
        // already set finished.
        if(!finished.get()) {
            finished.set(true);
            finishTracking();
        }

        // Once attribution is resolved and the tracking call completed, no further events are needed.
        if (resolved.get()) {
            try {
                BusProvider.getEventBus().unregister(this);
            } catch (IllegalArgumentException ignored) {
                // In case we try to unregister twice.
            }
        }
    }

    private void finishTracking() {
        // Every end path in this class comes through here: the event is posted first, then
        // finished is marked.
        BusProvider.getEventBus().post(new CakeDialogEvent(false));
        finished.set(true);
    }

    @Override
    public void run() {
        onTimeout();
    }

    private void onTimeout() {
        // Drops any pending post of this runnable; the anonymous ten-second timeout is a separate
        // runnable that stays queued and finds finished already set when it fires.
        handler.removeCallbacks(this);
        // getAndSet lets the timeout finish tracking only if nothing has set finished yet.
        if(!finished.getAndSet(true)) {
            finishTracking();
        }
    }

    public boolean isFinished() {
        return finished.get();
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onAppsFlyerDataLoadedEvent(AppsFlyerDataLoadedEvent event) {
        Map<String, String> map = event.getMap();
        // Only a case-insensitive Non-Organic status counts as an AppsFlyer attribution; an
        // organic or missing status is reported as a failure.
        if("Non-Organic".equalsIgnoreCase(map.get("af_status"))) {
            String siteIdKey = "af_siteid";
            String isFb = map.get("is_fb");
            String mediaSource = map.get("media_source");

            // is_fb must be exactly true, case-sensitive: "true" reads ad_id, while "True" still
            // reads af_siteid.
            if(!TextUtils.isEmpty(isFb) && isFb.equals("true")) {
                siteIdKey = "ad_id";
            }

            String siteId = map.get(siteIdKey);
            // Media source, site id, a fixed "0" and the raw map go into an APPSFLYER event, and
            // posting it reaches onAttributionInfoLoaded on this same instance while it is
            // registered.
            AttributionDataLoadedEvent attributionEvent = new AttributionDataLoadedEvent(mediaSource, siteId,
                    "0", AttributionProviders.APPSFLYER, map);
            BusProvider.getEventBus().post(attributionEvent);
        } else {
            reportAttributionFailure();
        }
    }

    private void reportAttributionFailure() {
        InboxDollarsApplication application = InboxDollarsApplication.getInstance();
        SharedPreferences sharedPrefs = application.getSharedPreferences();
        boolean firstCakeInstall = sharedPrefs.getBoolean("first_app_installation_CAKE", true);

        // Once the first-install flag is false no failure is posted, so AppsFlyer is not counted
        // and the round ends through the timeout or the install tracker event instead.
        if (firstCakeInstall) {
            BusProvider.getEventBus().post(new AttributionDataFailedEvent(AttributionProviders.APPSFLYER));
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onAppsFlyerAppOpenAttributionEvent(AppsFlyerAppOpenAttributionEvent event) {

    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onAppsFlyerInstallConversionFailureEvent(AppsFlyerInstallConversionFailureEvent event) {
       // A conversion failure is handled the same way as an organic AppsFlyer result.
       reportAttributionFailure();
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onAppsFlyerAttributionFailureEvent(AppsFlyerAttributionFailureEvent event) {
        reportAttributionFailure();
    }

}

/*
 * Wraps the Adjoe SDK for the offerwall: a lazily created singleton, registered on the event bus
 * on first access, initialises the SDK whenever a member-id or app-foreground event arrives and
 * opens the offerwall activity on request. After each open attempt it posts a FlagHolder saying
 * whether the offerwall actually launched. It keeps that event so the bus's producer method can
 * hand the latest result to subscribers that register later.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.squareup.otto.Produce;
import com.squareup.otto.Subscribe;

import io.adjoe.sdk.Adjoe;
import io.adjoe.sdk.AdjoeException;
import io.adjoe.sdk.AdjoeInitialisationListener;

public class AdjoeManager implements AdjoeInitialisationListener {
    public static final String logTag = "p4";
    public static AdjoeManager instance;
    public FlagHolder pendingRequestEvent;

    /**
     * The first call creates the instance and registers it with the bus, which is what lets the
     * Subscribe and Produce methods below receive and supply events.
     */
    public static AdjoeManager getInstance() {
        if (instance == null) {
            instance = new AdjoeManager();
            BusProvider.getBus().register(instance);
        }
        return instance;
    }

    public static final String adjoeAppKey = "YOUR_ADJOE_SDK_HASH";

    public Intent getOfferwallIntent(Context context) {
        // Returns null when the SDK throws AdjoeException, which openOfferwall treats as not
        // launched.
        Intent offerwallIntent = null;
        try {
            offerwallIntent = Adjoe.getOfferwallIntent(context);
        } catch (AdjoeException e) {
        }
        return offerwallIntent;
    }


    public void initSdk() {
        String memberId = ViewModelRegistry.get(AccountStore.class).getUserName();

        Adjoe.Options options = new Adjoe.Options();
        // An empty or null user name leaves the SDK options without a user id.
        if (!TextUtils.isEmpty(memberId)) {
            options.setUserId(memberId);
        }
        Adjoe.init(InboxDollarsApplication.instance, adjoeAppKey, options, this);
    }

    @Subscribe
    public void onMemberIdAvailable(MemberIdEvent event) {
        initSdk();
    }

    @Subscribe
    public void onAppForegrounded(ContextHolder2 event) {
        initSdk();
    }

    @Produce
    public FlagHolder produceAdJoeRequestEvent() {
        // Before any openOfferwall call, the produced event carries true.
        if (pendingRequestEvent == null) {
            pendingRequestEvent = new FlagHolder(true);
        }
        return pendingRequestEvent;
    }

    public void openOfferwall() {
        boolean isPlaytime = true;
        InboxDollarsApplication appContext = InboxDollarsApplication.instance;
        Intent intent = AdjoeManager.getInstance().getOfferwallIntent(appContext);
        if (intent != null) {
            // NEW_TASK is required because the activity is started from the application context
            // rather than from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(intent);
            appContext.logEventWithParams(appContext.getString(R.string.playtime_analytics_sdk_open_tap));
        } else {
            isPlaytime = false;
        }

        // Replaced even when no intent was found, so the producer always returns the outcome of
        // the latest attempt; for example, a null intent posts FlagHolder(false).
        pendingRequestEvent = new FlagHolder(isPlaytime);

        BusProvider.getBus().post(pendingRequestEvent);
    }

    @Override
    public void onInitialisationError(Exception e) {
        Log.d(logTag, Log.getStackTraceString(e));
    }

    @Override
    public void onInitialisationFinished() {

    }
}

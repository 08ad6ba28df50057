/*
 * Decides when to show a referral promo from bus events delivered to a shared singleton. A
 * home-info event for a logged-in user saves the membership day number and, for unsubscribed
 * members at day 4 or later, requests referral settings. The settings event stores the bonus and,
 * after two chained 300 ms delays on the main thread, tryShowPromo rechecks eligibility, sets
 * opt-in and posts PromoShownEvent. loggedIn is flipped by the resume and logout events and gates
 * both steps.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.HomeInfo;
import com.lanletix.android.inboxdollars.models.ReferralSettings;
import com.lanletix.android.inboxdollars.networking.events.HomeInfoLoadedEvent;
import com.lanletix.android.inboxdollars.networking.events.ReferralSettingsEvent;
import com.squareup.otto.Subscribe;

import java.util.List;

public class PromoDisplayManager {
    public static final int DELAY_MS = 300;
    public static final int MIN_APP_OPENS = 4;

    public boolean loggedIn = false;
    /**
     * Bound to the main Looper, so delayed checks run on the main thread whichever thread posts
     * them.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public static PromoDisplayManager instance = null;

    /**
     * Registers with the bus only when creating the instance, so one object receives the events.
     */
    public static PromoDisplayManager getInstance() {
        if (instance == null) {
            instance = new PromoDisplayManager();
            BusProvider.getBus().register(instance);
        }
        return instance;
    }

    @Subscribe
    public void onHomeInfoLoadedEvent(HomeInfoLoadedEvent event) {
        HomeInfo info = event.getHomeInfo();
        if (loggedIn && info != null) {
            if (info.isSuccess()) {
                UserPreferencesStore.getInstance().setMembershipDayNumber(info.getMembershipDayNumber());
                if (!ViewModelRegistry.get(SessionRequirement.class).isSubscribed() &&
                    Integer.parseInt(info.getMembershipDayNumber()) >= MIN_APP_OPENS) {
                    ProviderModule.providePrimaryService().requestReferralSettings(36, event.getSourceId(),
                            ViewModelRegistry.get(AccountStore.class).getSession());
                }
            }
        }
    }

    @Subscribe
    public void onLoggedInUserResumed(ActivityHolder2 event) {
        loggedIn = true;
    }

    @Subscribe
    public void onUserLoggedOut(ActivityHolder event) {
        loggedIn = false;
    }

    @Subscribe
    public void onReferralSettingsEvent(ReferralSettingsEvent event) {
        ReferralSettings settings = event.getSettings();
        // Runs for every settings event, including one with null settings.
        ViewModelRegistry.get(SessionRequirement.class).setVibrationEnabled(true);

        if (settings != null) {
            if (settings.isBonusEligible()) {
                if (settings.isSuccess() && settings.getBonusAmount() > 0
                    && isEligibleToShow()) {
                    ViewModelRegistry.get(AppPreferences.class).setReferralBonusAmount((float) settings.getBonusAmount());
                    if (loggedIn) {
                        // This delay is followed by another in postPromoCheck, so the promo
                        // appears about 600 ms later at the earliest.
                        handler.postDelayed(() -> requestPromoCheck(), DELAY_MS);
                    }
                }
            } else {
                // Users not eligible for the bonus get opt-in set without any promo being posted.
                ViewModelRegistry.get(SessionRequirement.class).setOptIn(true);
            }
        }
    }

    public void requestPromoCheck() {
        postPromoCheck();
    }

    public boolean canShowPromo() {
        Activity context = InboxDollarsApplication.instance.getCurrentActivity();
        boolean loaded = context != null;

        boolean modalInfoDialog = false;
        if (context instanceof FragmentActivity) {
            List<Fragment> fragments = ((FragmentActivity) context).getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                // Any open DialogFragment other than a ProgressDialogFragment blocks the promo.
                if (fragment instanceof DialogFragment && !(fragment instanceof ProgressDialogFragment)) {
                    modalInfoDialog = true;
                }
            }
        }
        return loaded && !modalInfoDialog;
    }

    public boolean isEligibleToShow() {
        boolean eligible = false;
        SessionRequirement userPrefs = ViewModelRegistry.get(SessionRequirement.class);

        // Reads the day number saved by onHomeInfoLoadedEvent; parseInt throws if it is not
        // numeric.
        int daysActive = Integer.parseInt(UserPreferencesStore.getInstance().getMembershipDayNumber());
        if (daysActive >= MIN_APP_OPENS) {
            eligible = Boolean.TRUE.equals(userPrefs.hasPendingSync() &&
                    Boolean.TRUE.equals(!userPrefs.isSubscribed()) && canShowPromo());
        }

        return eligible;
    }

    public void tryShowPromo() {
        if (isEligibleToShow()) {
            // Eligibility is evaluated again at show time, so a dialog opened during the delays
            // stops the promo.
            ViewModelRegistry.get(SessionRequirement.class).setOptIn(true);
            BusProvider.getBus().post(new PromoShownEvent());
        }
    }

    public void postPromoCheck() {
        handler.postDelayed(() -> tryShowPromo(), DELAY_MS);
    }
}

/*
 * Plays a run of ads from the shared AdWaterfall, where each ad slot tries its networks in order
 * until one works or none are left. showCurrentAd builds a fragment for the current network and
 * arms a 15-second fallback timer on mHandler. The WaterfallListener callbacks then drive the
 * flow: onAdFailed moves to the next network, onAdLoaded stops the timer, and onAdCompleted moves
 * to the next slot. After the last slot the waterfall is reset, and the activity either finishes
 * or shows a house ad from stored offers, passing that screen's outcome on as its own result.
 */
package com.lanletix.android.inboxdollars.tv.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.view.View;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.networking.teltelin.models.Offer;
import com.lanletix.android.inboxdollars.models.OffersList;
import com.lanletix.android.inboxdollars.ui.activities.OrientationAwareActivity;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import unnamed.AdColonyFragmentFactory;
import unnamed.AdFragment;
import unnamed.AdIndexChangedEvent;
import unnamed.AdWaterfall;
import unnamed.AdWaterfallProgressEvent;
import unnamed.AerServFragmentFactory;
import unnamed.BusProvider;
import unnamed.AccountStore;
import unnamed.BusProvider;
import unnamed.ViewModelRegistry;
import unnamed.WaterfallListener;

/**
 * Implements Runnable so the activity itself can be posted to mHandler as the timeout; run() is
 * what fires when no callback clears it in time.
 */
public class AdWaterfallActivity extends OrientationAwareActivity implements WaterfallListener, Runnable {

    /**
     * Matched in onActivityResult to pick out the result of the house ad screen.
     */
    private static final int REQUEST_CODE_HOUSE_AD = 100;
    private static final String KEY_ADS_SHOWN = "ads_shown";

    @Bind(R.id.grp_progress)
    View grpProgress;

    /**
     * Shared instance whose ad and network indices hold the position in the waterfall between
     * callbacks.
     */
    private AdWaterfall waterfall;

    //seconds in milliseconds
    private static final int REFRESH_DELAY_MS = 15 * 1000;
    /**
     * Both the timeout post and every removeCallbacks(this) go through this one handler, so
     * removal cancels exactly the pending timeout.
     */
    private Handler mHandler = new Handler();
    /**
     * Number of ads completed in this run; when it is still 0 at the end, a house ad may be shown
     * instead of finishing right away. It is kept across recreation through the saved state.
     */
    private int adsShown = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_waterfall);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        ButterKnife.bind(this);

        // The instance is shared, so both indices are set to the first ad and first network here
        // rather than trusting the values it already holds.
        waterfall = AdWaterfall.getInstance();
        waterfall.setCurrentAdIndex(0);
        waterfall.setCurrentNetworkIndex(0);

        showCurrentAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        ButterKnife.unbind(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(KEY_ADS_SHOWN, adsShown);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        adsShown = savedInstanceState.getInt(KEY_ADS_SHOWN, 0);
    }

    private void showCurrentAd() {
        // When the current slot has no network left to try, the slot is skipped and the next ad is
        // attempted.
        if (waterfall.hasCurrentNetwork()) {
            // This timeout is cleared in onAdLoaded, onAdFailed and tryNextNetwork.
            mHandler.postDelayed(this, REFRESH_DELAY_MS); // fallback timeout in case the ad never calls back
            // Progress and AdIndexChangedEvent go out only on a slot's first network, so falling
            // back to later networks in the same slot does not post the event again.
            if (waterfall.getCurrentNetworkIndex() == 0) {
                showProgress();
                BusProvider.getBus().post(new AdIndexChangedEvent(waterfall.getCurrentAdIndex()));
            }

            // Names are matched case-insensitively; an unknown name gives null and falls through
            // to tryNextNetwork.
            final AdNetwork adNetwork = AdNetwork.findByName(waterfall.getCurrentNetwork().getName());

            if (adNetwork != null) {
                switch (adNetwork) {
                    case AerServ:
                        // Each AerServ variant passes its own fixed string to the same factory;
                        // AdColony takes no argument.
                        showFragment(AerServFragmentFactory.newInstance("1019752"));
                        break;
                    case AdColony:
                        showFragment(AdColonyFragmentFactory.newInstance());
                        break;
                    case AerServTesting:
                        showFragment(AerServFragmentFactory.newInstance("1019750"));
                        break;
                    case AerServAdPods:
                        showFragment(AerServFragmentFactory.newInstance("1022408"));
                        break;
                    case AerServAdPods30:
                        showFragment(AerServFragmentFactory.newInstance("1026244"));
                        break;
                    default:
                        // Reached only by an enum constant that has no case here; it is treated
                        // like an unknown network.
                        tryNextNetwork();
                        break;
                }
            } else {
                tryNextNetwork();
            }
        } else {
            advanceToNextAd();
        }
    }

    private void tryNextNetwork() {
        // The old timeout is removed before showCurrentAd posts a new one. Otherwise two timers
        // would be pending, and the first one could end the activity while the next network is
        // still loading.
        mHandler.removeCallbacks(this);
        waterfall.moveToNextNetwork();
        showCurrentAd();
    }

    /**
     * Reuses the fragment already in the container when it has the same class as the new one. The
     * new arguments are merged into its bundle and reset() is called; only a different class
     * causes a replace.
     */
    private void showFragment(AdFragment newFragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragmentOld = fragmentManager.findFragmentById(R.id.fl_fragment_container);
        // For example, if a network fails and the next yields a fragment of the same class, the
        // attached instance stays and is reset rather than being swapped out.
        if (fragmentOld != null
                && fragmentOld.getClass().equals(newFragment.getClass())) {
            Bundle argsOld = fragmentOld.getArguments();
            Bundle argsNew = newFragment.getArguments();

            if (argsOld != null && argsNew != null) {
                // putAll overwrites keys present in both bundles, and keys only in the old bundle
                // stay.
                argsOld.putAll(argsNew);
            }

            ((AdFragment) fragmentOld).reset();
        } else {
            fragmentManager
                    .beginTransaction()
                    .replace(R.id.fl_fragment_container, newFragment)
                    .commitNowAllowingStateLoss();
        }
    }

    @Override
    public void onAdCompleted() {
        // Counted before advancing so that showHouseAdOrFinish sees this ad once the last slot is
        // reached.
        adsShown++;
        advanceToNextAd();
    }

    private void advanceToNextAd() {
        final int indexCurrent = waterfall.getCurrentAdIndex();

        // With 3 ads, index 1 gives 2 > 1 and moves to slot 2 at network 0; index 2 gives 2 > 2,
        // false, so the run ends. With 0 ads the test is -1 > 0 and the run ends at once.
        if (waterfall.getAdCount() - 1 > indexCurrent) {
            waterfall.setCurrentAdIndex(indexCurrent + 1);
            waterfall.setCurrentNetworkIndex(0);

            // show the next ad
            showCurrentAd();
        } else {
            // Resetting before finishing leaves the shared waterfall ready for the next run. The
            // progress event below is still posted, because finish() does not return early from
            // this method.
            waterfall.reset();
            showHouseAdOrFinish();
            BusProvider.getBus().post(new AdWaterfallProgressEvent(waterfall.getAdCount()));
        }
    }

    private void showHouseAdOrFinish() {
        // A house ad is considered only when no ad completed during this run.
        if (adsShown > 0) {
            finishSuccessfully();
        } else {
            SharedPreferences sharedPreferences = InboxDollarsApplication.getInstance().getSharedPreferences();

            if (hasTvOffers(sharedPreferences)) {
                launchHouseAd(sharedPreferences);
            } else {
                finishSuccessfully();
            }
        }
    }

    private boolean hasTvOffers(SharedPreferences sharedPreferences) {
        // All three must hold: the key exists, its value is not the empty string, and the
        // waterfall has at least one network.
        return sharedPreferences.contains("tvOffers")
                && !sharedPreferences.getString("tvOffers", "").equals("")
                && waterfall.getNetworks().size() > 0;
    }

    private void launchHouseAd(SharedPreferences sharedPreferences) {
        Gson mGson = new Gson();
        // The stored value is JSON parsed into OffersList with Gson.
        OffersList offersList = mGson.fromJson(sharedPreferences.getString("tvOffers", ""), OffersList.class);
        List<Offer> tvOffers = offersList.getOffers();
        if (tvOffers.isEmpty()) {
            finishSuccessfully();
            return;
        }
        // Picks one offer at random: Math.random() is below 1, so with 4 offers the index is 0 to
        // 3.
        Collections.shuffle(tvOffers);
        Offer offer = tvOffers.get((int) (Math.random() * tvOffers.size()));
        // The account store holds the current session, so the house ad gets the current one.
        String session = ViewModelRegistry.get(AccountStore.class).getSessionId();

        Intent intent = new Intent(this, HouseAdActivity.class);
        // The offer is passed as a Serializable extra, so Offer must implement Serializable or
        // this cast throws.
        intent.putExtra(HouseAdActivity.EXTRA_OFFER, (Serializable) offer);
        intent.putExtra(HouseAdActivity.EXTRA_SESSION, session);
        // The outcome comes back to onActivityResult under REQUEST_CODE_HOUSE_AD.
        startActivityForResult(intent, REQUEST_CODE_HOUSE_AD);
    }

    @Override
    public void onAdFailed() {
        mHandler.removeCallbacks(this); // we don't need the timeout callback anymore
        SharedPreferences sharedPreferences = InboxDollarsApplication.getInstance().getSharedPreferences();

        // Break mode applies only while the first ad slot is playing.
        final boolean isTvWaterfallBreakActive = sharedPreferences.getBoolean("is_tv_waterfall_break_active", false)
                && waterfall.getCurrentAdIndex() == 0;
        // In break mode only the failure of the last network ends the run. With 3 networks, a
        // failure at index 2 goes to the house ad or finishes, while failures at 0 or 1 try the
        // next network.
        if (isTvWaterfallBreakActive && waterfall.getCurrentNetworkIndex() == waterfall.getNetworkCount() - 1) {
            if (hasTvOffers(sharedPreferences)) {
                launchHouseAd(sharedPreferences);
            } else {
                // Finish if no tv offers are available
                finishSuccessfully();
            }
            // Posted on both branches, reporting progress as 1 instead of the full ad count.
            BusProvider.getBus().post(new AdWaterfallProgressEvent(1));
        } else {
            tryNextNetwork();
        }
    }

    @Override
    public void onAdLoaded() {
        hideProgress();
        mHandler.removeCallbacks(this); // we don't need the timeout callback anymore
    }

    @Override
    public void run() {
        // The timeout tells the attached fragment, which must be an AdFragment for this cast,
        // before the activity ends.
        final Fragment fragmentOld = getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        if (fragmentOld != null) {
            ((AdFragment) fragmentOld).onTimeout();
        }

        SharedPreferences sharedPreferences = InboxDollarsApplication.getInstance().getSharedPreferences();
        final boolean isTvWaterfallBreakActive = sharedPreferences.getBoolean("is_tv_waterfall_break_active", false);
        // Uses the same break-mode test as onAdFailed to choose a progress of 1 or the total ad
        // count.
        final boolean isUiTvActive = isTvWaterfallBreakActive && waterfall.getCurrentAdIndex() == 0;
        if (isUiTvActive) {
            BusProvider.getBus().post(new AdWaterfallProgressEvent(1));
        } else {
            BusProvider.getBus().post(new AdWaterfallProgressEvent(waterfall.getAdCount()));
        }
        // A timeout always ends the run with RESULT_OK and never shows a house ad.
        finishSuccessfully();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finishCancelled();
    }

    private void finishSuccessfully() {
        setResult(RESULT_OK);
        finish();
    }

    private void finishCancelled() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_AD_DISMISSED cancels; RESULT_AD_CLICKED or any other code finishes with
        // RESULT_OK.
        if (REQUEST_CODE_HOUSE_AD == requestCode) {
            if (resultCode == HouseAdActivity.RESULT_AD_DISMISSED) {
                finishCancelled();
            } else {
                finishSuccessfully();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // The bus registration lasts from onStart to onStop, so events reach this activity only
        // while it is started.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        BusProvider.getInstance().unregister(this);
    }

    @Override
    public final void showProgress() {
        try {
            // grpProgress is null once onDestroy has unbound the views, so an exception from a
            // late call is caught and ignored.
            grpProgress.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // View not available
        }
    }

    @Override
    public final void hideProgress() {
        try {
            grpProgress.setVisibility(View.GONE);
        } catch (Exception e) {
            // View not available
        }
    }

    /**
     * Maps waterfall network names to the networks this activity can show.
     */
    enum AdNetwork {
        AerServ("AerServ"),
        AerServTesting("aerserv_testing"),
        AerServAdPods("aerserv_adpods"),
        AdColony("adcolony"),
        AerServAdPods30("aerserv_adpods30");

        private String name;

        AdNetwork(String name) {
            this.name = name;
        }

        /**
         * Linear search over all constants; it returns null when nothing matches, including for a
         * null name, since equalsIgnoreCase(null) is false.
         */
        static AdNetwork findByName(String adNetworkName) {
            for (AdNetwork adNetwork : values()) {
                if (adNetwork.name.equalsIgnoreCase(adNetworkName)) {
                    return adNetwork;
                }
            }
            return null;
        }
    }
}

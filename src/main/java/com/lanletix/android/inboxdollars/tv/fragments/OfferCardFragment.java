/*
 * Shows a single offer as a card with a countdown and routes taps on it to the hosting activity.
 * newInstance packs the session and offer into arguments; onViewCreated reads them, fills the
 * views, starts an OfferTimer and tells the listener the offer has started. Each tick updates the
 * remaining-time text, and when the timer finishes it reports expiry through the listener.
 * goToOffer either passes the URL straight to the listener, fills in the session for links that
 * OfferLink recognizes, or posts a RenewTokenEvent when the token is not valid. The renewal event
 * then stores the new login data and opens the URL with a view intent.
 */
package com.lanletix.android.inboxdollars.tv.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.models.LoginDecryptedData;
import com.lanletix.android.inboxdollars.networking.teltelin.models.Offer;
import com.lanletix.android.inboxdollars.networking.events.RenewTokenEvent;
import com.lanletix.android.inboxdollars.networking.events.RenewTokenReceivedEvent;
import com.lanletix.android.inboxdollars.ui.views.RobotoButton;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;
import com.squareup.otto.Subscribe;

import java.util.regex.Pattern;

import unnamed.BaseFragment;
import unnamed.ProviderModule;
import unnamed.AnalyticsEventSink;
import unnamed.DateFormatUtils;
import unnamed.AccountStore;
import unnamed.PicassoLoader;
import unnamed.BusProvider;
import unnamed.OfferLink;
import unnamed.OfferTimer;
import unnamed.ViewModelRegistry;

public class OfferCardFragment extends BaseFragment implements OfferTimer.Listener {

    public static final String OFFER_KEY = "offer";
    public static final String EXTRA_SESSION = "session";

    @Bind(R.id.ll_house_ad) LinearLayout mRootView;
    @Bind(R.id.iv_house_ad) ImageView mIvOffer;
    @Bind(R.id.tv_house_ad_title) RobotoTextView mTvTitle;
    @Bind(R.id.tv_house_ad_description) RobotoTextView mTvDescription;
    @Bind(R.id.btn_house_ad_earn) RobotoButton mBtnEarn;
    @Bind(R.id.tv_house_ad_timer) RobotoTextView mTvTimer;

    private OfferTimer timer;
    private Offer offer;
    private String sessionId;
    private String offerUrl;
    private Pattern linkPattern = Pattern.compile("(?<=(link)(/))(.*?)(?=/)");
    private Pattern goPattern = Pattern.compile("(?<=(go)(/))(.*?)(?=/)");
    /**
     * Set only when the attaching activity implements OfferCardListener; every call on it is
     * guarded against null.
     */
    private OfferCardListener listener;

    public static OfferCardFragment newInstance(String session, Offer offer) {
        Bundle args = new Bundle();
        args.putString(EXTRA_SESSION, session);
        args.putParcelable(OFFER_KEY, offer);
        OfferCardFragment fragment = new OfferCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OfferCardListener) {
            listener = (OfferCardListener) activity;
        } else {
            listener = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Bundle args = getArguments();
        sessionId = args.getString(EXTRA_SESSION);
        offer = args.getParcelable(OFFER_KEY);


        offerUrl = offer.getOfferUrl();
        timer = new OfferTimer(this, 10);

        bindOffer(offer);
        timer.setStopped(false);
        timer.start();

        if (listener != null) {
            listener.onOfferStarted();
        }
    }

    @OnClick({R.id.ll_house_ad, R.id.btn_house_ad_earn})
    public void goToOffer() {
        final OfferLink offerLink = new OfferLink(offerUrl);

        // When OfferLink recognizes the URL, its extracted URL replaces offerUrl, and the session
        // is filled in only if the token is still valid. Otherwise the raw URL goes to the
        // listener unchanged.
        if (offerLink.matches(offerUrl)) {
            offerUrl = offerLink.getUrl();

            if (OfferLink.isTokenValid()) {
                // Fills the placeholder with the session from the arguments; a URL without the
                // placeholder is left as is.
                offerUrl = offerUrl.replace("_{{session}}_", sessionId);
                if (listener != null) {
                    listener.openOfferUrl(offerUrl);
                }
            } else {
                // No URL is opened on this branch. onRenewTokenReceivedEvent opens it once a
                // RenewTokenReceivedEvent arrives, and by then offerUrl already holds the
                // extracted link.
                BusProvider.getBus().post(new RenewTokenEvent());
            }
        } else {
            if (listener != null) {
                listener.openOfferUrl(offerUrl);
            }
        }

        // Flags the timer as stopped on every tap, whichever branch ran.
        timer.setStopped(true);
    }

    private void bindOffer(Offer offer) {
        mTvTitle.setText(offer.name);
        mTvDescription.setText(offer.getDescription());
        mBtnEarn.setText(offer.payoutFulltext);
        // An empty or null image URL leaves the image view as the layout defines it.
        if (!TextUtils.isEmpty(offer.imageUrl)) {
            PicassoLoader.loadSimple(mIvOffer, offer.imageUrl);
        }
    }

    @Override
    public int getLayoutId() { return R.layout.fragment_offer_card; }

    @Override
    public String getTitle() { return null; }

    @Override
    public String getSubtitle() { return null; }

    @Override
    public String getFooterText() { return null; }

    @Override
    public int getScreenType() { return 7; }

    @Override
    public void onFragmentHidden() {

    }

    @Override
    public void onFragmentShown() {

    }

    @Override
    public boolean handleMenuItem(MenuItem item) {
        return false;
    }

    @Override
    public void onTimerStarted(OfferTimer timer) { }

    @Override
    public void onTimerTick(OfferTimer timer) {
        // The bound TextView may be null once the view is gone, and the update is skipped in that
        // case.
        if (mTvTimer != null) {
            mTvTimer.setText(
                    getString(R.string.seconds_remaining, DateFormatUtils.formatMinutesSeconds(timer.getRemainingTime()))
            );
        }
    }

    @Override
    public void onTimerFinished(OfferTimer timer) {
        if (listener != null) {
            listener.onOfferExpired();
        }
    }

    @Subscribe
    public void onRenewTokenEvent(RenewTokenEvent event) {
        final String partnerId = ViewModelRegistry.get(AccountStore.class).getPartnerId();
        final String url = ViewModelRegistry.get(AccountStore.class).getUrl();
        final FragmentActivity activity = getActivity();

        // Requests renewal only while the fragment has an activity, passing the stored partner ID
        // and URL.
        if (activity != null) {
            ProviderModule.providePrimaryService().requestTokenRenewal(7, activity, url, partnerId);
        }
    }

    @Subscribe
    public void onRenewTokenReceivedEvent(RenewTokenReceivedEvent event) {
        // Stores the renewed login data in AccountStore, fills the session placeholder of offerUrl
        // with the new session, then opens the URL with an ACTION_VIEW intent and finishes the
        // activity, which ends this card's screen.
        final LoginDecryptedData loginData = event.getLogin();
        final String newSession = loginData.getSession();

        final AccountStore config = ViewModelRegistry.get(AccountStore.class);
        config.setMemberId(loginData.getSession());
        config.setEmail(loginData.getRenew());
        config.setLastSyncTime(loginData.getExpires());

        offerUrl = offerUrl.replace("_{{session}}_",newSession);

        FragmentActivity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(offerUrl));
            startActivity(intent);
            activity.finish();
        }
    }

    /**
     * Implemented by the host activity to learn when an offer starts or expires and to open a
     * chosen offer URL.
     */
    public interface OfferCardListener {

        void onOfferStarted();

        void onOfferExpired();

        void openOfferUrl(String url);
    }
}

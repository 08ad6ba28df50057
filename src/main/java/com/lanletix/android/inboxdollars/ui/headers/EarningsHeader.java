/*
 * Adds an earnings summary bar to a fragment's screen and keeps its counters in step with home
 * info updates. create inflates the header into the fragment's header stub, binds its views,
 * registers on the Otto bus and records a screen view; after that, bus registration follows the
 * header's attachment to the window. Each HomeInfoLoadedEvent writes the balance, sweeps, unread
 * mail and survey counts into the default SharedPreferences, and the text views are refreshed from
 * there. Tapping an item shows the matching fragment and, except for surveys, first logs a
 * navigation event.
 */
package com.lanletix.android.inboxdollars.ui.headers;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.networking.events.HomeInfoLoadedEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.lanletix.android.inboxdollars.ui.earnings.EarningsTrackerFragment;
import com.lanletix.android.inboxdollars.ui.fragments.SecondSweepsFragment;
import com.lanletix.android.inboxdollars.ui.paidemail.PaidEmailFragment;
import com.lanletix.android.inboxdollars.ui.surveys.SurveysFragment;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;
import com.squareup.otto.Subscribe;

import unnamed.BaseFragment;
import unnamed.ProviderModule;
import unnamed.AnalyticsEventSink;
import unnamed.AccountStore;
import unnamed.HeaderView;
import unnamed.BusProvider;
import unnamed.ViewModelRegistry;

public class EarningsHeader implements HeaderView {

    @Bind(R.id.header) LinearLayout llHeaderView;
    @Bind(R.id.tv_current_earnings) RobotoTextView tvCurrentEarnings;
    @Bind(R.id.tv_current_sweeps) RobotoTextView tvCurrentSweeps;
    @Bind(R.id.tv_current_mail) RobotoTextView tvCurrentPaidMail;
    @Bind(R.id.tv_current_surveys) RobotoTextView tvCurrentSurveys;

    @Bind(R.id.header_item_surveys) View llItemSurveys;
    @Bind(R.id.separator_surveys) View separator;

    private BaseFragment parentFragment;
    private boolean skipTracking;
    /**
     * True while this header is on the bus; it keeps register and unregister paired as the header
     * moves on and off the window.
     */
    private boolean registered;

    /**
     * Instances come only from create, so every header has gone through attach.
     */
    private EarningsHeader() {
        // EMPTY
    }

    public static EarningsHeader create(BaseFragment parent, boolean skipTracking, int visibility) {
        EarningsHeader header = new EarningsHeader();
        header.attach(parent, skipTracking, visibility);
        return header;
    }

    private void attach(BaseFragment fragment, boolean skipTracking, int visibility) {
        parentFragment = fragment;
        this.skipTracking = skipTracking;
        // Any exception, such as a fragment with no view yet or an id header that is not a
        // ViewStub, is caught here; the steps after it are skipped and the bound fields may stay
        // null, so show and hide rely on attach having succeeded.
        try {
            View root = fragment.getView();
            ViewStub header = (ViewStub) root.findViewById(R.id.header);
            header.setLayoutResource(R.layout.header_earnings);
            header.inflate();
            // Binding runs after inflate has replaced the stub, so R.id.header must then resolve
            // to the inflated LinearLayout.
            ButterKnife.bind(this, root);
            BusProvider.getBus().register(this);
            registered = true;
            // Detaching from the window unregisters the header and reattaching registers it again,
            // so bus events only reach a header that is on screen.
            llHeaderView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (!registered) {
                        BusProvider.getBus().register(EarningsHeader.this);
                        registered = true;
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (registered) {
                        BusProvider.getBus().unregister(EarningsHeader.this);
                        registered = false;
                    }
                }
            });
            // The surveys item and its separator start hidden; nothing here shows them again.
            llItemSurveys.setVisibility(View.GONE);
            separator.setVisibility(View.GONE);
            trackView();
            llHeaderView.setVisibility(visibility);
        } catch (Exception e) {
            // the header is left unset when it cannot be inflated
        }
    }

    /**
     * Logs a subheader navigation click and opens the earnings tracker; the parent fragment must
     * be attached to a BaseActivity, or the cast and call fail.
     */
    @OnClick(R.id.header_item_earnings)
    public void onEarningsClicked() {
        ((BaseActivity) parentFragment.getActivity()).logEvent(
                R.string.category_subheader_nav, R.string.action_click, R.string.label_current_earnings);
        BusProvider.getInstance().showFragment(EarningsTrackerFragment.newInstance(null), false, true, true);
    }

    @OnClick(R.id.header_item_sweeps)
    public void onSweepsClicked() {
        ((BaseActivity) parentFragment.getActivity()).logEvent(
                R.string.category_subheader_nav, R.string.action_click, R.string.label_current_sweeps);
        BusProvider.getInstance().showFragment(SecondSweepsFragment.newInstance(null), false, true, true);
    }

    @OnClick(R.id.header_item_paidemail)
    public void onPaidEmailsClicked() {
        ((BaseActivity) parentFragment.getActivity()).logEvent(
                R.string.category_subheader_nav, R.string.action_click, R.string.label_current_paidemail);
        BusProvider.getInstance().showFragment(PaidEmailFragment.newInstance(null), false, true, true);
    }

    /**
     * Unlike the other items, a surveys tap logs no event.
     */
    @OnClick(R.id.header_item_surveys)
    public void onSurveysClicked() {
        BusProvider.getInstance().showFragment(SurveysFragment.newInstance(null), false, true, true);
    }

    @Subscribe
    public void onHomeInfoLoadedEvent(HomeInfoLoadedEvent event) {
        // apply writes to disk in the background but updates the in-memory values at once, so
        // updateValues reads the new numbers.
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putString("balance", event.getHomeInfo().getBalance());
        edit.putString("total_sweeps_amount", event.getHomeInfo().getSweepsCount());
        edit.putInt("unreadEmailsCount", event.getHomeInfo().getUnreadMailCount());
        edit.putInt("surveysCount", event.getHomeInfo().getSurveyCount());
        edit.apply();
        updateValues();
    }

    private void updateValues() {
        SharedPreferences pref = getSharedPreferences();
        // Missing keys fall back to $0.00, 0 and zero counts; each text view is set only if it was
        // bound.
        String balance = pref.getString("balance","$0.00");
        String eurosSweepsBalance = pref.getString("total_sweeps_amount", "0" );
        String mails = String.valueOf(pref.getInt("unreadEmailsCount", 0));
        String surveys = String.valueOf(pref.getInt("surveysCount", 0));

        if (tvCurrentEarnings != null) {
            tvCurrentEarnings.setText(balance);
        }
        if (tvCurrentPaidMail != null) {
            tvCurrentPaidMail.setText(mails);
        }
        if (tvCurrentSweeps != null) {
            tvCurrentSweeps.setText(eurosSweepsBalance);
        }
        if (tvCurrentSurveys != null) {
            tvCurrentSurveys.setText(surveys);
        }
    }

    private SharedPreferences getSharedPreferences(){
        return PreferenceManager.getDefaultSharedPreferences(InboxDollarsApplication.getInstance());
    }

    @Override
    public void show() {
        llHeaderView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        llHeaderView.setVisibility(View.GONE);
    }

    /**
     * Records a screen view with the parent's source id and the account URL as step, unless
     * tracking was switched off at create or there is no parent.
     */
    @Override
    public void trackView() {
        if(!skipTracking && parentFragment != null) {
            BaseActivity activity = (BaseActivity) parentFragment.getActivity();
            String step = ViewModelRegistry.get(AccountStore.class).getUrl();
            ProviderModule.providePrimaryService().recordScreenView(parentFragment.getSourceId(), activity, step, "basics");
        }
    }

}

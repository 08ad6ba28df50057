/*
 * Hosts a tabbed pager of offers and reacts to a view model created with the host activity and
 * this page id. setUpViews creates that view model, adds a page-change listener, fills the pager,
 * opens a tab named in the deeplink extras, and then observes the view model: loading toggles
 * showLoading and hideLoading, a positive total count reveals the tabs, and a navigation value
 * opens a tutorial dialog. Playtime events come in on the shared bus through a static listener
 * that holds the fragment weakly. An opened event either opens the offerwall or starts an
 * interstitial, and onActivityResult handles that interstitial's result.
 */
package com.lanletix.android.inboxdollars.ui.offers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;

import com.google.android.material.tabs.TabLayout;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.navigation.events.PlaytimeClosedEvent;
import com.lanletix.android.inboxdollars.navigation.events.PlaytimeOpenedEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.lanletix.android.inboxdollars.ui.activities.WebViewActivity;
import com.lanletix.android.inboxdollars.ui.playtime.PlaytimeInterstitialActivity;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;

import unnamed.AdjoeManager;
import unnamed.BaseFragment;
import unnamed.BusProvider;
import unnamed.OrientationHeaderHolder;
import unnamed.PageChangeContextListener;
import unnamed.TutorialDialogFragment;
import unnamed.SessionRequirement;
import unnamed.ViewModelRegistry;

public class OffersFragment extends BaseFragment {

    public static final int TAB_COUNT = 3;

    /**
     * This request code links the interstitial started in onPlaytimeOpened to its result in
     * onActivityResult.
     */
    public static final int REQUEST_PLAYTIME = 1001;

    /**
     * Built through OffersViewModel2's nested factory and scoped to this fragment; it is assigned
     * in setUpViews.
     */
    public OffersViewModel2 viewModel;
    public PageChangeContextListener pagerListener;

    @Bind(R.id.sliding_tabs)
    TabLayout mTabLayout;

    @Bind(R.id.viewpager)
    ViewPager mViewpager;

    /**
     * Argument key: when both deeplink keys are true, the apps tab wins in setupViewPager.
     */
    public static final String EXTRA_FROM_APPS_DEEPLINK = "from_apps_deeplink";

    /**
     * Argument key that onResume removes, so it takes effect only on the first pager setup after
     * the arguments are set.
     */
    public static final String EXTRA_FROM_PLAYTIME_DEEPLINK = "from_playtime_deeplink";

    public static final String TAG = OffersFragment.class.getSimpleName();

    public static OffersFragment newInstance(final Bundle extras) {
        OffersFragment instance = new OffersFragment();
        instance.setArguments(extras);
        return instance;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public int getPageId() {
        // This value is also passed to the view model factory as the source page id.
        return 2;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_offers;
    }

    @Override
    public boolean isTopLevel() {
        return true;
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public void onFragmentReady() {
    }

    @Override
    public void setUpViews() {
        // The factory receives the host activity cast to BaseActivity, so a host of any other type
        // throws here.
        viewModel = ViewModelProviders.of(this,
                new OffersViewModel2.OffersViewModelFactory((BaseActivity) getActivity(), getPageId()))
                .get(OffersViewModel2.class);
        pagerListener = new PageChangeContextListener(getContext());
        // The listener is added before setupViewPager, so it is notified of the page change when a
        // deeplink calls setCurrentItem there.
        mViewpager.addOnPageChangeListener(pagerListener);
        setupViewPager();
        observeViewModel();
    }

    @Override
    public String getAnalyticsPageName() {
        return getString(R.string.discover_tab_analytics);
    }

    private void observeViewModel() {
        viewModel.getShowEmpty().observe(this, OffersFragment::onStatusChanged);
        viewModel.getLoading().observe(this, this::onPlaytimeStateChanged);
        viewModel.getTotalCount().observe(this, this::onTabCountChanged);
        viewModel.getNavigation().observe(this, this::showTutorialDialog);
    }

    public void onTabCountChanged(Integer totalCount) {
        // Null or zero leaves the tabs as they are; nothing here hides them again, so a count of 3
        // followed by 0 still leaves them shown.
        if (totalCount != null && (totalCount) > 0) {
            mTabLayout.setVisibility(View.VISIBLE);
        }
    }

    private static void onStatusChanged(Boolean emptyStatus) {
    }

    public void showTutorialDialog(Integer totalCount) {
        FragmentActivity activity = getActivity();
        // The dialog shows only when this page is marked visible to the user, the fragment is
        // attached and a count is present. The navigation value is cleared after a successful
        // show, so a value that LiveData delivers again to a new observer does not reopen the
        // dialog.
        if (getUserVisibleHint() && activity != null && totalCount != null) {
            try {
                TutorialDialogFragment
                        .newInstance(totalCount)
                        .show(activity.getSupportFragmentManager(),
                                "TUTORIAL_DIALOG_EMAILS");
                viewModel.clearNavigation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setupViewPager() {
        mViewpager.setAdapter(new OffersPagerAdapter(getChildFragmentManager()));
        // setupWithViewPager takes the tab titles from the adapter and keeps the selected tab and
        // the selected page in step.
        mTabLayout.setupWithViewPager(mViewpager);
        Bundle extras = getArguments();
        if (extras != null) {
            boolean isFromApps = extras.getBoolean(EXTRA_FROM_APPS_DEEPLINK, false);
            boolean isFromPlaytime = extras.getBoolean(EXTRA_FROM_PLAYTIME_DEEPLINK, false);
            // With neither flag set, the pager stays on its first page.
            if (isFromApps) {
                mViewpager.setCurrentItem(OffersPagerAdapter.Tab.APPS.getCode());
            } else if (isFromPlaytime) {
                mViewpager.setCurrentItem(OffersPagerAdapter.Tab.PLAYTIME.getCode());
            }
        }
    }

    private void onPlaytimeStateChanged(final Boolean loading) {
        // A null value counts as not loading and hides the indicator.
        if (loading != null && loading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_PLAYTIME results are handled. RESULT_OK opens the offerwall if the fragment
        // is still attached; any other result posts PlaytimeClosedEvent, which the listener turns
        // into a switch to the ALL tab.
        if (REQUEST_PLAYTIME == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                Activity activity = getActivity();
                if (activity != null) {
                    AdjoeManager.getInstance().openOfferwall();
                }
            } else {
                BusProvider.getBus().post(new PlaytimeClosedEvent());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A new listener is registered on each onCreate and no reference to it is kept here;
        // because it holds the fragment weakly, it does not keep the fragment alive.
        BusProvider.getBus().register(new PlaytimeEventListener(this));
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle extras = getArguments();
        // Removing the playtime key means a later setupViewPager, for example after the view is
        // rebuilt, no longer jumps to the playtime tab; the apps key stays in place.
        if (extras != null && extras.containsKey(EXTRA_FROM_PLAYTIME_DEEPLINK)) {
            extras.remove(EXTRA_FROM_PLAYTIME_DEEPLINK);
            setArguments(extras);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new OrientationHeaderHolder(this, false);
    }

    /**
     * The class is static so it has no hidden reference to the fragment; the weak reference lets
     * the bus keep the listener without keeping the fragment.
     */
    public static class PlaytimeEventListener {

        public WeakReference<OffersFragment> fragmentRef;

        public PlaytimeEventListener(OffersFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Subscribe
        public void onPlaytimeClosed(final PlaytimeClosedEvent event) {
            OffersFragment fragment = fragmentRef.get();
            // mViewpager is null before binding and after unbind, so the event is skipped at those
            // times.
            if(fragment != null && null != fragment.mViewpager) {
                fragment.mViewpager.setCurrentItem(OffersPagerAdapter.Tab.ALL.getCode());
                // requireActivity throws if the fragment is detached; when the host is a
                // WebViewActivity, the back press closes that screen after the tab switch.
                if (fragment.requireActivity() instanceof WebViewActivity)
                    fragment.requireActivity().onBackPressed();
            }
        }

        @Subscribe
        public void onPlaytimeOpened(final PlaytimeOpenedEvent event) {
            OffersFragment fragment = fragmentRef.get();
            if(fragment != null) {
                Context context = fragment.getContext();
                if(context != null) {
                    // When online, the offerwall opens directly. Otherwise the interstitial starts
                    // for a result under REQUEST_PLAYTIME, and REORDER_TO_FRONT brings a running
                    // instance of it forward instead of stacking a new one.
                    boolean isOnline = ViewModelRegistry.get(SessionRequirement.class).isOnline();
                    if (isOnline) {
                        AdjoeManager.getInstance().openOfferwall();
                    } else {
                        Intent playtimeIntent = new Intent(context, PlaytimeInterstitialActivity.class);
                        playtimeIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        fragment.startActivityForResult(playtimeIntent, REQUEST_PLAYTIME);
                    }
                }
            }
        }
    }
}

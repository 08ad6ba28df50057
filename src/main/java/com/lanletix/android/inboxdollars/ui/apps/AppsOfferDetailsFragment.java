/*
 * Shows one app offer and sends the user to its link. setUpViewModel builds an AppDetailsViewModel
 * from the activity and channel index, passes it the fragment arguments and observes two LiveData
 * values: the offer fills the views, and the URL is cached in offerUrl. A tap on the earn button
 * decorates that cached URL through RemoteConfig and opens it either in an external app or in a
 * WebViewFragment, depending on the view model's open-outside flag.
 */
package com.lanletix.android.inboxdollars.ui.apps;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.heapanalytics.android.internal.HeapInternal;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.models.Offer;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

import unnamed.AccountStore;
import unnamed.BusProvider;
import androidx.lifecycle.ViewModelProviders;
import unnamed.BaseFragment;
import unnamed.PicassoLoader;
import unnamed.ViewModelRegistry;
import unnamed.RemoteConfig;

/**
 * Fragment that displays the Details of the Apps Offer
 */
@SuppressWarnings("WeakerAccess")
public class AppsOfferDetailsFragment extends BaseFragment
{
    public static final String LOG_TAG = AppsOfferDetailsFragment.class.getSimpleName();

    @Bind(R.id.btn_earn)
    public Button mBtnEarn;
    @Bind(R.id.tv_coupons_description)
    public TextView mTvDescription;
    @Bind(R.id.tv_title_offer)
    public TextView mTvTitle;
    @Bind(R.id.iv_offer)
    public ImageView mIvOffer;
    @Bind(R.id.section_qualification_details)
    public View mQualificationDetails;
    @Bind(R.id.section_credit_timing)
    public View mCreditTiming;
    @Bind(R.id.tv_offer_qualification_details)
    public RobotoTextView mQualificationDetailsContent;
    @Bind(R.id.tv_offer_credit_timing)
    public RobotoTextView mCreditTimingContent;

    private AppDetailsViewModel viewModel;
    private String offerUrl;
    private String accountId;

    /**
     * Create new instance of the {@code AppsOfferDetailsFragment} with given arguments
     *
     * @param arguments to be passed to the fragment
     * @return new instance of the {@code AppsOfferDetailsFragment}
     */
    public static AppsOfferDetailsFragment newInstance(Bundle arguments)
    {
        AppsOfferDetailsFragment fragment = new AppsOfferDetailsFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    private void observeViewModel()
    {
        // Both observers use the fragment as lifecycle owner, so updates stop when it is
        // destroyed.
        viewModel.getOffer().observe(this, this::bindOffer);
        viewModel.getOfferUrl().observe(this, this::updateOfferUrl);
    }

    private void bindOffer(Offer offer)
    {
        // A null offer leaves every view as it was.
        if(offer != null)
        {
            HeapInternal.suppress_android_widget_TextView_setText(mTvTitle, offer.getName());
            HeapInternal.suppress_android_widget_TextView_setText(mTvDescription, offer.getDescription());

            String offerName = offer.getName();

            // Each optional section is hidden when its text is null or empty; otherwise its HTML
            // is rendered with Html.fromHtml.
            if(!TextUtils.isEmpty(offer.getQualificationDetail()))
            {
                mQualificationDetails.setVisibility(View.VISIBLE);
                HeapInternal.suppress_android_widget_TextView_setText(mQualificationDetailsContent, Html.fromHtml(offer.getQualificationDetail()));
            }
            else
            {
                mQualificationDetails.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(offer.getCreditTiming()))
            {
                mCreditTiming.setVisibility(View.VISIBLE);
                HeapInternal.suppress_android_widget_TextView_setText(mCreditTimingContent, Html.fromHtml(offer.getCreditTiming()));
            }
            else
            {
                mCreditTiming.setVisibility(View.GONE);
            }

            // The screen title falls back to "App" when the name is null or empty.
            setTitle(TextUtils.isEmpty(offerName) ? "App" : offerName);

            // The image and the button label are set only when imageUrl is non-null; otherwise the
            // button keeps its label from the layout.
            if(offer.getImageUrl() != null)
            {
                PicassoLoader.loadSimple(mIvOffer, offer.getImageUrl());
                String btnText;

                // The full payout text is preferred; if it is null or empty, the payout is
                // formatted into the btn_earn string resource.
                if(!TextUtils.isEmpty(offer.getPayoutFulltext()))
                {
                    btnText = offer.getPayoutFulltext();
                }
                else
                {
                    btnText = String.format(getContext().getString(R.string.btn_earn), offer.getPayout());
                }
                HeapInternal.suppress_android_widget_TextView_setText(mBtnEarn, btnText);
            }
        }
    }

    private void updateOfferUrl(String url)
    {
        // A null emission is ignored, so the last non-null URL is kept.
        if(url != null)
        {
            offerUrl = url;
        }
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_app_details;
    }

    @Override
    public String getSubtitle()
    {
        return "";
    }

    @Override
    public boolean onMenuItemClicked(MenuItem item)
    {
        // Returning false leaves menu clicks unhandled by this fragment.
        return false;
    }

    @Override
    public int getAppChannelIndex()
    {
        return 5;
    }

    @Override
    public String getScreenTag()
    {
        return LOG_TAG;
    }

    @Override
    public String getAnalyticsPageName()
    {
        return getString(R.string.apps_description_page_analytics);
    }

    @Override
    public void setUpViewModel()
    {
        // The factory receives the hosting activity cast to BaseActivity and the same channel
        // index that is later put into the WebView extras. The offer is loaded before the
        // observers attach.
        viewModel = ViewModelProviders.of(this, new AppDetailsViewModel.AppDetailsViewModelFactory((BaseActivity) getActivity(), getAppChannelIndex()))
                .get(AppDetailsViewModel.class);
        viewModel.loadOffer(getArguments());
        observeViewModel();
    }

    @Override
    public void onPageReady()
    {
    }

    /**
     * Launch offer url
     */
    @OnClick(R.id.btn_earn)
    public void goToAppOfferUrl()
    {
        viewModel.trackEvent(getString(R.string.apps_details_page_analytics));
        // The flag may still be null if the view model has not set it; Boolean.TRUE.equals treats
        // null as false, so the offer then opens in the in-app WebView.
        Boolean shouldOpenOutside = viewModel.getOpenOutsideApp().getValue();

        String url = offerUrl;
        RemoteConfig urlBuilder = RemoteConfig.getInstance();
        // The second argument is true when the link stays in the app. Parameters are appended
        // before build is applied to the result.
        url = urlBuilder.appendParameters(url, !Boolean.TRUE.equals(shouldOpenOutside));
        url = urlBuilder.build(url);

        if(Boolean.TRUE.equals(shouldOpenOutside))
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }
        else
        {
            Bundle extras = new Bundle();
            extras.putString("url", url);
            // The action bar title is copied from the on-screen title, which is the offer name
            // bound by bindOffer.
            extras.putString("title_for_action_bar", mTvTitle.getText().toString());
            extras.putBoolean("EXTRA_LANDSCAPE_ENABLED_CHECK", true);
            extras.putBoolean("pop_on_exit", true);
            extras.putInt("app_channel_index", getAppChannelIndex());
            // The WebViewFragment is shown through the bus navigator rather than this fragment's
            // own fragment manager.
            BusProvider.getNavigator().showFragment(WebViewFragment.newInstance(extras), false, true, true);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        accountId = ViewModelRegistry.get(AccountStore.class).getUserId();
    }
}

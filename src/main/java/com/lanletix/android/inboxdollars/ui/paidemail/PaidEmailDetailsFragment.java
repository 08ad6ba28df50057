/*
 * Shows one paid email in a WebView and reports its verification through
 * EmailVerificationViewModel. setupView creates the view model, subscribes to its live data and
 * configures the web view client, then submits the email id and code taken from the fragment
 * arguments. The view model drives the screen: the loading flag toggles the spinner, detail text
 * is shown as a message, link content is loaded as HTML, and the navigate flag shows the
 * congratulations panel. Web view callbacks report page starts and finishes back to the view
 * model. The back button routes to the home path.
 */
package com.lanletix.android.inboxdollars.ui.paidemail;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Xml;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;

import unnamed.PreferenceFlags;
import unnamed.BaseFragment;
import unnamed.DeepLinkRouter;
import unnamed.NavigationPath;
import unnamed.OrientationHeaderHolder;
import unnamed.WebViewUrlHandler;

public class PaidEmailDetailsFragment extends BaseFragment {
    public static final String EMAIL_ID_ARG = "emailId";
    public static final String EMAIL_CODE_ARG = "emailCode";
    public static final String TAG = "PaidEmailDetailsFragment";

    @Bind(R.id.email_detail_web_view)
    WebView mWebView;
    @Bind(R.id.checklist_congratulations)
    View mChecklistCongratulations;

    public EmailVerificationViewModel viewModel;

    /**
     * setupView calls getArguments() for both id keys, so the bundle passed here must be non-null.
     */
    public static PaidEmailDetailsFragment newInstance(Bundle arguments) {
        PaidEmailDetailsFragment fragment = new PaidEmailDetailsFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void setupView() {
        // The factory receives the host activity cast to BaseActivity and fragment type 4.
        viewModel = ViewModelProviders
                .of(this, new EmailVerificationViewModel.MemberViewModelFactory((BaseActivity) getActivity(), getFragmentType()))
                .get(EmailVerificationViewModel.class);
        // Observers are attached before submitEmail runs at the end of this method.
        observeViewModel();

        WebViewUrlHandler.configureWebView(getActivity(), mWebView, new WebViewUrlHandler.WebViewClientMethods() {
            // One counter per configured client. It counts every finished page, including
            // redirects.
            public int pageLoadCount = 0;
            @Override
            public void onPageStarted2(WebView view, String url, Bitmap favicon) {
                viewModel.onUrlLoaded(url);
            }

            @Override
            public boolean shouldOverrideUrlLoading2(WebView view, String url) {
                // URL decisions are delegated to the shared handler along with this fragment's
                // arguments and an empty extra string.
                return WebViewUrlHandler.handleUrl(getActivity(), getArguments(), view, url, "");
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest2(WebView view, WebResourceRequest request) {
                return null;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                viewModel.hideLoading(url);
                pageLoadCount++;
                // refresh once the second page has finished loading
                if (pageLoadCount == 2) {
                    viewModel.scheduleBasicsRefresh();
                }
            }
        });
        // A missing key is submitted as an empty string rather than null.
        viewModel.submitEmail(getArguments().getString(EMAIL_ID_ARG, ""), getArguments().getString(EMAIL_CODE_ARG, ""));
    }

    private void observeViewModel() {
        viewModel.getLoading().observe(this, this::handleLoadingState);
        viewModel.getDetailUrl().observe(this, this::onEmailTitleChanged);
        viewModel.getLink().observe(this, this::loadEmailHtml);
        viewModel.getNavigate().observe(this, this::updateCongratulationsVisibility);
    }

    private void handleLoadingState(Boolean loading) {
        // A null value counts as not loading.
        if (loading != null && loading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Override
    public void onViewDestroyed() {

    }

    public void onEmailTitleChanged(String s) {
        showMessage(s);
    }

    public void loadEmailHtml(String s) {
        // The view model's link value is treated as HTML markup, not loaded as a URL.
        mWebView.loadData(s, "text/html", Xml.Encoding.UTF_8.toString());
    }

    public void updateCongratulationsVisibility(Boolean show) {
        // A null value hides the panel. Showing it also resets the clicked_confirm_paidemail
        // preference to false.
        if (show != null && show) {
            mChecklistCongratulations.setVisibility(View.VISIBLE);
            InboxDollarsApplication.appContext.getPreferences().edit().putBoolean("clicked_confirm_paidemail", false).apply();
        } else {
            mChecklistCongratulations.setVisibility(View.GONE);
        }
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    @Override
    public int getFragmentType() {
        return 4;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public String getName() {
        return TAG;
    }

    @OnClick(R.id.btn_back_to_list)
    public void onBackToListClicked() {
        // Routes to the home path using this fragment's navigation source and preference flags
        // true, true, false.
        DeepLinkRouter.navigateWithState(getActivity(), getNavigationSource(), NavigationPath.Home.getPath(), new PreferenceFlags(true, true, false));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_email_details;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public String getAnalyticsPageName() {
        return getString(R.string.paid_email_details_page_analytics);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The holder is constructed for its effect on this fragment, and the instance is not kept.
        new OrientationHeaderHolder(this, false);
    }

}

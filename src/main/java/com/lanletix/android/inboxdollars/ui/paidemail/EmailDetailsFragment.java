/*
 * Shows one paid email in a WebView, driven by EmailDetailsViewModel. onInitialize builds the view
 * model through its factory with this fragment's request code, observes its LiveData, and wires a
 * WebView client whose page events feed back into the view model. It then requests the email using
 * the id and code from the arguments. Title, HTML, progress and a congratulations banner then
 * arrive as LiveData updates. ArcadeLoader can start from the completed flag or from a stored
 * preference read when the view is created.
 */
package com.lanletix.android.inboxdollars.ui.paidemail;

import androidx.lifecycle.ViewModelProviders;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Xml;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;

import unnamed.ArcadeLoader;
import unnamed.BaseFragment;
import unnamed.DeepLinkRouter;
import unnamed.PreferenceFlags;
import unnamed.NavigationPath;
import unnamed.WebViewUrlHandler;

public class EmailDetailsFragment extends BaseFragment {
    public static final String TAG = EmailDetailsFragment.class.getSimpleName();

    /**
     * Read from the arguments in onInitialize; a missing key becomes an empty string.
     */
    public static final String EXTRA_EMAIL_ID = "emailId";
    public static final String EXTRA_EMAIL_CODE = "emailCode";

    @Bind(R.id.checklist_congratulations)
    View mChecklistCongratulations;

    @Bind(R.id.email_detail_web_view)
    WebView mWebView;

    /**
     * Assigned in onInitialize; the observers and WebView callbacks all use it, so they rely on
     * that having run.
     */
    EmailDetailsViewModel viewModel;

    public static EmailDetailsFragment newInstance(Bundle extras) {
        EmailDetailsFragment fragment = new EmailDetailsFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onInitialize() {
        // Returns the instance already kept for this fragment if one exists; otherwise the factory
        // creates one with the current activity and request code.
        viewModel = ViewModelProviders.of(this,
                new EmailDetailsViewModel.EmailDetailsViewModelFactory((BaseActivity) getActivity(), getRequestCode()))
                .get(EmailDetailsViewModel.class);
        observeViewModel();

        WebViewUrlHandler.WebViewClientMethods webViewCallback = new WebViewUrlHandler.WebViewClientMethods() {

            // Counts finished page loads for this WebView client and never resets.
            private int pageLoadCount = 0;

            @Override
            public void onPageStarted2(WebView view, String url, Bitmap favicon) {
                // Show loading indicator
                viewModel.onPageStarted(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hide loading indicator
                viewModel.onPageFinished(url);
                pageLoadCount++;
                // Fires on exactly the second finished load: first finish gives 1 and nothing
                // happens, second gives 2 and tracking is scheduled, third and later give 3 and
                // more and nothing happens.
                if (pageLoadCount == 2) {
                    viewModel.scheduleTracking();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading2(WebView view, String url) {
                // Each URL the WebView is about to open goes to WebViewUrlHandler with this
                // fragment's arguments, and its boolean result is returned unchanged.
                return WebViewUrlHandler.handleUrl(getActivity(), getArguments(), view, url, "");
            }

            @Override
            public WebResourceResponse shouldInterceptRequest2(WebView view, WebResourceRequest request) {
                // No request is intercepted; null is returned for every one.
                return null;
            }
        };

        WebViewUrlHandler.configureWebView(getActivity(), mWebView, webViewCallback);

        // Needs the arguments set, as newInstance does, or getArguments() is null here.
        viewModel.loadEmail(getArguments().getString(EXTRA_EMAIL_ID, ""),
                getArguments().getString(EXTRA_EMAIL_CODE, ""));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads a flag from the fragment's shared preferences; when true, ArcadeLoader starts as
        // soon as the view exists, whatever the email's state.
        boolean isPaidEmailXpTriggerActive = getSharedPreferences().getBoolean("is_paidemail_xp_active", false);

        if (isPaidEmailXpTriggerActive) {
            new ArcadeLoader(this, false);
        }
    }

    private void observeViewModel() {

        // The fragment is the lifecycle owner, so updates stop reaching these methods once it is
        // destroyed.
        viewModel.getCompleted().observe(this, this::onCompletedChanged);
        viewModel.getLoading().observe(this, this::onLoadingChanged);
        viewModel.getTitle().observe(this, this::applyTitle);
        viewModel.getHtml2().observe(this, this::loadHtml);
        viewModel.getConfirmedClicked().observe(this, this::updateCongratulations);
    }

    private void onCompletedChanged(@Nullable Boolean done) {
        // Null and false are both ignored.
        if (done != null && done) {
            new ArcadeLoader(this, false);
        }
    }

    private void onLoadingChanged(@Nullable Boolean isLoading) {
        // Null counts as not loading and hides the progress indicator.
        if (isLoading != null && isLoading) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    private void applyTitle(@Nullable String title) {
        setTitle(title);
    }

    private void loadHtml(@Nullable String html) {
        // The view model posts the HTML percent-encoded, which is the form loadData takes for data
        // that is not base64.
        mWebView.loadData(html, "text/html", Xml.Encoding.UTF_8.toString());
    }

    private void updateCongratulations(@Nullable Boolean confirmedClicked) {
        if (confirmedClicked != null && confirmedClicked) {
            mChecklistCongratulations.setVisibility(View.VISIBLE);
            // Resets the stored confirmation flag after showing the banner, so the next
            // confirmation page reads false and hides it unless the flag is set true again.
            InboxDollarsApplication.getInstance().getSharedPreferences()
                    .edit().putBoolean("clicked_confirm_paidemail", false).apply();
        } else {
            mChecklistCongratulations.setVisibility(View.GONE);
        }
    }

    @Override
    public String getAnalyticsName() {
        return getString(R.string.paid_email_details_page_analytics);
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    @Override
    public String getTitle() {
        // Null here; the shown title comes from the view model through applyTitle.
        return null;
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        return false;
    }

    @OnClick(R.id.btn_back_to_list)
    public void onBackToListClicked() {
        DeepLinkRouter.navigateWithState(getActivity(),
                getSharedPreferences(),
                NavigationPath.Home.getPath(),
                new PreferenceFlags(true, true, false));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_email_details;
    }

    @Override
    public void onPostInit() {

    }

    @Override
    public boolean hasBackButton() {
        return true;
    }

    @Override
    public int getRequestCode() {
        // Passed into the view model factory and on to each service request the view model makes.
        return 4;
    }
}

/*
 * Shows one NCraveAd full screen in a web view wrapper and returns an OK or CANCELED result to the
 * activity that started it through start. onCreate builds the wrapper, registers this activity as
 * its callback, reads the ad from the intent, binds it and starts loading. The wrapper then
 * reports page progress, elapsed-timer text and completion, and completion finishes the activity
 * with its result. onStart and onStop set the wrapper's stopped flag, and detaching from the
 * window removes and releases the web view.
 */
package com.teltelin.adsdk.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.teltelin.adsdk.TeltelinAdManager;
import com.teltelin.adsdk.R;
import com.teltelin.adsdk.databinding.ActivityNcraveScreenBinding;
import com.teltelin.adsdk.vo.NCraveAd;

import java.util.HashMap;
import java.util.Map;

public class TeltelinAdsActivity extends BaseActivity implements AdWebViewWrapper.WebViewWrapCallback,
        View.OnClickListener {
    public static final String KEY_AD = "ad";
    public static final int INTENT_REQUEST_CODE = 100;
    private static final String TAG = TeltelinAdsActivity.class.getCanonicalName();
    private ActivityNcraveScreenBinding mBinding;
    private AdWebViewWrapper mWeb;
    private NCraveAd mAds;

    /**
     * The caller receives the result in onActivityResult under INTENT_REQUEST_CODE. The ad travels
     * as a Serializable extra, which onCreate reads back with getSerializableExtra.
     */
    public static void start(@NonNull Activity context, @NonNull NCraveAd ad) {
        Intent intent = new Intent(context, TeltelinAdsActivity.class);
        intent.putExtra(KEY_AD, ad);
        context.startActivityForResult(intent, INTENT_REQUEST_CODE);
    }

    private void checkPlayButton() {
        // INVISIBLE keeps the button's layout space. With pausing disabled the click listener is
        // also removed, so taps do nothing.
        mBinding.playPauseBtn.setVisibility(mAds.isEnablePauseButton() ? View.VISIBLE : View.INVISIBLE);
        mBinding.playPauseBtn.setOnClickListener(mAds.isEnablePauseButton() ? this : null);
    }

    private void loadAd() {
        if (mWeb != null) {
            mWeb.enableTimeout(true);
            // The ad is read back from the binding, so mBinding.setMAd must run before loadAd, as
            // it does in onCreate. Without that the wrapper would get no ad.
            mWeb.setAd(mBinding.getMAd());
            mWeb.load();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_ncrave_screen);
        mAdManager = TeltelinAdManager.getInstance();
        // The wrapper gets an explicit X-Requested-With header only when the manager and its
        // config exist and isXRequestedWithEnable() returns false. In every other case it is built
        // without extra headers.
        if (mAdManager != null && mAdManager.mConfig != null && !mAdManager.mConfig.isXRequestedWithEnable()) {
            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("X-Requested-With", mAdManager.mConfig.xRequestedWithText());
            mWeb = new AdWebViewWrapper(mBinding.nCraveWebView, extraHeaders);
        }else {
            mWeb = new AdWebViewWrapper(mBinding.nCraveWebView);
        }
        // The callback is registered before any load, so no progress, timer or completion events
        // are missed.
        mWeb.setCallback(this);

        mAds = (NCraveAd) getIntent().getSerializableExtra(KEY_AD);
        // A missing ad extra ends the screen at once with RESULT_CANCELED, and nothing is loaded.
        if (mAds == null) {
            setResult(RESULT_CANCELED);
            finish();
        } else {
            checkPlayButton();
            mBinding.setMAd(mAds);
            loadAd();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The web view is detached from its container before the wrapper releases it.
        mBinding.webViewContainer.removeAllViews();
        if (mWeb != null) mWeb.releaseWebView();
    }

    @Override
    public void onBackPressed() {
        // disabled
    }

    @Override
    public void onAdComplete(boolean isCompleted) {
        Log.v(TAG, "Moving on to next");
        Intent returnIntent = new Intent();
        // The result intent carries no extras; only the result code tells the caller whether the
        // ad completed.
        setResult(isCompleted ? RESULT_OK : RESULT_CANCELED, returnIntent);
        finish();
    }

    @Override
    public void onUpdateAdElapsedTimer(String beauty) {
        try {
            String text;
            // The title decides the format string, and beauty, the formatted elapsed time, is
            // inserted into it either way.
            if (TextUtils.isEmpty(mAds.getAdTitleText())) {
                text = String.format(getString(R.string.please_watch_for), beauty);
            } else {
                text = String.format(getString(R.string.please_watch_with_title), mAds.getAdTitleText(), beauty);
            }
            Spannable spannable = new SpannableString(text);
            // indexOf finds the first occurrence of beauty, so if the title text contains the same
            // characters, that earlier span is bolded instead. Any exception here, including bad
            // span bounds, is logged and leaves the previous timer text on screen.
            spannable.setSpan(new StyleSpan(Typeface.BOLD), text.indexOf(beauty),
                    text.indexOf(beauty) + beauty.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBinding.ncraveTimer.setText(spannable);
        } catch (Exception e) {
            Log.e(TAG, "onUpdateAdElapsedTimer Exception - " + e.getMessage());
        }
    }

    @Override
    public void onTimeOut() {
        //TODO - check any thing required
    }

    @Override
    public void onPageProgressChanged(boolean mainFrameError, int newProgress) {
        // The bar is shown on any progress report and hidden again when progress reaches 100. A
        // load that restarts after finishing shows it again.
        if (!mBinding.webViewProgressBar.isShown()) {
            mBinding.webViewProgressBar.setVisibility(View.VISIBLE);
        }

        mBinding.webViewProgressBar.setProgress(newProgress);
        if (newProgress == 100) {
            mBinding.webViewProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mWeb != null) {
            // This clears the wrapper's stopped flag when the activity becomes visible again;
            // onStop sets it.
            mWeb.setStopped(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mWeb != null) {
            mWeb.setStopped(true);
        }
    }

    @Override
    public void onClick(View clicked) {
        if (clicked.getId() == R.id.play_pause_btn) {
            // The button's selected state flips on each tap, and the new state is passed to
            // timerStatus. This handler only runs when the ad enables the pause button, because
            // checkPlayButton otherwise removes the listener.
            clicked.setSelected(!clicked.isSelected());
            mWeb.timerStatus(clicked.isSelected());
        }
    }
}

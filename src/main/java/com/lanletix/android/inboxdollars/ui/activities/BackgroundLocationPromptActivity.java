/*
 * Shows a transparent, untitled prompt that explains background location use. In its legal text,
 * the terms-of-use and privacy-policy phrases become links that open WebViewActivity. Tapping OK
 * requests ACCESS_BACKGROUND_LOCATION. When the result arrives, each requested permission name is
 * marked true in SessionRequirement, a PermissionResultEvent is posted to the bus for subscribers
 * such as ScanSenseIntg, and the activity finishes.
 */
package com.lanletix.android.inboxdollars.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;

import unnamed.AppConfig;
import unnamed.BusProvider;
import unnamed.PermissionResultEvent;
import unnamed.SessionRequirement;
import unnamed.ViewModelRegistry;

public class BackgroundLocationPromptActivity extends BaseActivity {

    /**
     * Sent with the permission request and echoed in the posted event; the result handler here
     * does not compare it.
     */
    public static final int REQUEST_BACKGROUND_LOCATION = 668;

    @Bind(R.id.txt_title)
    TextView tvTitle;
    @Bind(R.id.txt_description)
    TextView tvDescription;
    @Bind(R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.txt_legal_terms)
    TextView tvLegalTerms;

    @Override
    public boolean usesNavigationDrawer() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_background_location_prompt;
    }

    /**
     * Empty override, so whatever BaseActivity does in navigateBack is replaced with nothing on
     * this screen.
     */
    @Override
    public void navigateBack() {

    }

    public void addClickableLink(SpannableString spannableString, final String highlight, final String url) {
        // lastIndexOf links only the final occurrence, and a phrase that is not found (-1) leaves
        // the text unchanged; a 5-character phrase found at index 20 spans characters 20 to 24.
        final int startClick = spannableString.toString().lastIndexOf(highlight);
        if (-1 < startClick) {
            ClickableSpan clickSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(BackgroundLocationPromptActivity.this, WebViewActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title_for_action_bar", highlight);
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // super is not called, so the default link colour is not applied and only the
                    // underline is set.
                    ds.setUnderlineText(true);
                }
            };
            spannableString.setSpan(clickSpan, startClick, startClick + highlight.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, so this precedes
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The bound view fields are null until this call, so every use of them comes after it.
        ButterKnife.bind(this);

        // apply custom fonts
        Typeface font = Typeface.createFromAsset(InboxDollarsApplication.appContext.getAssets(), "fonts/Handlee-Regular.ttf");
        tvTitle.setTypeface(font);

        tvDescription.setText(Html.fromHtml(getString(R.string.background_rationale_location)));

        SpannableString spannable = new SpannableString(getString(R.string.legal_terms_location));
        addClickableLink(spannable, getString(R.string.highlight_terms_of_use), AppConfig.termsOfUseUrl());
        addClickableLink(spannable, getString(R.string.highlight_privacy_policy), AppConfig.privacyPolicyUrl());

        tvLegalTerms.setText(spannable);
        // LinkMovementMethod makes the ClickableSpans respond to taps; without it the links would
        // be styled but inert.
        tvLegalTerms.setMovementMethod(new LinkMovementMethod());
    }

    /**
     * ACCESS_BACKGROUND_LOCATION is a runtime permission from Android 10 (API 29), which this
     * annotation marks as the minimum.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    @OnClick(R.id.btn_ok)
    public void onOkClicked() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, REQUEST_BACKGROUND_LOCATION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        SessionRequirement userPreferences = ViewModelRegistry.get(SessionRequirement.class);
        for (String permission : permissions) {
            // Each requested name is set true without reading grantResults, so the flag records
            // that the request was made, not its outcome.
            userPreferences.setBooleanForKey(permission, true);
        }
        BusProvider.getBus().post(new PermissionResultEvent(this, requestCode, permissions, grantResults));
        // Finishing right after posting closes the prompt whatever the user chose.
        this.finish();
    }
}

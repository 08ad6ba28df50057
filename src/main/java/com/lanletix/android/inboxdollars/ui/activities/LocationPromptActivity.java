/*
 * Shows a prompt with no title bar and a transparent window background, explaining why the app
 * wants location and linking to the terms of use and privacy policy. Tapping OK asks for fine
 * location. The result is recorded in SessionRequirement for each permission name and forwarded on
 * the bus as a PermissionResultEvent. The screen then either opens a background-location prompt or
 * just closes. On Android 10 and later a different rationale string is used, and the background
 * prompt opens only if fine location was granted; earlier versions always just finish.
 */
package com.lanletix.android.inboxdollars.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.heapanalytics.android.internal.HeapInternal;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;

import unnamed.AppConfig;
import unnamed.BusProvider;
import unnamed.PermissionResultEvent;
import unnamed.SessionRequirement;
import unnamed.ViewModelRegistry;

public class LocationPromptActivity extends BaseActivity {

    /**
     * Passed to requestPermissions and carried unchanged into the PermissionResultEvent.
     */
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 668;

    @Bind(R.id.txt_title)
    TextView tvTitle;

    @Bind(R.id.txt_description)
    TextView tvDescription;

    @Bind(R.id.iv_icon)
    ImageView ivIcon;

    @Bind(R.id.txt_legal_terms)
    TextView tvLegalTerms;

    /**
     * Makes the last occurrence of termsText clickable, opening WebViewActivity with the url and
     * with termsText as the action bar title. If termsText does not occur, nothing changes. For
     * example, in "Terms of Use and Terms of Use" with termsText "Terms of Use", startIndex is 17
     * and the span covers 17 to 29.
     */
    private void addLinkSpan(SpannableString spannableString, final String termsText, final String url) {
        int startIndex = spannableString.toString().lastIndexOf(termsText);
        if (-1 < startIndex) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    HeapInternal.capture_android_text_style_ClickableSpan_onClick(this, view);
                    Intent intent = new Intent(LocationPromptActivity.this, WebViewActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title_for_action_bar", termsText);
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // super is not called, so the link colour ClickableSpan would set is not
                    // applied; only the underline is added.
                    ds.setUnderlineText(true);
                }
            };
            // The span is set on the passed object, so the caller's string changes in place. With
            // INCLUSIVE_EXCLUSIVE, text inserted at the start joins the span but text inserted at
            // the end does not.
            spannableString.setSpan(clickableSpan, startIndex, startIndex + termsText.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_location_prompt;
    }

    @Override
    public void navigateBack() {
        // no navigation
    }

    @Override
    public boolean usesNavigationDrawer() {
        return false;
    }

    public void finishOrOpenBackgroundPrompt() {
        // Background location is a separate permission only from Android 10, so older devices just
        // finish.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            // The follow-up prompt appears only when fine location is granted; a denial just
            // closes this screen.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                Intent intentAskBackgroundLocation = new Intent(this, BackgroundLocationPromptActivity.class);
                startActivity(intentAskBackgroundLocation);
            }
        }
        // Runs in every branch, after any startActivity.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, which super.onCreate
        // may do.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ButterKnife.bind(this);

        Typeface typeface = Typeface.createFromAsset(InboxDollarsApplication.appContext.getAssets(), "fonts/Handlee-Regular.ttf");
        tvTitle.setTypeface(typeface);

        // The two-argument Html.fromHtml exists only from API 24; the Q branch uses it, and older
        // versions use the one-argument form.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            HeapInternal.suppress_android_widget_TextView_setText(tvDescription,
                    Html.fromHtml(getString(R.string.rationale_location_v10), Html.FROM_HTML_MODE_LEGACY));
        } else {
            HeapInternal.suppress_android_widget_TextView_setText(tvDescription,
                    Html.fromHtml(getString(R.string.rationale_location)));
        }
        Glide.with(this)
                .load(R.drawable.location_request)
                .into(new GlideDrawableImageViewTarget(ivIcon, 1));

        SpannableString spannableString = new SpannableString(getString(R.string.legal_terms_location));
        // Each call finds the last occurrence of its own highlight text within
        // legal_terms_location.
        addLinkSpan(spannableString, getString(R.string.highlight_terms_of_use), AppConfig.termsOfUseUrl());
        addLinkSpan(spannableString, getString(R.string.highlight_privacy_policy), AppConfig.privacyPolicyUrl());
        HeapInternal.suppress_android_widget_TextView_setText(tvLegalTerms, spannableString);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        tvLegalTerms.setMovementMethod(new LinkMovementMethod());
    }

    @OnClick(R.id.btn_ok)
    public void onOkClicked() {
        // The result arrives in onRequestPermissionsResult with this same request code.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                LOCATION_PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Each requested permission name is stored as true regardless of grantResults, so the
        // stored value records that the request finished, not that it was granted. If Android
        // returns an empty array after an interrupted request, nothing is stored.
        SessionRequirement userPreferences = ViewModelRegistry.get(SessionRequirement.class);
        for (String permission : permissions) {
            userPreferences.setBooleanForKey(permission, true);
        }

        // Otto delivers synchronously, so subscribers handle the event before this screen
        // finishes.
        BusProvider.getInstance().post(new PermissionResultEvent(this, requestCode, permissions, grantResults));

        finishOrOpenBackgroundPrompt();
    }
}

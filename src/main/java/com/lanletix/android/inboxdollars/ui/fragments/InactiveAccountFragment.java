/*
 * Shows an inactive-account notice as two styled paragraphs, each with one tappable phrase that
 * opens a WebViewFragment on top of this screen. setupViews writes into txtContent and txtBottom,
 * so it depends on the generated ViewBinder having filled those fields first. The remaining
 * overrides hand BaseFragment fixed values: layout, screen name, title, no page id and no
 * analytics page.
 */
package com.lanletix.android.inboxdollars.ui.fragments;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.Bind;

import com.heapanalytics.android.internal.HeapInternal;
import com.lanletix.android.inboxdollars.R;

import unnamed.AppConfig;
import unnamed.BaseFragment;

public class InactiveAccountFragment extends BaseFragment {
    public static final String SUPPORT_URL = "https://helpdesk.example/hc/en-us";
    /**
     * Uses DeletedAccountFragment's simple name, so getScreenName reports "DeletedAccountFragment"
     * for this screen.
     */
    public static final String tag = DeletedAccountFragment.class.getSimpleName();

    @Bind(R.id.txt_content)
    TextView txtContent;
    @Bind(R.id.txt_bottom)
    TextView txtBottom;

    /**
     * The arguments are only stored through setArguments; no code here reads them back.
     */
    public static InactiveAccountFragment newInstance(Bundle args) {
        InactiveAccountFragment fragment = new InactiveAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean handleOptionsItem(MenuItem item) {
        return false;
    }

    @Override
    public void setupViews() {
        SpannableStringBuilder cs = new SpannableStringBuilder();
        // The link phrase is searched only inside this appended text, and the spans below cover
        // its last occurrence. For example, with "Call us at Help now " and a link of "Help",
        // linkStart is 11 and the spans cover [11, 15). If the phrase is absent, lastIndexOf gives
        // -1 and setSpan throws on the negative start.
        cs.append(getString(R.string.login_error_inactive_paragraph_first) + " ");
        String linkText = getString(R.string.login_error_inactive_paragraph_second_link);
        int linkStart = cs.toString().lastIndexOf(linkText);
        // On tap, the click is recorded through HeapInternal. If the fragment is still attached,
        // it then opens a web page for the base endpoint that needs no session, titled with the
        // app name.
        ClickableSpan everythingSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                HeapInternal.capture_android_text_style_ClickableSpan_onClick(this, widget);
                FragmentActivity act = getActivity();
                if(act != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", AppConfig.getBaseEndpoint());
                    bundle.putBoolean("EXTRA_REQUIRES_SESSION", false);
                    bundle.putString("title_for_action_bar", getActivity().getString(R.string.app_name_reg));
                    // add rather than replace keeps this fragment underneath, and
                    // addToBackStack(null) lets Back pop the web view and return here.
                    act.getSupportFragmentManager()
                            .beginTransaction()
                            .add(R.id.grp_content, WebViewFragment.newInstance(bundle))
                            .addToBackStack(null)
                            .commit();
                }
            }
        };
        // Three spans share one range so the phrase is clickable, underlined and pink together.
        // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at the phrase's start joins the spans but
        // text inserted at its end does not.
        cs.setSpan(everythingSpan, linkStart, linkStart + linkText.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        cs.setSpan(new UnderlineSpan(), linkStart, linkStart + linkText.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        cs.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pink)), linkStart,
                linkStart + linkText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The spanned text is set on txtContent through HeapInternal's wrapper rather than by
        // calling setText directly.
        HeapInternal.suppress_android_widget_TextView_setText(txtContent, cs);
        // Without LinkMovementMethod the TextView never passes touches to the ClickableSpan, so
        // the link would not respond.
        txtContent.setMovementMethod(LinkMovementMethod.getInstance());

        // Same pattern as the first paragraph. Here the support-center phrase must appear inside
        // the bottom paragraph string itself, and tapping it opens SUPPORT_URL titled with that
        // phrase.
        SpannableStringBuilder cs2 = new SpannableStringBuilder();
        cs2.append(getString(R.string.login_error_cleaned_paragraph_bottom));
        String linkText2 = getString(R.string.support_center);
        int linkStart2 = cs2.toString().lastIndexOf(linkText2);
        ClickableSpan everythingSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                HeapInternal.capture_android_text_style_ClickableSpan_onClick(this, widget);
                FragmentActivity act = getActivity();
                if(act != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", SUPPORT_URL);
                    bundle.putBoolean("EXTRA_REQUIRES_SESSION", false);
                    bundle.putString("title_for_action_bar", getString(R.string.support_center));
                    act.getSupportFragmentManager()
                            .beginTransaction()
                            .add(R.id.grp_content, WebViewFragment.newInstance(bundle))
                            .addToBackStack(null)
                            .commit();
                }
            }
        };
        cs2.setSpan(everythingSpan2, linkStart2, linkStart2 + linkText2.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        cs2.setSpan(new UnderlineSpan(), linkStart2, linkStart2 + linkText2.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        cs2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pink)), linkStart2,
                linkStart2 + linkText2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        HeapInternal.suppress_android_widget_TextView_setText(txtBottom, cs2);
        txtBottom.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onPrepared() {

    }

    @Override
    public int getPageId() {
        // -1 gives this screen no page id.
        return -1;
    }

    @Override
    public String getScreenName() {
        return tag;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_inactive_account;
    }

    @Override
    public String getAnalyticsPage() {
        // null means this screen reports no analytics page.
        return null;
    }

    @Override
    public String getActionBarTitle() {
        // Calls getActivity() without a null check, so this is valid only while the fragment is
        // attached.
        return getActivity().getString(R.string.account_inactive_title);
    }

}

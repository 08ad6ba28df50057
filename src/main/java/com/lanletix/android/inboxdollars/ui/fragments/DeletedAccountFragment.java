/*
 * Shows an inactive-account notice as one styled text view. setupWebView appends an opening
 * paragraph, four bullet items and a closing paragraph into one builder. It then finds a terms
 * phrase and a live chat phrase in the text and turns each into a pink underlined link. Each link
 * adds a WebViewFragment for its URL over the content area. The finished text gets a
 * LinkMovementMethod so the links respond to taps.
 */
package com.lanletix.android.inboxdollars.ui.fragments;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;

import com.lanletix.android.inboxdollars.R;

import unnamed.BaseFragment;

public class DeletedAccountFragment extends BaseFragment {

    public static final String TERMS_URL = "https://appview.rewards.example/terms-of-use";
    public static final String SUPPORT_URL = "https://support.rewards.example/hc/en-us";
    public static final String TAG = DeletedAccountFragment.class.getSimpleName();

    @Bind(R.id.txt_content) TextView txtContent;

    public static DeletedAccountFragment newInstance(Bundle args) {
        DeletedAccountFragment fragment = new DeletedAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_deleted_account;
    }

    @Override
    public int getAppChannelIndex() {
        return -1;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public String getSubtitle() {
        // Returns null, where the cleaned-account screen returns an empty string.
        return null;
    }

    @Override
    public String getActionBarTitle() {
        return getActivity().getString(R.string.account_inactive_title);
    }

    @Override
    public void onBecomeVisible() {

    }

    @Override
    public boolean handleOptionsItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public void setupWebView() {
        SpannableStringBuilder txt = new SpannableStringBuilder();
        txt.append(getString(R.string.login_error_deleted_paragraph_second));

        // Converts an 8 dp gap to pixels for the current screen and truncates the result, e.g. a
        // density of 1.5 gives 12 px and 2.625 gives 21 px.
        int bulletGapWidth = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        String txtBullet = getString(R.string.login_error_deleted_bullet_first);
        txt.append(txtBullet);
        // The bullet covers exactly the string just appended: its start is the new length minus
        // the item's length, e.g. 120 characters of text after appending a 30-character item gives
        // a start of 90.
        int startIndex = txt.length() - txtBullet.length();
        // Each item needs its own BulletSpan instance, because calling setSpan again with the same
        // object moves it rather than adding a second bullet.
        BulletSpan bullet1 = new BulletSpan(bulletGapWidth);
        txt.setSpan(bullet1, startIndex, txt.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        txtBullet = getString(R.string.login_error_deleted_bullet_second);
        txt.append(txtBullet);
        startIndex = txt.length() - txtBullet.length();
        BulletSpan bullet2 = new BulletSpan(bulletGapWidth);
        txt.setSpan(bullet2, startIndex, txt.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        txtBullet = getString(R.string.login_error_deleted_bullet_third);
        txt.append(txtBullet);
        startIndex = txt.length() - txtBullet.length();
        BulletSpan bullet3 = new BulletSpan(bulletGapWidth);
        txt.setSpan(bullet3, startIndex, txt.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        txtBullet = getString(R.string.login_error_deleted_bullet_fourth);
        txt.append(txtBullet);
        startIndex = txt.length() - txtBullet.length();
        BulletSpan bullet4 = new BulletSpan(bulletGapWidth);
        txt.setSpan(bullet4, startIndex, txt.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // The closing paragraph is appended after all four bullets, and because each bullet span
        // ends exclusively, it gets no bullet.
        txt.append(getString(R.string.login_error_deleted_paragraph_third));

        String termsAndConditionsTxt = getString(R.string.login_error_deleted_paragraph_third_terms);
        // lastIndexOf picks the final occurrence in all the text built so far, which lies in the
        // closing paragraph if that paragraph contains the phrase; a result of -1 makes setSpan
        // throw.
        int indexOfTermsAndCond = txt.toString().lastIndexOf(termsAndConditionsTxt);
        ClickableSpan clickTermsAndCond = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // A tap after the fragment is detached finds no activity and does nothing.
                FragmentActivity activity = getActivity();
                if(activity!=null){
                    String link = TERMS_URL;
                    Bundle b = new Bundle();
                    b.putString("url", link);
                    b.putBoolean("EXTRA_REQUIRES_SESSION", false);
                    String title = getString(R.string.terms_amp_conditions);
                    b.putString("title_for_action_bar", title);
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // Added on top of grp_content with a back stack entry, so Back closes the
                    // terms page and returns here.
                    transaction.add(R.id.grp_content, WebViewFragment.newInstance(b)).addToBackStack(null).commit();
                }
            }
        };
        txt.setSpan(clickTermsAndCond, indexOfTermsAndCond, indexOfTermsAndCond + termsAndConditionsTxt.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        txt.setSpan(underlineSpan, indexOfTermsAndCond, indexOfTermsAndCond + termsAndConditionsTxt.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        txt.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pink)), indexOfTermsAndCond, indexOfTermsAndCond + termsAndConditionsTxt.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        String lastParagraphTxt = getString(R.string.login_error_deleted_paragraph_third_livechat);
        // indexOf, unlike the lastIndexOf above, takes the first occurrence anywhere in the text,
        // including the opening paragraph and the bullets.
        int indexOfLastParagraph = txt.toString().indexOf(lastParagraphTxt);
        ClickableSpan clickLastParagraph = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                FragmentActivity activity = getActivity();
                if(activity!=null){
                    String link = SUPPORT_URL;
                    Bundle b = new Bundle();
                    b.putString("url", link);
                    b.putBoolean("EXTRA_REQUIRES_SESSION", false);
                    // The live chat link opens the support URL under the support center title, not
                    // a title of its own.
                    String title = getString(R.string.support_center);
                    b.putString("title_for_action_bar", title);
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.add(R.id.grp_content, WebViewFragment.newInstance(b)).addToBackStack(null).commit();
                }
            }
        };
        // The link, underline and colour spans share one range, so the whole phrase looks and acts
        // as a single link.
        txt.setSpan(clickLastParagraph, indexOfLastParagraph, indexOfLastParagraph + lastParagraphTxt.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        UnderlineSpan underlineSpan2 = new UnderlineSpan();
        txt.setSpan(underlineSpan2, indexOfLastParagraph, indexOfLastParagraph + lastParagraphTxt.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        txt.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pink)), indexOfLastParagraph, indexOfLastParagraph + lastParagraphTxt.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        txtContent.setText(txt);
        // Without LinkMovementMethod the two ClickableSpans would be drawn, but taps would not
        // reach them.
        txtContent.setMovementMethod(LinkMovementMethod.getInstance());
    }
}

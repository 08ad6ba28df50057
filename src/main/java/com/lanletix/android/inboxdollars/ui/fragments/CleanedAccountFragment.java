/*
 * Shows an inactive-account notice as two styled text blocks and a sign-up button. setupWebView
 * builds the main text from four paragraph strings, making the terms phrase a pink underlined link
 * and two later phrases bold. It then builds the bottom text with a support center link. Each link
 * adds a WebViewFragment for its URL over the content area. signUpWithNewAccount replaces the
 * whole task with the sign-up screen.
 */
package com.lanletix.android.inboxdollars.ui.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.activities.SignUpActivity;

import unnamed.BaseFragment;

public class CleanedAccountFragment extends BaseFragment {
    /**
     * Both URLs open in a WebViewFragment from the clickable spans built in setupWebView;
     * DeletedAccountFragment declares the same two values.
     */
    public static final String TERMS_URL = "https://appview.rewards.example/terms-of-use";
    public static final String SUPPORT_URL = "https://support.rewards.example/hc/en-us";
    public static final String TAG = CleanedAccountFragment.class.getSimpleName();

    @Bind(R.id.txt_content) TextView txtContent;
    @Bind(R.id.txt_bottom) TextView txtBottom;

    public static CleanedAccountFragment newInstance(Bundle args) {
        CleanedAccountFragment fragment = new CleanedAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_cleaned_account;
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
        return "";
    }

    @Override
    public String getActionBarTitle() {
        return getActivity().getString(R.string.account_inactive_title);
    }

    @Override
    public void onBecomeVisible() {}

    @Override
    public boolean handleOptionsItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public void setupWebView() {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(getString(R.string.login_error_cleaned_paragraph_first));
        String termsAndConditions = getString(R.string.terms_amp_conditions);
        // lastIndexOf runs right after the first paragraph is appended, so it searches that
        // paragraph only; the phrase must occur there, because an index of -1 makes setSpan throw.
        int indexOfTermsAndCond = spannableString.toString().lastIndexOf(termsAndConditions);
        ClickableSpan clickTermsAndCond = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // getActivity is null once the fragment is detached, and then the tap does
                // nothing.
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
                    // add, not replace, keeps this fragment under the web page, and the back stack
                    // entry lets Back remove the page again.
                    transaction.add(R.id.grp_content, WebViewFragment.newInstance(b)).addToBackStack(null).commit();
                }

            }
        };
        // INCLUSIVE_EXCLUSIVE means text appended at the span's end is not pulled into it, so the
        // paragraphs appended later stay plain; the link, the underline and the pink colour all
        // share the same range.
        spannableString.setSpan(clickTermsAndCond, indexOfTermsAndCond, indexOfTermsAndCond + termsAndConditions.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, indexOfTermsAndCond, indexOfTermsAndCond + termsAndConditions.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pink)), indexOfTermsAndCond, indexOfTermsAndCond + termsAndConditions.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.append(getString(R.string.login_error_cleaned_paragraph_second));

        String secondRequestTxt = getString(R.string.login_error_cleaned_paragraph_second_check);
        // Searched after the second paragraph is added; lastIndexOf picks the final occurrence so
        // far, so if the phrase also appeared in the first paragraph, the one in the second still
        // gets the bold.
        int indexOfCheck = spannableString.toString().lastIndexOf(secondRequestTxt);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(boldSpan, indexOfCheck, indexOfCheck + secondRequestTxt.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.append(getString(R.string.login_error_cleaned_paragraph_third));

        String thirdRequestTxt = getString(R.string.login_error_cleaned_paragraph_third_bonus);
        // Same pattern for the third paragraph: the bold goes on the last occurrence of the bonus
        // phrase in the text built so far.
        int indexOfBonus = spannableString.toString().lastIndexOf(thirdRequestTxt);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), indexOfBonus, indexOfBonus + thirdRequestTxt.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.append(getString(R.string.login_error_cleaned_paragraph_fourth));

        txtContent.setText(spannableString);
        // LinkMovementMethod is what routes taps to the ClickableSpan; without it the terms link
        // would only be styled.
        txtContent.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableStringBuilder bottomText = new SpannableStringBuilder();
        // The bottom text is a separate builder, so its indices start at zero, apart from the main
        // text.
        bottomText.append(getString(R.string.login_error_cleaned_paragraph_bottom));

        //Add support center link
        String supportCenterLink = getString(R.string.support_center);
        // The support center phrase must occur in the bottom paragraph; a missing phrase gives -1,
        // which setSpan rejects.
        int indexSupportCenterText = bottomText.toString().lastIndexOf(supportCenterLink);
        ClickableSpan clickSupportCenter = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                FragmentActivity activity = getActivity();
                if(activity!=null){
                    String link = SUPPORT_URL;
                    Bundle b = new Bundle();
                    b.putString("url", link);
                    b.putBoolean("EXTRA_REQUIRES_SESSION", false);
                    // The web page's action bar title is the same support center string that was
                    // linked.
                    String title = getString(R.string.support_center);
                    b.putString("title_for_action_bar", title);
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.add(R.id.grp_content, WebViewFragment.newInstance(b)).addToBackStack(null).commit();
                }
            }
        };
        bottomText.setSpan(clickSupportCenter, indexSupportCenterText, indexSupportCenterText + supportCenterLink.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        UnderlineSpan underlineSpan2 = new UnderlineSpan();
        bottomText.setSpan(underlineSpan2, indexSupportCenterText, indexSupportCenterText + supportCenterLink.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        bottomText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pink)), indexSupportCenterText, indexSupportCenterText + supportCenterLink.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        txtBottom.setText(bottomText);
        // Needed here too, or the support center span would not respond to taps.
        txtBottom.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @OnClick(R.id.btn_signup_new)
    public void signUpWithNewAccount(){
        Intent newAccountIntent = new Intent(getActivity(), SignUpActivity.class);
        // NEW_TASK with CLEAR_TASK finishes every activity in the current task, so the sign-up
        // screen starts alone and Back cannot return here.
        newAccountIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(newAccountIntent);
    }

    @Override
    public int getMenuResId() {
        return 0;
    }

}

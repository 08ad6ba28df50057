/*
 * Shows a static info page from fragment_paidemail_info. The layout supplies three text views, and
 * setupTexts restyles parts of their text with spans. The back-to-list button sends the user to
 * the home path through the deep-link router.
 */
package com.lanletix.android.inboxdollars.ui.paidemail;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.OnClick;

import com.heapanalytics.android.internal.HeapInternal;
import com.lanletix.android.inboxdollars.R;

import unnamed.BaseFragment;
import unnamed.DeepLinkRouter;
import unnamed.NavigationPath;
import unnamed.PreferenceFlags;

/**
 * Fragment to explain how the paid mailings work
 */

public class PaidEmailInfoFragment extends BaseFragment {

    public static final String TAG = PaidEmailInfoFragment.class.getSimpleName();

    /**
     * Assigned directly by the generated ViewBinder, so these fields must not be private.
     */
    @Bind(R.id.txt_title)
    TextView txtTitle;

    @Bind(R.id.txt_look_for_email)
    TextView txtLookForEmail;

    @Bind(R.id.txt_confirm_email)
    TextView txtConfirmEmail;

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public String getScreenTag() {
        return TAG;
    }

    public static PaidEmailInfoFragment newInstance(Bundle args) {
        PaidEmailInfoFragment fragment = new PaidEmailInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.btn_back_to_list)
    public void onBackToListClicked() {
        // Passes the fragment's navigation origin and the given preference flags along with the
        // home path; getActivity() is null if the fragment is detached.
        DeepLinkRouter.navigateWithState(
            getActivity(),
            getNavigationOrigin(),
            NavigationPath.Home.getPath(),
            new PreferenceFlags(true, true, false)
        );
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_paidemail_info;
    }

    @Override
    public String getAnalyticsName() {
        return getString(R.string.paid_email_info_page_analytics);
    }

    @Override
    public String getActionBarTitle() {
        return null;
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        // Returning false leaves every menu item unhandled by this fragment.
        return false;
    }

    @Override
    public void setupTexts() {
        // Title as bold
        SpannableString sp = new SpannableString(txtTitle.getText());
        // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start joins the bold span and text
        // appended at the end does not; here the span covers the whole title.
        sp.setSpan(new StyleSpan(Typeface.BOLD), 0, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        HeapInternal.suppress_android_widget_TextView_setText(txtTitle, sp);


        // Part of the "look for" text as bold
        Spannable spn = new SpannableString(getString(R.string.look_for_first_email));
        // Bold covers characters 31 to 52 of the string resource, 22 in all. The offsets are
        // fixed, so the resource must be at least 53 characters long or setSpan throws
        // IndexOutOfBoundsException, and rewording or translating it moves the bold part.
        spn.setSpan(new StyleSpan(Typeface.BOLD), 31, 53, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        HeapInternal.suppress_android_widget_TextView_setText(txtLookForEmail, spn);


        // Part of the "click" text in pink
        Spannable spn2 = new SpannableString(getString(R.string.click_email_button));
        // The same rule applies to characters 45 to 68, 24 in all, so this string needs at least
        // 69 characters; the pink color is resolved through getActivity(), so the fragment must be
        // attached.
        spn2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.pink)), 45, 69, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        HeapInternal.suppress_android_widget_TextView_setText(txtConfirmEmail, spn2);
    }

    @Override
    public void onFragmentReady() {
    }
}

/*
 * Runs the coupons screen. initData gets a fragment-scoped view model and then styles the earning
 * description with spans. The print button opens an external view of the print URL, with the
 * current access token appended. Bus events drive token handling: an error hides progress, a
 * renew-token event asks the secondary service to renew the token for this screen's channel, and a
 * renewed-token event repeats printNow while the fragment is visible. Each token handler reads
 * AccountStore when it runs, not when the fragment was created.
 */
package com.lanletix.android.inboxdollars.ui.coupons;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.networking.events.ErrorEvent;
import com.lanletix.android.inboxdollars.networking.events.RenewTokenEvent;
import com.lanletix.android.inboxdollars.networking.events.RenewTokenReceivedEvent;

import unnamed.BaseFragment;
import unnamed.CouponsViewModel;
import unnamed.CustomTypefaceSpan;
import unnamed.ViewModelRegistry;
import com.squareup.otto.Subscribe;
import unnamed.ProviderModule;
import unnamed.URLS;
import unnamed.AccountStore;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

public class CouponsFragment extends BaseFragment {
    private static final int unusedRequestCode = 0x5289;

    public static final String TAG = CouponsFragment.class.getSimpleName();

    @Bind(R.id.tv_earning_description)
    public TextView tvEarningDescription;
    @Bind(R.id.tv_coupons_description)
    public TextView tvCouponsDescription;

    private CouponsViewModel viewModel;

    @Override
    public String getAnalyticsPage() {
        return InboxDollarsApplication.getInstance().getString(R.string.coupons_page_analytics);
    }

    @Override
    public String getTitle() {
        return InboxDollarsApplication.getInstance().getString(R.string.title_shop);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupons;
    }



    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public void initData() {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so repeated calls
        // while the fragment lives return the same instance.
        viewModel = ViewModelProviders
                .of(this)
                .get(CouponsViewModel.class);
        observeData();
        // Both description TextViews are used without null checks here, so this must run after the
        // ButterKnife binding has filled them.
        applyEarningSpans();
    }

    private void observeData() {

    }

    /**
     * Builds the earning description from a single string resource, then marks up substrings found
     * inside it. The whole text gets the asset typeface, the earn and print-now parts become green
     * and bold, and the earn-whole and earn parts are drawn at 1.5x size. Each of the three
     * substrings must appear in the description: indexOf returns -1 for a missing one, and setSpan
     * rejects a negative start.
     */
    private void applyEarningSpans() {
        Typeface typeface = Typeface.createFromAsset(
                InboxDollarsApplication.getInstance().getAssets(), "fonts/arial.ttf");
        SpannableStringBuilder sb = new SpannableStringBuilder();
        String descriptionText = getString(R.string.coupons_earning_description);

        sb.append(descriptionText);

        String earnWholeText = getString(R.string.coupons_earning_desc_earn_whole);
        String printNowText = getString(R.string.print_now);
        String earnText = getString(R.string.coupons_earning_desc_earn);
        // indexOf finds only the first occurrence. If the description contains a phrase twice,
        // only the first copy is styled.
        int earnWholeStartIndex = sb.toString().indexOf(earnWholeText);
        int earnTextStartIndex = sb.toString().indexOf(earnText);
        int printNowTextStartIndex = sb.toString().indexOf(printNowText);

        // The builder holds only the description, so 0 to descriptionText.length() covers the
        // whole text.
        sb.setSpan(new CustomTypefaceSpan("sans-serif", typeface), 0,
                descriptionText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireActivity(), R.color.green)),
                earnTextStartIndex, earnTextStartIndex + earnText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireActivity(), R.color.green)),
                printNowTextStartIndex, printNowTextStartIndex + printNowText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The earn text ends up with three overlapping spans (green, bold, 1.5x), and all of them
        // apply together. For example, earn text at index 10 with length 4 gets all three spans
        // over 10 to 14.
        sb.setSpan(new StyleSpan(Typeface.BOLD), earnTextStartIndex,
                earnTextStartIndex + earnText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new StyleSpan(Typeface.BOLD), printNowTextStartIndex,
                printNowTextStartIndex + printNowText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new RelativeSizeSpan(1.5f), earnWholeStartIndex,
                earnWholeStartIndex + earnWholeText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new RelativeSizeSpan(1.5f), earnTextStartIndex,
                earnTextStartIndex + earnText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        tvEarningDescription.setText(sb);

        // The coupons description keeps its text from the layout and only takes the asset font.
        tvCouponsDescription.setTypeface(typeface);
    }

    @Override
    public void onPostInit() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static CouponsFragment newInstance(Bundle extras) {
        CouponsFragment fragment = new CouponsFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @OnClick(R.id.btn_print_now)
    public void printNow() {
        // The token is read at click time, so a retry after renewal uses the new value. It is
        // appended as-is, without URL encoding, and followed by '&'.
        String token = ViewModelRegistry.get(AccountStore.class).getAccessToken();
        String url = URLS.PRINT_URL + token + "&";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        // ACTION_VIEW relies on some installed app handling the URI; startActivity throws
        // ActivityNotFoundException if none does.
        startActivity(i);
    }

    @Subscribe
    public void onErrorEvent(ErrorEvent event) {
        hideProgress();
    }

    @Subscribe
    public void onRenewTokenEvent(RenewTokenEvent event) {
        String accessToken = ViewModelRegistry.get(AccountStore.class).getAccessToken();
        // AccountStore's user id is passed to renewToken as the user token, after the channel
        // index and activity and before the access token.
        String userToken = ViewModelRegistry.get(AccountStore.class).getUserId();
        FragmentActivity activity = getActivity();
        // getActivity is null when the fragment is detached, and in that case no renewal is
        // requested.
        if (activity != null) {
            ProviderModule.provideSecondaryService().renewToken(getChannelIndex(), activity, userToken, accessToken);
        }
    }

    @Subscribe
    public void onRenewTokenReceivedEvent(RenewTokenReceivedEvent event) {
        // The visibility check keeps a hidden coupons fragment from opening the print URL when a
        // renewal finishes.
        if (getUserVisibleHint()) {
            printNow();
        }
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    /**
     * This is the channel index passed to renewToken.
     */
    @Override
    public int getChannelIndex() {
        return 48;
    }
}

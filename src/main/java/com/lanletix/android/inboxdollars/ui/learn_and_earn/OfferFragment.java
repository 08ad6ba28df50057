/*
 * Shows the follow-up offer attached to a Learn and Earn answer: its title, description, optional
 * image, button text and a progress header built from the answer. The answer is kept in a static
 * field that newInstance overwrites, so it is shared by every instance. initViews consults the
 * fragment arguments only when that field is null. The earn button opens the offer URL in a
 * WebViewFragment through the bus navigator. The see-results link swaps this fragment for
 * PollResultsFragment inside the host LearnAndEarnActivity.
 */
package com.lanletix.android.inboxdollars.ui.learn_and_earn;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.models.LearnAndEarnQuestionAnswer;
import com.lanletix.android.inboxdollars.models.LearnAndEarnQuestionFollowup;
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;

import unnamed.BaseFragment;
import unnamed.BusProvider;
import unnamed.LearnAndEarnFormatter;
import unnamed.PicassoLoader;
import unnamed.AccountStore;
import unnamed.ViewModelRegistry;

public class OfferFragment extends BaseFragment {

    public static final String TAG = OfferFragment.class.getSimpleName();

    /**
     * Static, so the most recent newInstance call sets the answer that every instance shows.
     */
    public static LearnAndEarnQuestionAnswer answer;
    public String session;
    public LearnAndEarnQuestionFollowup followup;

    @Bind(R.id.divider)
    View mDivider;

    @Bind(R.id.tv_le_question_header)
    TextView mQuestionHeader;

    @Bind(R.id.tv_coupons_description)
    TextView mTvDescription;

    @Bind(R.id.tv_title_offer)
    TextView mTvTitle;

    @Bind(R.id.iv_offer)
    ImageView mIvOffer;

    @Bind(R.id.btn_earn)
    Button mBtnEarn;

    /**
     * argumentsIn must not be null, because it is read right after being attached.
     */
    public static OfferFragment newInstance(Bundle argumentsIn) {
        OfferFragment offerFragment = new OfferFragment();
        offerFragment.setArguments(argumentsIn);
        answer = argumentsIn.getParcelable("parcelable_question_answer");
        return offerFragment;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_le_offer;
    }

    @Override
    public int getAppChannelIndex() {
        // The same index is also written into the web view extras in seeOffer.
        return 41;
    }

    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void initViews() {
        session = ViewModelRegistry.get(AccountStore.class).getSession();
        mQuestionHeader.setVisibility(View.VISIBLE);
        mDivider.setVisibility(View.VISIBLE);


        // The static value wins whenever it is set; the arguments are read only when it is null.
        if (answer == null && getArguments() != null) {
            answer = getArguments().getParcelable("parcelable_question_answer");
        }
        // answer must be non-null here. followup must be non-null too, since its title and
        // description are read before the image check below.
        followup = answer.getFollowup();
        mTvTitle.setText(followup.getTitle());
        mTvDescription.setText(followup.getDescription());

        // The image is loaded only when a non-empty URL exists; otherwise the image view keeps its
        // layout content.
        if (followup != null && !TextUtils.isEmpty(followup.getImageUrl())) {
            PicassoLoader.loadSimple(mIvOffer, followup.getImageUrl());
        }

        mBtnEarn.setText(followup.getButtonText());

        // This replaces any header text with the gained-progress text built from the answer.
        updateQuestionHeader();

        onViewsInitialized();
    }

    @Override
    public void refreshData() {

    }

    @Override
    public boolean onMenuItemClicked(MenuItem item) {
        return false;
    }

    //region Utils


    public void updateQuestionHeader() {
        String gainedProgressText= LearnAndEarnFormatter.getGainedProgressText(getActivity(),answer);
        mQuestionHeader.setText(gainedProgressText);
    }

    @OnClick(R.id.tv_see_results)
    public void navigateToStats() {
        // This skips navigation when the fragment is detached. The cast assumes the host is
        // LearnAndEarnActivity. Null arguments are passed because the results screen reads its ids
        // from preferences.
        if (getActivity() != null) {
            ((LearnAndEarnActivity) getActivity()).replaceFragment(PollResultsFragment.newInstance(null), true);
        }

    }
    //endregion

    //region UI Listeners

    @OnClick(R.id.btn_earn)
    public void seeOffer() {

        ((LearnAndEarnActivity)getActivity()).dismissActivity();

        // The keys below are the extras WebViewFragment receives. followup was set in initViews,
        // so this handler relies on initViews having run.
        Bundle extras = new Bundle();
        extras.putString("url", followup.getUrl());
        extras.putString("title_for_action_bar", followup.getTitle());
        extras.putInt("app_channel_index",getAppChannelIndex());
         BusProvider.getNavigator().showFragment(WebViewFragment.newInstance(extras), true, true, true);
        ((LearnAndEarnActivity)getActivity()).dismissActivity();

    }


    //endregion


    @Override
    public String getScreenName() {
        return null;
    }
    @Override
    public String getToolbarTitle() {
        return null;
    }

    public String getToolbarSubtitle() {
        return null;
    }
}

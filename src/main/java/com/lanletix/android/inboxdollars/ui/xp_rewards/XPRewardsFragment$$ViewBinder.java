/*
 * Connects the rewards screen's layout to XPRewardsFragment by finding each required view in the
 * inflated source, casting it to the field's type and storing it on the fragment, and it wires
 * three click handlers. bind has to run after the layout exists and before the fragment reads any
 * of these fields. unbind later sets the same fields back to null, so fragment code that can run
 * after unbind must check them for null, as the fragment's own guards do.
 */
package com.lanletix.android.inboxdollars.ui.xp_rewards;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

/**
 * The type parameter is the fragment, so bind and unbind can write its package-private view fields
 * directly; that access works only because this class sits in the same package.
 */
public class XPRewardsFragment$$ViewBinder<T extends com.lanletix.android.inboxdollars.ui.xp_rewards.XPRewardsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is not in the
    // layout, so every view looked up here must exist; plain View fields take the result without a
    // cast.
    view = finder.findRequiredView(source, R.id.grp_first_reward, "field 'grpFirstReward'");
    target.grpFirstReward = view;
    view = finder.findRequiredView(source, R.id.grp_second_reward, "field 'grpSecondReward'");
    target.grpSecondReward = view;
    view = finder.findRequiredView(source, R.id.grp_third_reward, "field 'grpThirdReward'");
    target.grpThirdReward = view;
    view = finder.findRequiredView(source, R.id.grp_scratch, "field 'grpScratch'");
    // Each cast assumes the layout declares a compatible widget at this id; a mismatched type
    // throws ClassCastException while bind runs.
    target.grpScratch = (ViewGroup) view;
    view = finder.findRequiredView(source, R.id.grp_card, "field 'grpCard'");
    target.grpCard = view;
    view = finder.findRequiredView(source, R.id.txt_prize_amount, "field 'txtPrizeAmount'");
    target.txtPrizeAmount = (TextView) view;
    view = finder.findRequiredView(source, R.id.grp_prize, "field 'grpPrize'");
    target.grpPrize = view;
    view = finder.findRequiredView(source, R.id.ll_social_share, "field 'llSocialShare'");
    target.llSocialShare = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_share_facebook, "field 'llShareFacebook' and method 'onFacebookShareClicked'");
    target.llShareFacebook = (LinearLayout) view;
    // The debouncing listener ignores a repeat click that arrives before the previous click has
    // been handled, so a quick double tap opens only one share dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFacebookShareClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share_twitter, "field 'llShareTwitter' and method 'onTwitterShareClicked'");
    target.llShareTwitter = (LinearLayout) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTwitterShareClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_scratch_values, "field 'grpValues'");
    target.grpValues = view;
    view = finder.findRequiredView(source, R.id.tv_winners_banner, "field 'tvWinnersBanner'");
    target.tvWinnersBanner = (RobotoTextView) view;
    view = finder.findRequiredView(source, R.id.ribbon_refer_friends, "field 'ribbonReferFriends'");
    target.ribbonReferFriends = view;
    view = finder.findRequiredView(source, R.id.tv_free_games_perc, "field 'tvFreeGamesPerc'");
    target.tvFreeGamesPerc = (RobotoTextView) view;
    view = finder.findRequiredView(source, R.id.tv_free_games, "field 'tvFreeGames'");
    target.tvFreeGames = (RobotoTextView) view;
    view = finder.findRequiredView(source, R.id.tv_play_games, "field 'tvPlayGames'");
    target.tvPlayGames = (RobotoTextView) view;
    view = finder.findRequiredView(source, R.id.card_one, "field 'cardOne'");
    target.cardOne = (TextView) view;
    view = finder.findRequiredView(source, R.id.card_two, "field 'cardTwo'");
    target.cardTwo = (TextView) view;
    view = finder.findRequiredView(source, R.id.card_three, "field 'cardThree'");
    target.cardThree = (TextView) view;
    view = finder.findRequiredView(source, R.id.card_four, "field 'cardFour'");
    target.cardFour = (TextView) view;
    view = finder.findRequiredView(source, R.id.card_five, "field 'cardFive'");
    target.cardFive = (TextView) view;
    view = finder.findRequiredView(source, R.id.card_six, "field 'cardSix'");
    target.cardSix = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_card_prompt, "field 'txtCardPrompt'");
    target.txtCardPrompt = (TextView) view;
    view = finder.findRequiredView(source, R.id.grp_scroll, "field 'grpScroll'");
    target.grpScroll = (HorizontalScrollView) view;
    // left and right are spacer views; startWinnersScroll later sets their widths to the scroll
    // view's width.
    view = finder.findRequiredView(source, R.id.left, "field 'left'");
    target.left = view;
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = view;
    // Only a click handler is bound for this id and no field holds the button, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_earn_more, "method 'onEarnMoreClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEarnMoreClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind assigned, in the same order, so the fragment keeps no view
    // references after unbinding; the click listeners set in bind stay on the views themselves.
    target.grpFirstReward = null;
    target.grpSecondReward = null;
    target.grpThirdReward = null;
    target.grpScratch = null;
    target.grpCard = null;
    target.txtPrizeAmount = null;
    target.grpPrize = null;
    target.llSocialShare = null;
    target.llShareFacebook = null;
    target.llShareTwitter = null;
    target.grpValues = null;
    target.tvWinnersBanner = null;
    target.ribbonReferFriends = null;
    target.tvFreeGamesPerc = null;
    target.tvFreeGames = null;
    target.tvPlayGames = null;
    target.cardOne = null;
    target.cardTwo = null;
    target.cardThree = null;
    target.cardFour = null;
    target.cardFive = null;
    target.cardSix = null;
    target.txtCardPrompt = null;
    target.grpScroll = null;
    target.left = null;
    target.right = null;
  }
}

/*
 * Connects ReferFriendFragment's thirteen view fields to their ids in the fragment's layout and
 * sends taps on the calculator text to onCalculatorClicked. bind finds each required view, casts
 * it to the field's declared type and assigns it. unbind sets the same thirteen fields back to
 * null.
 */
package com.lanletix.android.inboxdollars.ui.refer;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

public class ReferFriendFragment$$ViewBinder<T extends ReferFriendFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw with the quoted description, so the layout must
    // contain every id bound here.
    view = finder.findRequiredView(source, R.id.sw_refer_friends, "field 'content'");
    // castView casts to the field's type, so sw_refer_friends must be a ScrollView and
    // refer_friends a ReferFriendsView in the layout.
    target.content = finder.castView(view, R.id.sw_refer_friends, "field 'content'");
    view = finder.findRequiredView(source, R.id.tv_refer_friends_unavailable, "field 'txtReferFriendsUnavailable'");
    target.txtReferFriendsUnavailable = finder.castView(view, R.id.tv_refer_friends_unavailable, "field 'txtReferFriendsUnavailable'");
    view = finder.findRequiredView(source, R.id.referrals, "field 'referrals'");
    // Bound as a RecyclerView, which the fragment gives a layout manager, adapter and divider in
    // initViews.
    target.referrals = finder.castView(view, R.id.referrals, "field 'referrals'");
    view = finder.findRequiredView(source, R.id.refer_friends, "field 'referFriends'");
    target.referFriends = finder.castView(view, R.id.refer_friends, "field 'referFriends'");
    view = finder.findRequiredView(source, R.id.txt_earnings, "field 'txtEarnings'");
    target.txtEarnings = finder.castView(view, R.id.txt_earnings, "field 'txtEarnings'");
    view = finder.findRequiredView(source, R.id.txt_referral_bonus, "field 'txtReferralBonus'");
    target.txtReferralBonus = finder.castView(view, R.id.txt_referral_bonus, "field 'txtReferralBonus'");
    view = finder.findRequiredView(source, R.id.txt_referral_cap, "field 'txtReferralCap'");
    target.txtReferralCap = finder.castView(view, R.id.txt_referral_cap, "field 'txtReferralCap'");
    view = finder.findRequiredView(source, R.id.txt_referrals_title, "field 'txtReferralTitle'");
    target.txtReferralTitle = finder.castView(view, R.id.txt_referrals_title, "field 'txtReferralTitle'");
    view = finder.findRequiredView(source, R.id.txt_share_percent, "field 'txtSharePercent'");
    target.txtSharePercent = finder.castView(view, R.id.txt_share_percent, "field 'txtSharePercent'");
    view = finder.findRequiredView(source, R.id.txt_percent, "field 'txtPercent'");
    target.txtPercent = finder.castView(view, R.id.txt_percent, "field 'txtPercent'");
    view = finder.findRequiredView(source, R.id.txt_share_highlight, "field 'txtShareHighlight'");
    target.txtShareHighlight = finder.castView(view, R.id.txt_share_highlight, "field 'txtShareHighlight'");
    view = finder.findRequiredView(source, R.id.txt_share_description, "field 'txtShareDescription'");
    target.txtShareDescription = finder.castView(view, R.id.txt_share_description, "field 'txtShareDescription'");
    // The calculator view is both a field and a click target, so one lookup feeds both the cast
    // and the listener.
    view = finder.findRequiredView(source, R.id.txt_calculator, "field 'txtCalculator' and method 'onCalculatorClicked'");
    target.txtCalculator = finder.castView(view, R.id.txt_calculator, "field 'txtCalculator'");
    // Debouncing ignores taps repeated before the main thread resets the listener, so a double tap
    // opens the calculator once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onCalculatorClicked();
      }
    });
  }

  /**
   * Clears the fields only; the click listener set on txt_calculator stays on that view.
   */
  @Override public void unbind(T target) {
    target.content = null;
    target.txtReferFriendsUnavailable = null;
    target.referrals = null;
    target.referFriends = null;
    target.txtEarnings = null;
    target.txtReferralBonus = null;
    target.txtReferralCap = null;
    target.txtReferralTitle = null;
    target.txtSharePercent = null;
    target.txtPercent = null;
    target.txtShareHighlight = null;
    target.txtShareDescription = null;
    target.txtCalculator = null;
  }
}

/*
 * Binds the referral promotion dialog's views to its fragment. The bonus TextView goes into
 * txtReferralBonus, the close icon calls closePopUp, and the refer-now button calls
 * gotoReferFriends, each through a debouncing click listener. unbind clears only txtReferralBonus,
 * because the listeners set no fragment fields.
 */
package com.lanletix.android.inboxdollars.ui.refer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

public class ReferFriendsPromotionFragment$$ViewBinder<T extends ReferFriendsPromotionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if this id is missing from the inflated custom view.
    view = finder.findRequiredView(source, R.id.txt_referral_bonus, "field 'txtReferralBonus'");
    target.txtReferralBonus = finder.castView(view, R.id.txt_referral_bonus, "field 'txtReferralBonus'");
    view = finder.findRequiredView(source, R.id.iv_le_close, "method 'closePopUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closePopUp();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_refer_now, "method 'gotoReferFriends'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoReferFriends();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.txtReferralBonus = null;
  }
}

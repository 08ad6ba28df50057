/*
 * Attaches every view a referral row needs to a ReferralViewHolder. It binds six single fields,
 * click handlers on the bonus icon and the toggle button, and the detailViews list of the six
 * detail label and value views. The holder's constructor reads detailViews right after its super
 * call, so this bind must have run by then. unbind clears every field it set.
 */
package com.lanletix.android.inboxdollars.adapters.base.creators;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

/**
 * Implements the binder directly, with no base binder, because the holder extends ClickableViewHolder.
 */
public class ReferralVHCreator$ReferralViewHolder$$ViewBinder<T extends ReferralVHCreator.ReferralViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the row lacks this id, so list_item_referral must contain every
    // id looked up here.
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.iv_bonus_complete, "field 'ivBonusComplete' and method 'onBonusCompleteClicked'");
    target.ivBonusComplete = finder.castView(view, R.id.iv_bonus_complete, "field 'ivBonusComplete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v
      ) {
        target.onBonusCompleteClicked(v);
      }
    });
    // The friend earnings value is looked up here and again for detailViews; both lookups return
    // the same view, so the field and the list share it.
    view = finder.findRequiredView(source, R.id.txt_value_friend_earnings, "field 'txtValueFriendEarnings'");
    target.txtValueFriendEarnings = finder.castView(view, R.id.txt_value_friend_earnings, "field 'txtValueFriendEarnings'");
    view = finder.findRequiredView(source, R.id.txt_label_your_share, "field 'txtLabelYourShare'");
    target.txtLabelYourShare = finder.castView(view, R.id.txt_label_your_share, "field 'txtLabelYourShare'");
    view = finder.findRequiredView(source, R.id.txt_value_your_share, "field 'txtValueYourShare'");
    target.txtValueYourShare = finder.castView(view, R.id.txt_value_your_share, "field 'txtValueYourShare'");
    view = finder.findRequiredView(source, R.id.txt_value_last_visit, "field 'txtValueLastVisit'");
    target.txtValueLastVisit = finder.castView(view, R.id.txt_value_last_visit, "field 'txtValueLastVisit'");
    view = finder.findRequiredView(source, R.id.btn_toggle, "field 'btnToggle' and method 'onToggleClicked'");
    target.btnToggle = finder.castView(view, R.id.btn_toggle, "field 'btnToggle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v
      ) {
        // The toggle handler takes no argument, so the clicked view is not passed on.
        target.onToggleClicked();
      }
    });
    // The order of this list matters: the holder checks only its first element, the friend
    // earnings label, to decide whether the row is expanded.
    target.detailViews = finder.listOf(
        finder.findRequiredView(source, R.id.txt_label_friend_earnings, "field 'detailViews'"),
        finder.findRequiredView(source, R.id.txt_value_friend_earnings, "field 'detailViews'"),
        finder.findRequiredView(source, R.id.txt_label_last_visit, "field 'detailViews'"),
        finder.findRequiredView(source, R.id.txt_value_last_visit, "field 'detailViews'"),
        finder.findRequiredView(source, R.id.txt_label_your_share, "field 'detailViews'"),
        finder.findRequiredView(source, R.id.txt_value_your_share, "field 'detailViews'")
    );
  }

  /**
   * Clears the eight bound fields. expandableViews is filled in the holder's constructor, is not a
   * bound field, and keeps its views.
   */
  @Override public void unbind(T target) {
    target.txtName = null;
    target.ivBonusComplete = null;
    target.txtValueFriendEarnings = null;
    target.txtLabelYourShare = null;
    target.txtValueYourShare = null;
    target.txtValueLastVisit = null;
    target.btnToggle = null;
    target.detailViews = null;
  }
}

/*
 * Binds the inbox screen's views from a source view: the tab strip, the email list, the activation
 * banner, the empty-state view, the two promo text views and the ribbon overlay. Each lookup fails
 * with the quoted field description if its id is missing. Typed fields are cast to their declared
 * types. unbind nulls all seven fields so the views can be released with the layout.
 */
package com.lanletix.android.inboxdollars.ui.paidemail;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public class PaidEmailFragment$$ViewBinder<T extends PaidEmailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.sliding_tabs, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.emails_list, "field 'mEmailsList'");
    target.mEmailsList = finder.castView(view, R.id.emails_list, "field 'mEmailsList'");
    view = finder.findRequiredView(source, R.id.view_activation, "field 'mMemberStatusLayout'");
    target.mMemberStatusLayout = finder.castView(view, R.id.view_activation, "field 'mMemberStatusLayout'");
    // errorView and ribbonOverlay are declared as plain View, so they need no cast.
    view = finder.findRequiredView(source, R.id.empty, "field 'errorView'");
    target.errorView = view;
    view = finder.findRequiredView(source, R.id.tv_confirm_email, "field 'tvConfirmEmail'");
    target.tvConfirmEmail = finder.castView(view, R.id.tv_confirm_email, "field 'tvConfirmEmail'");
    view = finder.findRequiredView(source, R.id.tv_earn, "field 'tvEarn'");
    target.tvEarn = finder.castView(view, R.id.tv_earn, "field 'tvEarn'");
    view = finder.findRequiredView(source, R.id.ribbon_overlay, "field 'ribbonOverlay'");
    target.ribbonOverlay = view;
  }

  @Override
  public void unbind(T target) {
    target.mTabLayout = null;
    target.mEmailsList = null;
    target.mMemberStatusLayout = null;
    target.errorView = null;
    target.tvConfirmEmail = null;
    target.tvEarn = null;
    target.ribbonOverlay = null;
  }
}

/*
 * Wires PaidEmailInfoFragment's views for ButterKnife. bind looks up the three text views by id,
 * stores them in the fragment's fields and hooks the back-to-list button to onBackToListClicked.
 * unbind clears only the three fields.
 */
package com.lanletix.android.inboxdollars.ui.paidemail;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

public class PaidEmailInfoFragment$$ViewBinder<T extends com.lanletix.android.inboxdollars.ui.paidemail.PaidEmailInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view is not a TextView; the quoted text names the field in that message.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = (TextView) finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txt_look_for_email, "field 'txtLookForEmail'");
    target.txtLookForEmail = (TextView) finder.castView(view, R.id.txt_look_for_email, "field 'txtLookForEmail'");
    view = finder.findRequiredView(source, R.id.txt_confirm_email, "field 'txtConfirmEmail'");
    target.txtConfirmEmail = (TextView) finder.castView(view, R.id.txt_confirm_email, "field 'txtConfirmEmail'");
    view = finder.findRequiredView(source, R.id.btn_back_to_list, "method 'onBackToListClicked'");
    // DebouncingOnClickListener drops clicks that arrive before the main thread's next pass, so a
    // double tap calls onBackToListClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackToListClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.txtTitle = null;
    target.txtLookForEmail = null;
    target.txtConfirmEmail = null;
  }
}

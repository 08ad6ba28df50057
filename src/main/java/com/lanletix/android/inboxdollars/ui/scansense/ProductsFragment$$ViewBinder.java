/*
 * Binds the fragment's view fields to their layout ids and connects the scan-more, cancel and
 * try-again buttons to the fragment's handler methods; unbind releases the field references.
 */
package com.lanletix.android.inboxdollars.ui.scansense;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

public class ProductsFragment$$ViewBinder<T extends com.lanletix.android.inboxdollars.ui.scansense.ProductsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the inflated layout, so every id bound
    // here must exist in it.
    view = finder.findRequiredView(source, R.id.iv_location_logo, "field 'locationLogo'");
    target.locationLogo = finder.castView(view, R.id.iv_location_logo, "field 'locationLogo'");
    view = finder.findRequiredView(source, R.id.tv_award, "field 'textAward'");
    target.textAward = finder.castView(view, R.id.tv_award, "field 'textAward'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.grp_message_success, "field 'grpSuccess'");
    // The group fields are typed as View, so no cast is needed.
    target.grpSuccess = view;
    view = finder.findRequiredView(source, R.id.grp_message_failure, "field 'grpFailure'");
    target.grpFailure = view;
    view = finder.findRequiredView(source, R.id.tv_earned, "field 'textEarned'");
    target.textEarned = finder.castView(view, R.id.tv_earned, "field 'textEarned'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = view;
    view = finder.findRequiredView(source, R.id.txt_empty, "field 'empty'");
    target.empty = view;
    // The button views are not stored in fields; only their click listeners are set.
    view = finder.findRequiredView(source, R.id.btn_scan_more, "method 'onScanMoreClicked'");
    // DebouncingOnClickListener drops clicks that arrive right after one is handled, so a double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onScanMoreClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onCancelClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_try_again, "method 'onTryAgainClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onTryAgainClicked();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the buttons and still refer to the
   * target.
   */
  @Override public void unbind(T target) {
    target.locationLogo = null;
    target.textAward = null;
    target.list = null;
    target.grpSuccess = null;
    target.grpFailure = null;
    target.textEarned = null;
    target.progress = null;
    target.empty = null;
  }
}

/*
 * Wires the fragment's RecyclerView and its two total-earnings text views from the layout by id,
 * and nulls them on unbind.
 */
package com.lanletix.android.inboxdollars.ui.earnings;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;

public class BalanceCategoryDetailsFragment$$ViewBinder<T extends BalanceCategoryDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the field if the id is absent, and castView fails
    // likewise for a view of another type, so the layout must keep these ids and view types.
    view = (View) finder.findRequiredView(source, R.id.lv_category_list, "field 'mDetailsList'");
    target.mDetailsList = (RecyclerView) finder.castView(view, R.id.lv_category_list, "field 'mDetailsList'");
    view = (View) finder.findRequiredView(source, R.id.balance_detail_txt_header, "field 'txtTotalTitle'");
    target.txtTotalTitle = (TextView) finder.castView(view, R.id.balance_detail_txt_header, "field 'txtTotalTitle'");
    view = (View) finder.findRequiredView(source, R.id.balance_detail_txt_total_amount, "field 'txtTotalAmount'");
    target.txtTotalAmount = (TextView) finder.castView(view, R.id.balance_detail_txt_total_amount, "field 'txtTotalAmount'");
  }

  @Override
  public void unbind(T target) {
    // Cleared so the fragment no longer holds views from a destroyed layout.
    target.mDetailsList = null;
    target.txtTotalTitle = null;
    target.txtTotalAmount = null;
  }
}

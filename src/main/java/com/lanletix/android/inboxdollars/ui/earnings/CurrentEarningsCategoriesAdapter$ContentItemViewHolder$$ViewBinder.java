/*
 * Copies four views out of a category row into a CurrentEarningsCategoriesAdapter row holder on
 * bind, and clears them again on unbind.
 */
package com.lanletix.android.inboxdollars.ui.earnings;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public class CurrentEarningsCategoriesAdapter$ContentItemViewHolder$$ViewBinder<T extends CurrentEarningsCategoriesAdapter.ContentItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws, naming the quoted field, if the id is missing from source.
   * castView throws if the view is not the field's type. So a layout must hold all four ids to
   * bind.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_category, "field 'tvCategory'");
    target.tvCategory = finder.castView(view, R.id.tv_category, "field 'tvCategory'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.img_arrow, "field 'imgArrow'");
    target.imgArrow = finder.castView(view, R.id.img_arrow, "field 'imgArrow'");
    view = finder.findRequiredView(source, R.id.category_color, "field 'categoryColor'");
    // No cast is needed here because categoryColor is declared as a plain View.
    target.categoryColor = view;
  }

  /**
   * Nulling the fields lets the holder drop its references to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvCategory = null;
    target.tvMoney = null;
    target.imgArrow = null;
    target.categoryColor = null;
  }
}

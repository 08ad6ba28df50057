/*
 * Connects a category row's four views to its holder: bind finds the thumbnail, the name text, the
 * row layout and the watch button in the inflated row and assigns them. Debounced clicks on the
 * row call onCategorySelected, and those on the button call onWatchClicked. unbind nulls all four
 * fields.
 */
package com.lanletix.android.inboxdollars.tv.adapters;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

public class TvCategoriesAdapter$CategoriesViewHolder$$ViewBinder<T extends TvCategoriesAdapter.CategoriesViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.ivCategoryImage = finder.castView((View) finder.findRequiredView(source, R.id.iv_category_thumbnail, "field 'ivCategoryImage'"), R.id.iv_category_thumbnail, "field 'ivCategoryImage'");
    target.tvCategoryName = finder.castView((View) finder.findRequiredView(source, R.id.tv_category_name, "field 'tvCategoryName'"), R.id.tv_category_name, "field 'tvCategoryName'");
    View view;
    // The looked-up view is both stored in rlCategories and given the click listener, so the field
    // and the handler refer to the same view. The variable is then reused for the button.
    view = (View) finder.findRequiredView(source, R.id.rl_categories, "field 'rlCategories' and method 'onCategorySelected'");
    target.rlCategories = finder.castView(view, R.id.rl_categories, "field 'rlCategories'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategorySelected();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_category_watch, "field 'btnWatch' and method 'onWatchClicked'");
    target.btnWatch = finder.castView(view, R.id.btn_category_watch, "field 'btnWatch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWatchClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.ivCategoryImage = null;
    target.tvCategoryName = null;
    target.rlCategories = null;
    target.btnWatch = null;
  }
}

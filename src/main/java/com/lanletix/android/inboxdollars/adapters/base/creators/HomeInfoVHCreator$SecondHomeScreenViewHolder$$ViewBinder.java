/*
 * Attaches the views of a home-list row to the fields of a SecondHomeScreenViewHolder, and routes
 * taps on the row container to its onRowClicked method. bind() looks up each view by id and stores
 * it on the holder. unbind() sets those fields back to null.
 */
package com.lanletix.android.inboxdollars.adapters.base.creators;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

public class HomeInfoVHCreator$SecondHomeScreenViewHolder$$ViewBinder<T extends HomeInfoVHCreator.SecondHomeScreenViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the row layout, so every id here must exist
    // in the inflated layout. The quoted description names the field in that error message.
    view = finder.findRequiredView(source, R.id.tv_title_apps, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title_apps, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_earn_apps, "field 'btnEarn'");
    target.btnEarn = finder.castView(view, R.id.tv_earn_apps, "field 'btnEarn'");
    view = finder.findRequiredView(source, R.id.img_featured, "field 'imgFeatured'");
    target.imgFeatured = finder.castView(view, R.id.img_featured, "field 'imgFeatured'");
    view = finder.findRequiredView(source, R.id.iv_thumb_apps, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_thumb_apps, "field 'ivIcon'");
    // A single lookup serves both the rowItem field and the click listener. The debouncing
    // listener drops taps that come in too quickly after the previous one.
    view = finder.findRequiredView(source, R.id.rl_list_row, "field 'rowItem' and method 'onRowClicked'");
    target.rowItem = finder.castView(view, R.id.rl_list_row, "field 'rowItem'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onRowClicked(clickedView);
        }
      });
  }

  /**
   * Only the field references are cleared here. The click listener stays attached to the row view.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.btnEarn = null;
    target.imgFeatured = null;
    target.ivIcon = null;
    target.rowItem = null;
  }
}

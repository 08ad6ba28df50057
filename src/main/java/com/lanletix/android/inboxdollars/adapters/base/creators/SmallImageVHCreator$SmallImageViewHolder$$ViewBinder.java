/*
 * Wires up the small-image row holder, which shows two items. bind finds eight views by id and
 * stores them in the holder's fields. It attaches click listeners so that the first image and the
 * first earn button both call onFirstItemClick, while the second image and second earn button call
 * onSecondItemClick. The group and offset views get field references only, with no listener.
 * unbind sets all eight fields back to null.
 */
package com.lanletix.android.inboxdollars.adapters.base.creators;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

public class SmallImageVHCreator$SmallImageViewHolder$$ViewBinder<T extends SmallImageVHCreator.SmallImageViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_first_image, "field 'ivFirstImage' and method 'onFirstItemClick'");
    target.ivFirstImage = finder.castView(view, R.id.iv_first_image, "field 'ivFirstImage'");
    // DebouncingOnClickListener drops further clicks until its re-enable, posted on the view, has
    // run, so a quick double tap starts the item action only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onFirstItemClick();
      }
    });
    // findRequiredView throws if the id is absent, so list_item_home_image_small must contain each
    // of these ids even when the second item is hidden.
    view = finder.findRequiredView(source, R.id.btn_first_earn, "field 'tvFirstEarn' and method 'onFirstItemClick'");
    target.tvFirstEarn = finder.castView(view, R.id.btn_first_earn, "field 'tvFirstEarn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onFirstItemClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_second_image, "field 'ivSecondImage' and method 'onSecondItemClick'");
    target.ivSecondImage = finder.castView(view, R.id.iv_second_image, "field 'ivSecondImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSecondItemClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_second_earn, "field 'tvSecondEarn' and method 'onSecondItemClick'");
    target.tvSecondEarn = finder.castView(view, R.id.btn_second_earn, "field 'tvSecondEarn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSecondItemClick();
      }
    });
    // These four fields are plain View, so no castView step is needed.
    view = finder.findRequiredView(source, R.id.grp_first_item, "field 'grpFirstImage'");
    target.grpFirstImage = view;
    view = finder.findRequiredView(source, R.id.grp_second_item, "field 'grpSecondImage'");
    target.grpSecondImage = view;
    view = finder.findRequiredView(source, R.id.left_offset, "field 'leftOffset'");
    target.leftOffset = view;
    view = finder.findRequiredView(source, R.id.right_offset, "field 'rightOffset'");
    target.rightOffset = view;
  }

  @Override public void unbind(T target) {
    target.ivFirstImage = null;
    target.tvFirstEarn = null;
    target.ivSecondImage = null;
    target.tvSecondEarn = null;
    target.grpFirstImage = null;
    target.grpSecondImage = null;
    target.leftOffset = null;
    target.rightOffset = null;
  }
}

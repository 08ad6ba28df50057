/*
 * Attaches the image and earn-button views of a large home image row to a LargeImageViewHolder.
 * Taps on either view are routed to the holder's single onClick method, and unbind() clears both
 * fields.
 */
package com.lanletix.android.inboxdollars.adapters.base.creators;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

public class LargeImageVHCreator$LargeImageViewHolder$$ViewBinder<T extends LargeImageVHCreator.LargeImageViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The image view is stored on the holder, and it also gets a debounced listener that calls
    // onClick. The lookup throws if the layout has no such id.
    view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onClick'");
    target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick();
        }
      });
    // The earn button calls the same onClick as the image, so both views lead to the same action.
    view = finder.findRequiredView(source, R.id.btn_earn, "field 'tvEarn' and method 'onClick'");
    target.tvEarn = finder.castView(view, R.id.btn_earn, "field 'tvEarn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick();
        }
      });
  }

  /**
   * Only the fields are set to null. The listeners remain on the views.
   */
  @Override public void unbind(T target) {
    target.ivImage = null;
    target.tvEarn = null;
  }
}

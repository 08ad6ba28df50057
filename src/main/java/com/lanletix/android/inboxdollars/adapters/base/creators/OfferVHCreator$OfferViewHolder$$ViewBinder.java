/*
 * Attaches the offer row's extra views and click handlers to an OfferViewHolder, on top of the
 * binding the survey holder already gets. bind runs the survey binder first. It then looks up the
 * "view more" link, the description text and the earnings button in the row, keeps the first two
 * as fields, and sends clicks on the link and the button to the holder's handlers through
 * debouncing listeners. unbind clears only these two fields, after the parent clears its own.
 */
package com.lanletix.android.inboxdollars.adapters.base.creators;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

public class OfferVHCreator$OfferViewHolder$$ViewBinder<T extends OfferVHCreator.OfferViewHolder> extends SurveyVHCreator$SurveyViewHolder$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the row has no view with this id; the description string is used
    // in that error message.
    view = finder.findRequiredView(source, R.id.tv_view_more, "field 'tvViewMore' and method 'onViewMoreClicked'");
    target.tvViewMore = finder.castView(view, R.id.tv_view_more, "field 'tvViewMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v
      ) {
        target.onViewMoreClicked(v);
      }
    });
    target.tvDesc = finder.castView(finder.findRequiredView(source, R.id.tv_native_survey_descr, "field 'tvDesc'"), R.id.tv_native_survey_descr, "field 'tvDesc'");
    // A View keeps a single click listener, so if the parent binding also sets one on this button,
    // this later call replaces it and the offer handler runs instead.
    view = finder.findRequiredView(source, R.id.btn_survey_earn_amount, "method 'onEarningsClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v
      ) {
        target.onEarningsClicked(v);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvViewMore = null;
    target.tvDesc = null;
  }
}

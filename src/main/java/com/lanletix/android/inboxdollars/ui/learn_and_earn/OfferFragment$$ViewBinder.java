/*
 * Wires the views of the offer layout into OfferFragment's fields and attaches its two click
 * handlers, then clears the fields again in unbind. bind looks up each view by resource id through
 * the finder and casts it to the field's type where needed. The description string passed with
 * each lookup names the field or method and appears in the error raised when a required view is
 * absent. The earn button is both stored and given a listener, while the see-results view only
 * gets a listener.
 */
package com.lanletix.android.inboxdollars.ui.learn_and_earn;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

/**
 * Bindings for {@link OfferFragment} class.
 */
@SuppressWarnings("unchecked")
public class OfferFragment$$ViewBinder<T extends OfferFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mDivider =
                finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
        target.mQuestionHeader =
                finder.castView(finder.findRequiredView(source, R.id.tv_le_question_header, "field 'mQuestionHeader'"), R.id.tv_le_question_header, "field 'mQuestionHeader'");
        target.mTvDescription =
                finder.castView(finder.findRequiredView(source, R.id.tv_coupons_description, "field 'mTvDescription'"), R.id.tv_coupons_description, "field 'mTvDescription'");
        target.mTvTitle =
                finder.castView(finder.findRequiredView(source, R.id.tv_title_offer, "field 'mTvTitle'"), R.id.tv_title_offer, "field 'mTvTitle'");
        target.mIvOffer =
                finder.castView(finder.findRequiredView(source, R.id.iv_offer, "field 'mIvOffer'"), R.id.iv_offer, "field 'mIvOffer'");
        View view;
        // One lookup serves both the field and the click handler, which is why the description
        // names both.
        view = finder.findRequiredView(source, R.id.btn_earn, "field 'mBtnEarn' and method 'seeOffer'");
        target.mBtnEarn =
                finder.castView(view, R.id.btn_earn, "field 'mBtnEarn'");
        // The debouncing listener drops a repeat tap that comes before the previous click has been
        // handled, so seeOffer does not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.seeOffer();
            }
        });
        // No field holds this view, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tv_see_results, "method 'navigateToStats'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.navigateToStats();
            }
        });
    }

    /**
     * Only the six fields are nulled; the click listeners stay attached to their views.
     */
    public void unbind(T target) {
        target.mDivider = null;
        target.mQuestionHeader = null;
        target.mTvDescription = null;
        target.mTvTitle = null;
        target.mIvOffer = null;
        target.mBtnEarn = null;
    }
}

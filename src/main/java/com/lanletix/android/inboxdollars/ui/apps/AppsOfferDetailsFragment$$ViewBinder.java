/*
 * Binds AppsOfferDetailsFragment's public view fields to views in its layout and wires the earn
 * button to goToAppOfferUrl. bind must run before the fragment touches those fields, and unbind
 * clears all eight of them.
 */
package com.lanletix.android.inboxdollars.ui.apps;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

public class AppsOfferDetailsFragment$$ViewBinder<T extends AppsOfferDetailsFragment> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        // findRequiredView fails, with the quoted description in the error, when the id is missing
        // from the layout.
        view = finder.findRequiredView(source, R.id.btn_earn, "field 'mBtnEarn' and method 'goToAppOfferUrl'");
        target.mBtnEarn = finder.castView(view, R.id.btn_earn, "field 'mBtnEarn'");
        // DebouncingOnClickListener drops rapid repeated taps, so a double tap calls
        // goToAppOfferUrl only once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.goToAppOfferUrl();
            }
        });
        target.mTvDescription = finder.castView(finder.findRequiredView(source, R.id.tv_coupons_description, "field 'mTvDescription'"), R.id.tv_coupons_description, "field 'mTvDescription'");
        target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title_offer, "field 'mTvTitle'"), R.id.tv_title_offer, "field 'mTvTitle'");
        target.mIvOffer = finder.castView(finder.findRequiredView(source, R.id.iv_offer, "field 'mIvOffer'"), R.id.iv_offer, "field 'mIvOffer'");
        // Both section views are typed as plain View, so no cast is needed. The fragment only
        // toggles their visibility.
        target.mQualificationDetails = finder.findRequiredView(source, R.id.section_qualification_details, "field 'mQualificationDetails'");
        target.mCreditTiming = finder.findRequiredView(source, R.id.section_credit_timing, "field 'mCreditTiming'");
        target.mQualificationDetailsContent = finder.castView(finder.findRequiredView(source, R.id.tv_offer_qualification_details, "field 'mQualificationDetailsContent'"), R.id.tv_offer_qualification_details, "field 'mQualificationDetailsContent'");
        target.mCreditTimingContent = finder.castView(finder.findRequiredView(source, R.id.tv_offer_credit_timing, "field 'mCreditTimingContent'"), R.id.tv_offer_credit_timing, "field 'mCreditTimingContent'");
    }

    @Override
    public void unbind(T target)
    {
        // Clearing the fields drops references to the destroyed view hierarchy; any use of them
        // after this point gets null.
        target.mBtnEarn = null;
        target.mTvDescription = null;
        target.mTvTitle = null;
        target.mIvOffer = null;
        target.mQualificationDetails = null;
        target.mCreditTiming = null;
        target.mQualificationDetailsContent = null;
        target.mCreditTimingContent = null;
    }
}

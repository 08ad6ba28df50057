/*
 * Connects the four TextView fields of MultistepEarningDetailsFragment to views in a view
 * hierarchy, and clears them again. bind fills the fields from the source and unbind nulls them.
 */
package com.lanletix.android.inboxdollars.ui.earnings;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;

public class MultistepEarningDetailsFragment$$ViewBinder<T extends MultistepEarningDetailsFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given field description when an id is missing, so each
        // of these ids must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.tv_earning_name, "field 'earningName'");
        target.earningName = finder.castView(view, R.id.tv_earning_name, "field 'earningName'");
        view = finder.findRequiredView(source, R.id.tv_earning_amount, "field 'earningAmount'");
        target.earningAmount = finder.castView(view, R.id.tv_earning_amount, "field 'earningAmount'");
        view = finder.findRequiredView(source, R.id.tv_offer_qualification_details, "field 'qualificationDetails'");
        target.qualificationDetails = finder.castView(view, R.id.tv_offer_qualification_details, "field 'qualificationDetails'");
        view = finder.findRequiredView(source, R.id.tv_offer_credit_timing, "field 'creditTIming'");
        target.creditTIming = finder.castView(view, R.id.tv_offer_credit_timing, "field 'creditTIming'");
    }

    @Override public void unbind(T target) {
        // Nulling the fields stops the fragment from holding views after unbinding; any later use
        // of them throws NullPointerException.
        target.earningName = null;
        target.earningAmount = null;
        target.qualificationDetails = null;
        target.creditTIming = null;
    }
}

/*
 * Binds fourteen views from the scratch-card layout into ScratchInterstitial's fields and connects
 * two of them to its click handlers, returnToTvCategories and onContinueClicked. unbind clears the
 * same fourteen fields.
 */
package com.lanletix.android.inboxdollars.tv.intestitials;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

/**
 * ButterKnife view binder implementation for the scratch interstitial.
 */
public class ScratchInterstitial$$ViewBinder<T extends ScratchInterstitial> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One lookup serves both the field and the click handler, so the description names both.
        // If the id is missing, the bind fails with that text.
        View view = (View) finder.findRequiredView(source, R.id.tv_return_categories, "field 'tvReturnToCategories' and method 'returnToTvCategories'");
        target.tvReturnToCategories = (TextView) finder.castView(view, R.id.tv_return_categories, "field 'tvReturnToCategories'");
        // The listener is debounced, so presses that arrive before the first one is dispatched are
        // dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.returnToTvCategories();
            }
        });
        target.cardOne = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.card_one, "field 'cardOne'"), R.id.card_one, "field 'cardOne'");
        target.cardTwo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.card_two, "field 'cardTwo'"), R.id.card_two, "field 'cardTwo'");
        // earnings must be a RobotoTextView. A view of another type with this id makes castView
        // fail, naming the field.
        target.earnings = (RobotoTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_earnings_scratch, "field 'earnings'"), R.id.tv_earnings_scratch, "field 'earnings'");
        target.cardThree = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.card_three, "field 'cardThree'"), R.id.card_three, "field 'cardThree'");
        target.cardFour = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.card_four, "field 'cardFour'"), R.id.card_four, "field 'cardFour'");
        target.cardFive = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.card_five, "field 'cardFive'"), R.id.card_five, "field 'cardFive'");
        target.cardSix = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.card_six, "field 'cardSix'"), R.id.card_six, "field 'cardSix'");
        target.grpScratch = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.grp_scratch, "field 'grpScratch'"), R.id.grp_scratch, "field 'grpScratch'");
        target.tvContinueWatching = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_continue_watching, "field 'tvContinueWatching'"), R.id.tv_continue_watching, "field 'tvContinueWatching'");
        // grpBurst is declared as a plain View, so no cast is made and any view type with this id
        // is accepted.
        target.grpBurst = (View) finder.findRequiredView(source, R.id.grp_burst, "field 'grpBurst'");
        target.tvWinnersBanner = (RobotoTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_winners_banner, "field 'tvWinnersBanner'"), R.id.tv_winners_banner, "field 'tvWinnersBanner'");
        target.txtBurstTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_burst_title, "field 'txtBurstTitle'"), R.id.txt_burst_title, "field 'txtBurstTitle'");
        View view1;
        // Same combined lookup as the return link. onContinueClicked is package-private, and the
        // binder can call it because it sits in the same package.
        view1 = (View) finder.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onContinueClicked'");
        target.btnContinue = (TextView) finder.castView(view1, R.id.btn_continue, "field 'btnContinue'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onContinueClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // All fourteen fields are cleared; the two click listeners remain on their views.
        target.tvReturnToCategories = null;
        target.cardOne = null;
        target.cardTwo = null;
        target.earnings = null;
        target.cardThree = null;
        target.cardFour = null;
        target.cardFive = null;
        target.cardSix = null;
        target.grpScratch = null;
        target.tvContinueWatching = null;
        target.grpBurst = null;
        target.tvWinnersBanner = null;
        target.txtBurstTitle = null;
        target.btnContinue = null;
    }
}

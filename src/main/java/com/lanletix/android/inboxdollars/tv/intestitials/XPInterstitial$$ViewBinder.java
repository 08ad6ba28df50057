/*
 * Binds the views of the inflated interstitial layout to the fields of an XPInterstitial and
 * routes three clicks to its methods, matching the @Bind and @OnClick annotations on that class.
 * bind runs once per layout, when the XPInterstitial constructor calls ButterKnife.bind. unbind
 * clears the fields again when ButterKnife.unbind runs in the interstitial's cleanup.
 */
package com.lanletix.android.inboxdollars.tv.intestitials;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.ProgressView;

public class XPInterstitial$$ViewBinder<T extends XPInterstitial> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the layout lacks the id, and the quoted text names the
        // field in that error, so a removed or renamed layout id fails at bind time.
        target.txtCounter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_counter, "field 'txtCounter'"), R.id.txt_counter, "field 'txtCounter'");
        target.txtTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
        // One lookup serves both the progressView field and its click listener, which is why the
        // description names both.
        View view = (View) finder.findRequiredView(source, R.id.progress, "field 'progressView' and method 'onProgressClicked'");
        target.progressView = (ProgressView) finder.castView(view, R.id.progress, "field 'progressView'");
        // Each listener here is a debouncing one, so rapid repeat taps do not call the target
        // method twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onProgressClicked();
            }
        });
        target.txtDoubleXP = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_double_xp, "field 'txtDoubleXP'"), R.id.txt_double_xp, "field 'txtDoubleXP'");
        target.txtPromoTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_promo_time, "field 'txtPromoTime'"), R.id.txt_promo_time, "field 'txtPromoTime'");
        ((View) finder.findRequiredView(source, R.id.tv_return_categories, "method 'returnToCategories'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.returnToCategories();
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_next_video, "method 'onNextClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextClicked();
            }
        });
        // The double-XP and promo-time views are looked up again, so the list holds the same
        // objects as txtDoubleXP and txtPromoTime, plus the clock icon.
        target.promoViews = ButterKnife.Finder.listOf(new View[]{(View) finder.findRequiredView(source, R.id.iv_clock, "field 'promoViews'"), (View) finder.findRequiredView(source, R.id.txt_double_xp, "field 'promoViews'"), (View) finder.findRequiredView(source, R.id.txt_promo_time, "field 'promoViews'")});
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared; the click listeners set in bind stay on the views.
        target.txtCounter = null;
        target.txtTitle = null;
        target.progressView = null;
        target.txtDoubleXP = null;
        target.txtPromoTime = null;
        target.promoViews = null;
    }
}

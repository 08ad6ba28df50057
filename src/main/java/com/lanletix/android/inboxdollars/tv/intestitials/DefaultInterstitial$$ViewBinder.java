/*
 * Binds three views from the default interstitial's inflated layout into DefaultInterstitial's
 * fields and attaches debounced click listeners that call returnToCategories and onNextClicked.
 * unbind later clears only the three fields.
 */
package com.lanletix.android.inboxdollars.tv.intestitials;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.TvSeekBarContainer;

/**
 * ButterKnife view binder implementation for the default interstitial.
 */
public class DefaultInterstitial$$ViewBinder<T extends DefaultInterstitial> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup fails the bind when the id is missing from the layout, using the description
        // string to name the field. castView also fails if the view has another type.
        target.tvNextVideoTimer = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.next_video_timer, "field 'tvNextVideoTimer'"), R.id.next_video_timer, "field 'tvNextVideoTimer'");
        target.tvEarnings = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.earnings, "field 'tvEarnings'"), R.id.earnings, "field 'tvEarnings'");
        target.seekBarContainer = (TvSeekBarContainer) finder.castView((View) finder.findRequiredView(source, R.id.seek_bar_container, "field 'seekBarContainer'"), R.id.seek_bar_container, "field 'seekBarContainer'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_return_tv, "method 'returnToCategories'");
        // A DebouncingOnClickListener ignores further clicks until the current one has been
        // dispatched, so a quick double press calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.returnToCategories();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_next_video, "method 'onNextClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onNextClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the three view fields are cleared. The two click listeners stay on their views and
        // still hold the target.
        target.tvNextVideoTimer = null;
        target.tvEarnings = null;
        target.seekBarContainer = null;
    }
}

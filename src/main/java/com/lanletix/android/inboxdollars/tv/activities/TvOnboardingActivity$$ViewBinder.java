/*
 * Connects TvOnboardingActivity to its layout. bind finds each required view by id, casts it to
 * the field's type and assigns it, then sets a click listener on the get-started button that calls
 * goToTvCategories. unbind clears the three view fields.
 */
package com.lanletix.android.inboxdollars.tv.activities;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.longtailvideo.jwplayer.JWPlayerView;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public class TvOnboardingActivity$$ViewBinder<T extends com.lanletix.android.inboxdollars.tv.activities.TvOnboardingActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // castView checks the found view against the target type, using the id and field
        // description in the error if the type does not match.
        view = finder.castView((View) finder.findRequiredView(source, R.id.player_view, "field 'mPlayerView'"), R.id.player_view, "field 'mPlayerView'");
        target.mPlayerView = (JWPlayerView) view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.ll_firstview_interstitial, "field 'interstial'"), R.id.ll_firstview_interstitial, "field 'interstial'");
        target.interstial = (LinearLayout) view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.tv_firstview_amount, "field 'mTvAmount'"), R.id.tv_firstview_amount, "field 'mTvAmount'");
        target.mTvAmount = (RobotoTextView) view;
        view = finder.findRequiredView(source, R.id.btn_get_started, "method 'goToTvCategories'");
        // The debouncing listener ignores clicks that arrive before the first click's handling has
        // reset it, so a quick double tap calls goToTvCategories once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.goToTvCategories();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are cleared; the button's click listener stays attached to the
        // view.
        target.mPlayerView = null;
        target.interstial = null;
        target.mTvAmount = null;
    }
}

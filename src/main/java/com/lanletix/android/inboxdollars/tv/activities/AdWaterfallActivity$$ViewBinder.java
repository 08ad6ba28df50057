/*
 * Connects AdWaterfallActivity to its layout: bind looks up the required grp_progress view and
 * stores it in grpProgress, and unbind sets that field back to null.
 */
package com.lanletix.android.inboxdollars.tv.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;

public class AdWaterfallActivity$$ViewBinder<T extends com.lanletix.android.inboxdollars.tv.activities.AdWaterfallActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails on a missing id instead of returning null; the quoted text names
        // the field in that failure message.
        view = finder.findRequiredView(source, R.id.grp_progress, "field 'grpProgress'");
        target.grpProgress = view;
    }

    @Override
    public void unbind(T target) {
        target.grpProgress = null;
    }
}

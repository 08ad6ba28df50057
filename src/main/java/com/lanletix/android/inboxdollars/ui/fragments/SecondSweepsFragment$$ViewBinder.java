/*
 * Assigns the fragment's sweeps RecyclerView, stored in mLvCategories, from the source in bind,
 * failing if the id is missing, and nulls it in unbind.
 */
package com.lanletix.android.inboxdollars.ui.fragments;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;

public class SecondSweepsFragment$$ViewBinder<T extends SecondSweepsFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.sweeps_list, "field 'mLvCategories'");
        target.mLvCategories = finder.castView(view, R.id.sweeps_list, "field 'mLvCategories'");
    }

    @Override public void unbind(T target) {
        target.mLvCategories = null;
    }
}

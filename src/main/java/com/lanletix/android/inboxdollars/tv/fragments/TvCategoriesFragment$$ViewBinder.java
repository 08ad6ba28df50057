/*
 * Binds the categories fragment's views and back button for the view-binding library. bind looks
 * up the categories list and the congratulations view, stores them in the fragment's fields and
 * wires the back button to onBackToListClicked. unbind nulls both fields so the fragment no longer
 * holds those views.
 */
package com.lanletix.android.inboxdollars.tv.fragments;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

/**
 * Class that binds the fragment's views and click listener and clears them on unbind
 * @param <T> target
 */
public class TvCategoriesFragment$$ViewBinder<T extends TvCategoriesFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws, naming the given field, when the id is missing from the layout,
        // so both views must exist.
        target.mRwCategories = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rw_categories, "field 'mRwCategories'"), R.id.rw_categories, "field 'mRwCategories'");
        target.mChecklistCongratulations = (View) finder.findRequiredView(source, R.id.checklist_congratulations, "field 'mChecklistCongratulations'");
        ((View) finder.findRequiredView(source, R.id.btn_back_to_list, "method 'onBackToListClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBackToListClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mRwCategories = null;
        target.mChecklistCongratulations = null;
    }
}

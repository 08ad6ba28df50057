/*
 * Binds BackgroundLocationPromptActivity's four view fields to their layout IDs and wires the OK
 * button to onOkClicked through a debouncing click listener; unbind clears those fields. Every
 * lookup goes through findRequiredView, so a layout missing one of these IDs fails at bind time
 * with the quoted field or method name.
 */
package com.lanletix.android.inboxdollars.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletix.android.inboxdollars.R;

public class BackgroundLocationPromptActivity$$ViewBinder<T extends BackgroundLocationPromptActivity> implements ButterKnife.ViewBinder<T> {
    public BackgroundLocationPromptActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvTitle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_title, "field 'tvTitle'"), R.id.txt_title, "field 'tvTitle'");
        target.tvDescription = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_description, "field 'tvDescription'"), R.id.txt_description, "field 'tvDescription'");
        target.ivIcon = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
        target.tvLegalTerms = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_legal_terms, "field 'tvLegalTerms'"), R.id.txt_legal_terms, "field 'tvLegalTerms'");
        View view;
        // The button is not stored on the target, so unbind has no field to clear for it, and its
        // listener stays attached to the view.
        view = (View)finder.findRequiredView(source, R.id.btn_ok, "method 'onOkClicked'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOkClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.tvDescription = null;
        target.ivIcon = null;
        target.tvLegalTerms = null;
    }
}

package com.lanletix.android.inboxdollars.adapters.base.creators;

import android.view.View;

import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;

public class ToDoVHCreator$ToDoViewHolder$$ViewBinder<T extends ToDoVHCreator.ToDoViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.grp_checklist_content, "field 'grpChecklistContent'");
        target.grpChecklistContent = view;
        view = finder.findRequiredView(source, R.id.grp_checklist_congratulations, "field 'grpChecklistCongratulations'");
        target.grpChecklistCongratulations = view;
        view = finder.findRequiredView(source, R.id.grp_items, "field 'grpItems'");
        // grpItems is a ViewGroup and txtIncent a TextView, so these two are cast; the other three
        // fields are plain Views.
        target.grpItems = finder.castView(view, R.id.grp_items, "field 'grpItems'");
        view = finder.findRequiredView(source, R.id.txt_incent, "field 'txtIncent'");
        target.txtIncent = finder.castView(view, R.id.txt_incent, "field 'txtIncent'");
        view = finder.findRequiredView(source, R.id.iv_incent_icon, "field 'ivIncentIcon'");
        target.ivIncentIcon = view;
    }

    @Override
    public void unbind(T target) {
        target.grpChecklistContent = null;
        target.grpChecklistCongratulations = null;
        target.grpItems = null;
        target.txtIncent = null;
        target.ivIncentIcon = null;
    }
}

/*
 * Abstract question screen that shows its answers in a vertically listed RecyclerView; subclasses
 * supply only the adapter, through setupAdapter.
 */
package com.lanletix.android.inboxdollars.ui.surveys.questions;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.lanletix.android.inboxdollars.R;

public abstract class BaseListQuestionFragment extends BaseQuestionFragment {

    @Bind(R.id.questions_list)
    RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_survey_question_list;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The layout manager is set before setupAdapter because a RecyclerView lays out nothing
        // without one.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        setupAdapter();
    }

    public abstract void setupAdapter();
}

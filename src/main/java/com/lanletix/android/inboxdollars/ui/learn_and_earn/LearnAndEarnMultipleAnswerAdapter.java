/*
 * Shows poll answers as checkbox rows where any number can be selected, and treats each answer's
 * selected flag as the real state. Binding copies the flag onto the checkbox and attaches
 * listeners. Those listeners write changes back to the answer at the bound position and refresh
 * that one row. The binding flag stops those writes while bind is setting the checkbox itself. The
 * fragment later reads the flags through hasCheckedAnswer and getCheckedAnswers to check for a
 * selection and to submit it.
 */
package com.lanletix.android.inboxdollars.ui.learn_and_earn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.models.LearnAndEarnPollAnswer;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.HeaderFooterRecyclerAdapter;

public class LearnAndEarnMultipleAnswerAdapter extends HeaderFooterRecyclerAdapter {

    public List<LearnAndEarnPollAnswer> answers;

    // set while binding so that listener callbacks caused by setChecked are ignored
    public boolean binding;

    public LearnAndEarnMultipleAnswerAdapter(List<LearnAndEarnPollAnswer> answers) {
        super();
        this.answers = answers;
    }

    @Override
    public void onBindContentItemViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // This must be set before setChecked. A recycled holder still carries the listener from
        // its previous bind, with that old position captured. Without the flag, that listener
        // would overwrite the other answer's selection.
        binding = true;
        final LearnAndEarnPollAnswer answer = answers.get(position);
        final ContentItemViewHolder holder = (ContentItemViewHolder) viewHolder;
        holder.checkBox.setChecked(answer.isSelected());
        holder.name.setText(answer.getName());
        // The listener is attached after setChecked, so the new listener never sees the bind's own
        // change. It captures this bind's position as a fixed value.
        holder.checkBox.setOnCheckedChangeListener(createCheckedListener(position));
        holder.itemView.setOnClickListener(createRowClickListener(holder.checkBox, position));
        binding = false;
    }

    public CompoundButton.OnCheckedChangeListener createCheckedListener(final int position) {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!binding) {
                    answers.get(position).setSelected(isChecked);
                    // Only the one toggled row is refreshed, because no other answer's flag
                    // changes here.
                    notifyContentItemRangeChanged(position, 1);
                }
            }
        };
    }

    public View.OnClickListener createRowClickListener(final CheckBox checkBox, final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!binding) {
                    // With binding false, this toggle also fires the checked listener set in bind.
                    // That listener stores the same flag and notifies, and the next two lines then
                    // write the same value again.
                    checkBox.setChecked(!checkBox.isChecked());
                    answers.get(position).setSelected(checkBox.isChecked());
                    notifyContentItemRangeChanged(position, 1);
                }
            }
        };
    }

    /**
     * Collects ids of selected answers in list order. For example, A selected, B not, C selected
     * gives [idA, idC]. With no selection the result is an empty new list.
     */
    public List<String> getCheckedAnswers() {
        List<String> checkedAnswers = new ArrayList<>();
        for (LearnAndEarnPollAnswer answer : answers) {
            if (answer.isSelected()) {
                checkedAnswers.add(answer.getId());
            }
        }
        return checkedAnswers;
    }

    /**
     * Stops at the first selected answer. An empty answer list gives false.
     */
    public boolean hasCheckedAnswer() {
        for (LearnAndEarnPollAnswer answer : answers) {
            if (answer.isSelected()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBindHeaderItemViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public void onBindFooterItemViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_le_multiple_choice, parent, false);
        return new ContentItemViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderItemViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterItemViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public int getHeaderItemCount() {
        return 0;
    }

    @Override
    public int getContentItemCount() {
        return answers.size();
    }

    @Override
    public int getFooterItemCount() {
        return 0;
    }

    /**
     * The checkbox and name fields are filled by ButterKnife.bind in the constructor through the
     * generated binder.
     */
    public class ContentItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.cb_answer)
        CheckBox checkBox;

        @Bind(R.id.tv_mc_answer_name)
        RobotoTextView name;

        public ContentItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

/*
 * Shows poll answers as radio-button rows and keeps one answer selected by clearing the other
 * answers' flags when a row is tapped. Taps on the button and on the row run the same click logic.
 * That logic records the tapped id, marks the adapter answered, toggles the button and calls
 * selectAnswer, which rewrites every flag and redraws the list. Binding copies each flag onto its
 * radio button. The fragment reads isAnswered and getSelectedNames to check for a selection and to
 * submit it.
 */
package com.lanletix.android.inboxdollars.ui.learn_and_earn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.models.LearnAndEarnPollAnswer;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.HeaderFooterRecyclerAdapter;

public class LearnAndEarnSingleAnswerAdapter extends HeaderFooterRecyclerAdapter {

    public List<LearnAndEarnPollAnswer> answers;

    /**
     * Every tap replaces the contents with the tapped answer's id, so index 0 is the latest tap.
     * Earlier taps are dropped, and the whole list is what gets submitted.
     */
    public List<String> selectedNames = new ArrayList<>(1);

    // set while binding so that selection changes are not applied to the list
    public boolean binding;

    /**
     * Set by the first tap and never cleared, so it stays true even if the user taps the same
     * answer again.
     */
    public boolean answered;

    public LearnAndEarnSingleAnswerAdapter(List<LearnAndEarnPollAnswer> featuredOffers) {
        super();
        this.answers = featuredOffers;
    }

    @Override
    public void onBindContentItemViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        binding = true;
        final LearnAndEarnPollAnswer question = answers.get(position);
        final ContentItemViewHolder holder = (ContentItemViewHolder) viewHolder;
        // The button state comes only from the answer's flag. After selectAnswer's refresh, every
        // row therefore matches the flags.
        holder.radioBtn.setChecked(question.isSelected());

        holder.name.setText(question.getName());
        // The button and the whole row each get their own listener with the same behaviour, so
        // tapping either one has the same effect.
        holder.radioBtn.setOnClickListener(createClickListener(holder.radioBtn , question));
        holder.itemView.setOnClickListener(createClickListener(holder.radioBtn, question));
        binding = false;
    }

    public CompoundButton.OnCheckedChangeListener createCheckedListener(final LearnAndEarnPollAnswer question) {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                question.setSelected(isChecked);
                selectAnswer(question);
            }
        };
    }

    public View.OnClickListener createClickListener(final RadioButton radioBtn,
                                                    final LearnAndEarnPollAnswer question) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                answered = true;
                selectedNames.clear();
                selectedNames.add(0, question.getId());
                // When the radio button itself is tapped, the framework checks it before onClick
                // runs, so this line unchecks it and the flag briefly becomes false. selectAnswer
                // then sets that flag to true, and the rebind checks the button again.
                radioBtn.setChecked(!radioBtn.isChecked());
                question.setSelected(radioBtn.isChecked());
                selectAnswer(question);
            }
        };
    }

    public boolean isAnswered() {
        return answered;
    }

    /**
     * This returns the adapter's live list, not a copy, so later taps change what the caller
     * holds.
     */
    public List<String> getSelectedNames() {
        return selectedNames;
    }

    /**
     * The method does nothing while binding is set. Otherwise the tapped answer ends up selected
     * whatever its current flag.
     */
    public void selectAnswer(LearnAndEarnPollAnswer answer) {
        if (!binding) {
            for (LearnAndEarnPollAnswer current : answers) {
                // Ids are compared with != on the String references that getId returns. A
                // non-matching entry is cleared and the matching entry is set.
                if (current.getId() != answer.getId()) {
                    current.setSelected(false);
                } else {
                    current.setSelected(true);
                }
            }
            // Every row is rebound, because any other row's flag may have just been cleared.
            notifyDataSetChanged();
        }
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
        View view = inflater.inflate(R.layout.item_le_single_choice, parent, false);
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
     * The radio button and name fields are filled by ButterKnife.bind in the constructor through
     * the generated binder.
     */
    public class ContentItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.rb_answer)
        RadioButton radioBtn;

        @Bind(R.id.tv_answer_name)
        RobotoTextView name;

        public ContentItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

/*
 * Shows QuestionAnswer rows as radio buttons where one answer id ends up selected. Binding copies
 * each answer's state and text into its row and attaches the same kind of click handler to both
 * the radio button and the whole row. A click flips the button and stores the result.
 * updateSelection then marks the answer with the clicked id as selected, clears all others and
 * redraws the full list. The binding flag blocks updateSelection while a row is being bound.
 */
package com.lanletix.android.inboxdollars.ui.surveys;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.heapanalytics.android.internal.HeapInternal;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.models.QuestionAnswer;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

import java.util.List;

import unnamed.HeaderFooterAdapter;
import unnamed.OnPositionChangedListener;
import unnamed.Refreshable;

public class SingleChoiceAnswersAdapter extends HeaderFooterAdapter {

    /**
     * Held by reference, so updateSelection rewrites the caller's QuestionAnswer objects.
     */
    public List<QuestionAnswer> answers;
    public boolean binding;
    public Refreshable completionListener;
    public OnPositionChangedListener answerListener;

    public Refreshable getCompletionListener() {
        return completionListener;
    }

    public void setCompletionListener(Refreshable completionListener) {
        this.completionListener = completionListener;
    }

    public SingleChoiceAnswersAdapter(List<QuestionAnswer> answers, OnPositionChangedListener positionChangedListener) {
        this.answers = answers;
        this.answerListener = positionChangedListener;
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Stops updateSelection from rebuilding the selection and calling notifyDataSetChanged
        // while this row is only half bound.
        binding = true;
        QuestionAnswer answer = answers.get(position);
        ContentItemViewHolder contentHolder = (ContentItemViewHolder) holder;
        HeapInternal.instrument_android_widget_CompoundButton_setChecked(contentHolder.radioBtn, answer.isSelected());
        HeapInternal.suppress_android_widget_TextView_setText(contentHolder.name, answer.getDisplay());

        // The listeners capture the answer object rather than the position, so a click updates the
        // right answer even if positions shift.
        contentHolder.radioBtn.setOnClickListener(createClickListener(contentHolder.radioBtn, answer));
        holder.itemView.setOnClickListener(createClickListener(((ContentItemViewHolder) holder).radioBtn, answer));
        binding = false;
    }

    public CompoundButton.OnCheckedChangeListener createCheckedChangeListener(QuestionAnswer answer) {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                HeapInternal.capture_android_widget_CompoundButton_OnCheckedChangeListener_onCheckedChanged(buttonView, isChecked);
                answer.setSelected(isChecked);
                updateSelection(answer);

                if (answerListener != null) {
                    answerListener.onPositionSelected(R.id.action_next);
                }
            }
        };
    }

    public View.OnClickListener createClickListener(RadioButton radioButton, QuestionAnswer answer) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
                HeapInternal.instrument_android_widget_CompoundButton_setChecked(radioButton, !radioButton.isChecked());
                // updateSelection then sets this answer to selected, whatever the flipped state
                // was.
                answer.setSelected(radioButton.isChecked());
                updateSelection(answer);

                // Clicks notify only completionListener, not answerListener.
                if (completionListener != null) {
                    completionListener.onAction();
                }
            }
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getFooterItemCount() {
        return 0;
    }

    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_choice_answer, parent, false);
        return new ContentItemViewHolder(view);
    }

    @Override
    public int getHeaderItemCount() {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public int getContentItemCount() {
        // Header and footer counts are zero, so the count equals the number of answers.
        return answers.size();
    }

    /**
     * Example: with answers of ids 1, 2 and 3 and a selected id of 2, answers 1 and 3 end up
     * unselected and 2 selected. The whole list is redrawn because any row may have changed.
     */
    public void updateSelection(QuestionAnswer selectedAnswer) {
        if (!binding) {
            for (QuestionAnswer answer : answers) {
                if (answer.getId() != selectedAnswer.getId()) {
                    answer.setSelected(false);
                } else {
                    answer.setSelected(true);
                }
            }
            notifyDataSetChanged();
        }
    }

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

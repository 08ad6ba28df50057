/*
 * Shows a list of QuestionAnswer rows as checkboxes, any number of which may be selected. Binding
 * writes each answer's selected flag and text into a row and attaches listeners keyed by position.
 * Tapping the row or toggling the box writes the new state back into the list, refreshes that one
 * row and notifies both optional listeners. The shared binding flag stops listener callbacks fired
 * during binding from touching the model.
 */
package com.lanletix.android.inboxdollars.ui.surveys;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.heapanalytics.android.internal.HeapInternal;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.models.QuestionAnswer;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

import java.util.List;

import unnamed.HeaderFooterAdapter;
import unnamed.Logger;
import unnamed.OnPositionChangedListener;
import unnamed.Refreshable;

public class MultipleChoiceAdapter extends HeaderFooterAdapter {
    /**
     * Held by reference, so selection changes are written straight into the caller's answer
     * objects.
     */
    public List<QuestionAnswer> answers;
    /**
     * True only while onBindContentViewHolder runs; both listeners ignore events while it is set.
     */
    public boolean binding;
    public Refreshable completionListener;
    public OnPositionChangedListener answerListener;

    public Refreshable getCompletionListener() {
        return completionListener;
    }

    public void setCompletionListener(Refreshable completionListener) {
        this.completionListener = completionListener;
    }

    public MultipleChoiceAdapter(List<QuestionAnswer> answers, OnPositionChangedListener positionChangedListener) {
        Logger.log("Multi");
        this.answers = answers;
        answerListener = positionChangedListener;
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A recycled holder still carries the previous row's checked-change listener, so the
        // setChecked below can fire it. With binding set, that stale listener leaves the model
        // alone.
        binding = true;
        QuestionAnswer answer = answers.get(position);
        ContentItemViewHolder contentHolder = (ContentItemViewHolder) holder;
        HeapInternal.instrument_android_widget_CompoundButton_setChecked(contentHolder.checkBox, answer.isSelected());
        HeapInternal.suppress_android_widget_TextView_setText(contentHolder.name, answer.getDisplay());
        // The listener is replaced only after the checked state is set, so that setChecked never
        // reaches this row's new listener.
        HeapInternal.instrument_android_widget_CompoundButton_setOnCheckedChangeListener(contentHolder.checkBox,
                createCheckedChangeListener(position));

        holder.itemView.setOnClickListener(createClickListener(((ContentItemViewHolder) holder).checkBox, position));
        binding = false;
    }

    private CheckBox.OnCheckedChangeListener createCheckedChangeListener(int position) {
        return new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                HeapInternal.capture_android_widget_CompoundButton_OnCheckedChangeListener_onCheckedChanged(buttonView, isChecked);
                // Don't change anything when binding - but do only if not binding.
                if (!binding) {
                    answers.get(position).setSelected(isChecked);
                    // Redraws only this row; for example, position 3 refreshes item 3 alone.
                    notifyContentItemRangeChanged(position, 1);

                    if (answerListener != null) {
                        // Reports the next-action id rather than the position, so the listener
                        // learns that an answer changed but not which one.
                        answerListener.onPositionSelected(R.id.action_next);
                    }
                    if (completionListener != null) {
                        completionListener.onAction();
                    }
                }
            }
        };
    }

    private View.OnClickListener createClickListener(CheckBox checkBox, int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
                // Do only if not binding.
                if (!binding) {
                    // A tap anywhere on the row flips the box by hand, then copies the resulting
                    // state into the answer at this position.
                    HeapInternal.instrument_android_widget_CompoundButton_setChecked(checkBox, !checkBox.isChecked());
                    answers.get(position).setSelected(checkBox.isChecked());
                    notifyContentItemRangeChanged(position, 1);


                    if (answerListener != null) {
                        answerListener.onPositionSelected(R.id.action_next);
                    }
                    if (completionListener != null) {
                        completionListener.onAction();
                    }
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multiple_choice, parent, false);
        // ButterKnife binds the checkbox and label inside the holder's constructor.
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
        // Header and footer counts are zero, so content positions index answers directly and the
        // count equals the list size.
        return answers.size();
    }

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

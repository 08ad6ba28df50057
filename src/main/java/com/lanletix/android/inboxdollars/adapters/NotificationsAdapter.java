/*
 * Shows notification settings as toggle rows in a RecyclerView, with no header or footer rows.
 * Each bind copies an entry's checked state and label into its row and attaches a listener. The
 * entry of type "0" acts as a master switch: changing it sets every entry through setAllChecked.
 * Changing any other entry updates that entry, and when only one entry is left checked it turns
 * everything off. The shared masterUnchecked flag and the locked flag decide at bind time which
 * rows are enabled, and notifyDataSetChanged rebinds every row after a bulk change.
 */
package com.lanletix.android.inboxdollars.adapters;

import android.content.Context;
import android.os.Build;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.models.Notification;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

import java.util.List;

import unnamed.ContextHelper;
import unnamed.HeaderFooterAdapter;

public class NotificationsAdapter extends unnamed.HeaderFooterAdapter {

    /**
     * Held by reference; bind positions and the stored tags index it directly.
     */
    private List<Notification> notifications;
    /**
     * Set only when the type "0" entry is bound; other rows' listeners switch it off through this
     * reference.
     */
    private Notification masterNotification;
    /**
     * Set true when the master binds unchecked and kept in step by setAllChecked; while it is
     * true, every non-master row binds disabled.
     */
    private boolean masterUnchecked = false;
    private ContextHelper contextHelper;
    /**
     * Disables every row, the master included, at that row's next bind.
     */
    private boolean locked;

    public NotificationsAdapter(List<Notification> notifications, Context context) {
        this.notifications = notifications;
        contextHelper = new ContextHelper(context, true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        int layoutRes;
        // API 14 and up inflate the ICS layout, older devices the old one; the holder accepts a
        // layout without the toggle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            layoutRes = R.layout.list_item_notification_ics;
        } else {
            layoutRes = R.layout.list_item_notifications_old;
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutRes, parent, false);
        return new ContentItemViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int type) {

    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContentItemViewHolder itemHolder = (ContentItemViewHolder) holder;
        Notification currentNotification = notifications.get(position);
        // Detach the old listener first, because a recycled holder still carries the listener of
        // its previous row. setChecked below would fire that listener and change the previous
        // row's data.
        itemHolder.tbNotification.setOnCheckedChangeListener(null);
        itemHolder.tbNotification.setChecked(currentNotification.isChecked());
        itemHolder.tbNotification.setSelected(currentNotification.isChecked());
        itemHolder.tvNotification.setText(currentNotification.getLabel());
        // The non-master listener reads this tag to find its entry when the toggle changes.
        itemHolder.tbNotification.setTag(position);
        // Type "0" is the master switch that toggles all other notifications
        if (currentNotification.getType().equals("0")) {
            masterNotification = currentNotification;
            if (!masterNotification.isChecked()) {
                masterUnchecked = true;
            }
            // Indents the master's label 10 px from the left.
            itemHolder.tvNotification.setPadding(10, 0, 0, 0);
            itemHolder.tbNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Sets every entry, the master included, to the new state and rebinds all
                    // rows.
                    setAllChecked(isChecked);
                    masterNotification.setMasterFlag(false);
                }
            });
        } else {
            itemHolder.tbNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int position = (Integer) buttonView.getTag();
                    Notification current = notifications.get(position);
                    current.setChecked(isChecked);
                    // current is never type "0" in this branch, so this counts every unchecked
                    // entry, including the one just cleared.
                    int countUnchecked = 0;
                    for (int i = 0; i < getContentItemCount(); i++) {
                        Notification currentNotification = notifications.get(i);
                        if (!currentNotification.isChecked() && !current.getType().equals("0")) {
                            countUnchecked++;
                        }
                    }
                    // Example: a list of four, with the master on and rows A and B off. Switching
                    // off C makes countUnchecked 3, which equals 4 - 1, so the master and all rows
                    // are turned off.
                    if (countUnchecked == getContentItemCount() - 1 && !isChecked) {
                        masterNotification.setChecked(false);
                        setAllChecked(false);
                    }
                }
            });

        }
        // Non-master rows are disabled while the master is off, and every row is disabled while
        // locked. The else branch re-enables a recycled holder that an earlier bind disabled.
        if ((masterUnchecked && !currentNotification.getType().equals("0")) || locked) {
            itemHolder.tbNotification.setEnabled(false);
            itemHolder.tvNotification.setEnabled(false);
        } else {
            itemHolder.tbNotification.setEnabled(true);
            itemHolder.tvNotification.setEnabled(true);
        }
    }

    private void setAllChecked(boolean isChecked) {
        if (isChecked) {
            contextHelper.refresh();
        }
        for (int i = 0; i < getContentItemCount(); i++) {
            Notification currentNotification = notifications.get(i);
            currentNotification.setChecked(isChecked);
        }
        // Keeps the disabled state in step with the new value. notifyDataSetChanged then rebinds
        // every row so the toggles and enabled states are redrawn.
        masterUnchecked = !isChecked;
        notifyDataSetChanged();
    }

    public void setLocked(boolean locked) {
        // Nothing is notified here, so the change shows only as rows are bound again.
        this.locked = locked;
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    @Override
    public int getFooterCount() {
        return 0;
    }

    @Override
    public int getContentItemCount() {
        return notifications.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerType) {
        return null;
    }

    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int type) {

    }

    /**
     * Holds one row's toggle, which is null when the inflated layout lacks it, and the row's
     * label.
     */
    class ContentItemViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        @Bind(R.id.tb_notification)
        CompoundButton tbNotification;
        @Bind(R.id.tv_notification)
        RobotoTextView tvNotification;

        public ContentItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

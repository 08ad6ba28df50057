/*
 * Lists paid emails through a header-and-footer adapter but uses only the item section. The header
 * and footer counts are zero, their create methods return null and their bind methods do nothing.
 * Each item row shows the email's title, formatted date and read state. A tap packs the email's id
 * and code into a Bundle and asks the bus to show a PaidEmailDetailsFragment built from it.
 */
package com.lanletix.android.inboxdollars.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.models.Email;
import com.lanletix.android.inboxdollars.ui.paidemail.PaidEmailDetailsFragment;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

import java.util.List;

import unnamed.BusProvider;
import unnamed.HeaderAndFooterRecyclerViewAdapter;

public class EmailsAdapter extends HeaderAndFooterRecyclerViewAdapter {

    /**
     * The list is held by reference from the constructor. getCount, each bind and each click read
     * it by position, so item positions are indexes into this list.
     */
    public List<Email> emails;
    public Context context;

    public EmailsAdapter(List<Email> emails, Context context) {
        this.emails = emails;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_email, parent, false);
        return new ContentItemViewHolder(v);
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        Email email = emails.get(position);

        ContentItemViewHolder viewHolder = (ContentItemViewHolder) holder;
        viewHolder.emailTitle.setText(email.getTitle());
        viewHolder.emailDate.setText(email.getFormattedDate());

        // Read emails are shown in normal type, unread ones in bold
        if (email.isMailingRead()) {
            viewHolder.emailTitle.setTypeface(null, Typeface.NORMAL);
        } else {
            viewHolder.emailTitle.setTypeface(null, Typeface.BOLD);
        }

        // A new listener is set on every bind and replaces the one from the view's previous use,
        // so a recycled row opens the email it now shows.
        holder.itemView.setOnClickListener(createClickListener(position));
    }


    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getCount() {
        // The item count comes straight from the list size, so an empty list yields no item rows.
        return emails.size();
    }

    @Override
    public int getHeadersCount() {
        return 0;
    }

    @Override
    public int getFootersCount() {
        return 0;
    }

    public class ContentItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.list_item_email_txt_title)
        RobotoTextView emailTitle;

        @Bind(R.id.list_item_email_txt_date)
        RobotoTextView emailDate;

        public ContentItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The listener captures the position given at bind time and looks the email up only when
     * clicked, so it opens whatever email is at that index at the moment of the tap.
     */
    public View.OnClickListener createClickListener(final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Email email = emails.get(position);

                Bundle fragmentBundle = new Bundle();
                // The id and code travel under the keys emailId and emailCode in the Bundle passed
                // to PaidEmailDetailsFragment.newInstance.
                fragmentBundle.putString("emailId", email.getId());
                fragmentBundle.putString("emailCode", email.getCode());

                BusProvider.getInstance().showFragment(PaidEmailDetailsFragment.newInstance(fragmentBundle), false, true, true);
            }
        };
    }
}

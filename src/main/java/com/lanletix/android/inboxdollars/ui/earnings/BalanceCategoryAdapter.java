/*
 * Feeds a list of balance details into a RecyclerView through HeaderFooterAdapter with no header
 * or footer rows, so every position is a content row. Each row inflates list_item_balance_detail
 * and shows the description, date and amount of one BalanceDetail. The adapter keeps the list it
 * is given rather than a copy, so whoever passes the list in can change it and then call
 * notifyDataSetChanged.
 */
package com.lanletix.android.inboxdollars.ui.earnings;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.models.BalanceDetail;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

import java.util.List;

import unnamed.HeaderFooterAdapter;

public class BalanceCategoryAdapter extends HeaderFooterAdapter {

    List<BalanceDetail> items;

    public BalanceCategoryAdapter(List<BalanceDetail> items) {
        this.items = items;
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
        // The row count follows the current size of the shared list.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent, int viewType) {
        // The header and footer counts are zero, so no header holder is built here; the footer
        // method below does the same.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createContentHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_balance_detail, parent, false);
        return new ContentItemViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder createFooterHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void bindHeader(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void bindContent(RecyclerView.ViewHolder holder, int position) {
        // createContentHolder only returns ContentItemViewHolder, so this cast matches, and
        // position indexes items directly because no header rows come before it.
        ContentItemViewHolder vh = (ContentItemViewHolder) holder;
        vh.tvTitle.setText(items.get(position).getDescription());
        vh.tvDate.setText(items.get(position).getDate());
        vh.tvAmount.setText(items.get(position).getAmount());
    }

    @Override
    public void bindFooter(RecyclerView.ViewHolder holder, int position) {

    }

    class ContentItemViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.list_item_balance_txt_title)
        RobotoTextView tvTitle;
        @Bind(R.id.list_item_balance_txt_date)
        RobotoTextView tvDate;
        @Bind(R.id.list_item_balance_txt_amount)
        RobotoTextView tvAmount;

        public ContentItemViewHolder(View itemView) {
            super(itemView);
            // Fills the three @Bind fields through the generated view binder; the fields are null
            // until this runs.
            ButterKnife.bind(this, itemView);
        }
    }
}

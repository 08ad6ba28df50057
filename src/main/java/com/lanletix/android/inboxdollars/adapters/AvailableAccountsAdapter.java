/*
 * Shows each Account as a "continue from" button in a RecyclerView and reports which one the user
 * taps. onCreateViewHolder inflates a row whose holder binds the button, and onBindViewHolder
 * fills the button's label from the account name. On a tap, the holder resolves its adapter
 * position back into the accounts list and hands that Account to the listener given at
 * construction.
 */
package com.lanletix.android.inboxdollars.adapters;

import android.accounts.Account;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoButton;

import java.util.ArrayList;
import java.util.List;

public class AvailableAccountsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * The constructor overwrites this initializer, so the adapter works on the caller's own list,
     * and getItemCount reads its size directly.
     */
    public List<Account> accounts = new ArrayList<>();
    public OnAccountSelectedListener listener;

    public AvailableAccountsAdapter(Context context, List<Account> accounts, OnAccountSelectedListener listener) {
        this.accounts = accounts;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_available_account, parent, false);
        return new AccountViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int listPosition) {
        AccountViewHolder vh = (AccountViewHolder) holder;
        String email = accounts.get(listPosition).name;
        // The account name is passed as the format argument of the continue_from string resource.
        vh.btnContinueFrom.setText(context.getString(R.string.continue_from, email));
    }

    public class AccountViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.btn_continue_from) RobotoButton btnContinueFrom;

        public AccountViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.btn_continue_from)
        public void onActiveSessionSelected() {
            // The position is read when the tap happens, not when the row was bound, so the
            // account comes from the row's current slot in accounts.
            listener.onAccountSelected(accounts.get(getAdapterPosition()));
        }

    }

    public interface OnAccountSelectedListener {
        void onAccountSelected(Account selectedAccount);
    }

}

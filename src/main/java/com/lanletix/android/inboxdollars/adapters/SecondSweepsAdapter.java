/*
 * Lists recent sweeps entries under a single header row, with no footer. The header shows the
 * stored sweeps total and three labels that open pages in a web view; content rows show each
 * entry's label and amount. A shared click listener tells the labels apart by view id and may
 * record an analytics screen. It then fills a Bundle of page arguments and hands a new
 * WebViewFragment to the bus to be shown.
 */
package com.lanletix.android.inboxdollars.adapters;

import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.models.RecentSweeps;
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

import java.util.List;

import unnamed.ApiConfig;
import unnamed.BusProvider;
import unnamed.MessageHandler;
import unnamed.HeaderFooterAdapter;

public class SecondSweepsAdapter extends HeaderFooterAdapter {

    /**
     * May be null; clicks then skip the analytics call.
     */
    MessageHandler analyticsTracker;
    private List<RecentSweeps> sweeps;
    /**
     * Source of the total shown in the header.
     */
    private SharedPreferences preferences;

    public SecondSweepsAdapter(List<RecentSweeps> sweeps, SharedPreferences preferences, MessageHandler analyticsTracker) {
        this.sweeps = sweeps;
        this.preferences = preferences;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.header_second_sweeps, parent, false);
        return new HeaderItemViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_sweeps, parent, false);
        return new ContentItemViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerType) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int pos) {
        final HeaderItemViewHolder itemHolder = (HeaderItemViewHolder) holder;
        // Reads the total stored as a string under "total_sweeps_amount" and shows "0" when none
        // is saved.
        itemHolder.tvCurrentSweeps.setText(preferences.getString("total_sweeps_amount", "0"));
        // Each call builds a separate listener object, but all three behave alike because onClick
        // switches on the clicked view's id.
        itemHolder.tvRewardsCenter.setOnClickListener(getOnClickListener());
        itemHolder.tvWeeklySweeps.setOnClickListener(getOnClickListener());
        itemHolder.tvMoreInfo.setOnClickListener(getOnClickListener());
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int pos) {
        ContentItemViewHolder itemHolder = (ContentItemViewHolder) holder;
        // pos is used directly as an index into sweeps, so it must lie between 0 and sweeps.size()
        // - 1.
        itemHolder.tvSweepsCategory.setText(sweeps.get(pos).getLabel());
        itemHolder.tvSweeps.setText(sweeps.get(pos).getAmount());
    }

    private View.OnClickListener getOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle args = new Bundle();
                // An id that matches none of the three cases does nothing, and the Bundle goes
                // unused.
                switch (view.getId()) {
                    case R.id.tv_rewards_center:
                        if (null != analyticsTracker) {
                            analyticsTracker.trackScreen(view.getContext().getString(R.string.rewards_center_analytics_page));
                        }
                        // The URL joins the web base URL, the literal "/_{{session}}_" segment and
                        // the rewards center path.
                        args.putString("url", ApiConfig.webBaseUrl + "/_{{session}}_" + ApiConfig.rewardsCenterPath);
                        args.putString("title_for_action_bar", "Rewards Center");
                        args.putBoolean("EXTRA_REQUIRES_SESSION", true);
                        args.putBoolean("extra_cancel_rewards_center_survey", true);
                        // Each case builds a fresh fragment from its own Bundle and passes the
                        // same three flags to showFragment.
                        BusProvider.getInstance().showFragment(WebViewFragment.newInstance(args), false, true, true);
                        break;
                    case R.id.tv_weekly_sweeps:
                        if (null != analyticsTracker) {
                            analyticsTracker.trackScreen(view.getContext().getString(R.string.sweep_quest_analytics_page));
                        }
                        args.putString("url", ApiConfig.webBaseUrl + "/_{{session}}_" + ApiConfig.sweepsQuestPath);
                        args.putString("title_for_action_bar", "Sweeps Quest");
                        args.putBoolean("EXTRA_REQUIRES_SESSION", true);
                        args.putBoolean("extra_cancel_sweeps_quest_survey", true);
                        // Only the Sweeps Quest page adds app_channel_index, with the value 11.
                        args.putInt("app_channel_index", 11);
                        BusProvider.getInstance().showFragment(WebViewFragment.newInstance(args), false, true, true);
                        break;
                    case R.id.tv_sweeps_more_info:
                        // The support page takes its full URL from ApiConfig instead of joining
                        // the base URL and a path, and records no analytics screen.
                        args.putString("url", ApiConfig.supportCenterUrl);
                        args.putString("title_for_action_bar", "Support Center");
                        args.putBoolean("EXTRA_REQUIRES_SESSION", true);
                        args.putBoolean("extra_cancel_rewards_center_survey", true);
                        BusProvider.getInstance().showFragment(WebViewFragment.newInstance(args), false, true, true);
                        break;
                }
            }
        };
    }

    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int pos) {

    }

    @Override
    public int getHeaderCount() {
        // Exactly one header row, built by onCreateHeaderViewHolder; the footer count is zero, and
        // the footer create method returns null.
        return 1;
    }

    @Override
    public int getFooterCount() {
        return 0;
    }

    @Override
    public int getContentItemCount() {
        // Follows the list size, so an empty list gives no content rows.
        return sweeps.size();
    }

    /**
     * Binds the header's four text views by id when constructed.
     */
    class HeaderItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_current_sweeps)
        RobotoTextView tvCurrentSweeps;
        @Bind(R.id.tv_rewards_center)
        RobotoTextView tvRewardsCenter;
        @Bind(R.id.tv_weekly_sweeps)
        RobotoTextView tvWeeklySweeps;
        @Bind(R.id.tv_sweeps_more_info)
        RobotoTextView tvMoreInfo;

        public HeaderItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Binds one row's category and amount text views by id when constructed.
     */
    class ContentItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_sweep_category)
        RobotoTextView tvSweepsCategory;
        @Bind(R.id.tv_sweeps)
        RobotoTextView tvSweeps;

        public ContentItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}

/*
 * Shows a list of earnings categories, one row per CommonEarningsModel. Each row has a label, an
 * amount and an optional color strip; when details exist it also gets an arrow and a click that
 * opens a category details screen. Rows are inflated from a small item layout, and
 * ContentItemViewHolder fills its fields through ButterKnife. The model list given to the
 * constructor is stored by reference and read on every bind and click. Two more listener builders
 * open web pages for requesting payment and for support, and each logs an analytics event first.
 */
package com.lanletix.android.inboxdollars.ui.earnings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.CommonEarningsModel;
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

import java.util.List;

import unnamed.ApiConfig;
import unnamed.AccountStore;
import unnamed.HeaderFooterRecyclerViewAdapter;
import unnamed.Logger;
import unnamed.BusProvider;
import unnamed.ViewModelRegistry;

public class CurrentEarningsCategoriesAdapter extends HeaderFooterRecyclerViewAdapter {

    /**
     * Held by reference; it may be null, which getContentCount treats as an empty list.
     */
    private List<CommonEarningsModel> models;
    private String logTag;

    public CurrentEarningsCategoriesAdapter(Context context, List<CommonEarningsModel> models, SharedPreferences editor) {
        this.models = models;
        this.preferences = editor;
        // logTag takes the current session value from the AccountStore in ViewModelRegistry, read
        // once at construction.
        logTag = ViewModelRegistry.get(AccountStore.class).getSession();
    }

    SharedPreferences preferences;

    /**
     * No header or footer rows are reported, and the header and footer hooks below return null or
     * do nothing.
     */
    @Override
    public int getHeaderCount() {
        return 0;
    }

    @Override
    public int getFooterCount() {
        return 0;
    }

    @Override
    public int getContentCount() {

        // A null list yields zero rows instead of a NullPointerException.
        return models != null ? models.size() : 0;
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
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_earnings_smaller, parent, false);
        return new ContentItemViewHolder(contentView);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @SuppressWarnings("deprecation")
    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CommonEarningsModel model = models.get(position);
        ContentItemViewHolder contentItemViewHolder = (ContentItemViewHolder) holder;

        contentItemViewHolder.tvCategory.setText(model.getLabel());
        contentItemViewHolder.tvMoney.setText(model.getAmount());

        // The arrow and the click appear only when details exist and the amount is not exactly
        // "$0.00". For example, a model with details and amount "$0.00" gets an invisible arrow
        // and no click.
        if (model.getDetailsAvailable() && !isZeroBalance(model)) {
            contentItemViewHolder.imgArrow.setVisibility(View.VISIBLE);
            contentItemViewHolder.itemView.setOnClickListener(createBalanceDetailsListener(position));
        } else {
            // INVISIBLE keeps the arrow's space in the layout. Clearing the listener stops a
            // recycled row from keeping the click of the model it showed before.
            contentItemViewHolder.imgArrow.setVisibility(View.INVISIBLE);
            contentItemViewHolder.itemView.setOnClickListener(null);
        }

        // A color of 0 means no strip, and GONE removes it from the layout. Any other value is
        // used directly as the background color.
        if (model.getColor() != 0) {
            contentItemViewHolder.categoryColor.setVisibility(View.VISIBLE);
            contentItemViewHolder.categoryColor.setBackgroundColor(model.getColor());
        } else {
            contentItemViewHolder.categoryColor.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the request payment page in a WebViewFragment flagged as needing a session. The URL
     * joins the base URL, the literal "{{session}}" marker wrapped in "/_" and "_", and the
     * request payment path.
     */
    private View.OnClickListener createRequestPaymentListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle congratsBundle = new Bundle();

                trackEvent(InboxDollarsApplication.getInstance().getString(R.string.request_payment_page_analytics));

                congratsBundle.putString("url", ApiConfig.BASE_URL + "/_{{session}}_" + ApiConfig.REQUEST_PAYMENT_PATH);
                congratsBundle.putString("title_for_action_bar", view.getContext().getString(R.string.request_payment));
                congratsBundle.putBoolean("EXTRA_REQUIRES_SESSION", true);
                congratsBundle.putInt("app_channel_index", 33);

                BusProvider.getInstance().showFragment(WebViewFragment.newInstance(congratsBundle), false, true,true);

            }
        };
    }

    /**
     * Works like the request payment listener but uses the support center URL and title; it logs
     * the same analytics string.
     */
    private View.OnClickListener createSupportCenterListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle congratsBundle = new Bundle();

                trackEvent(InboxDollarsApplication.getInstance().getString(R.string.request_payment_page_analytics));

                congratsBundle.putString("url", ApiConfig.SUPPORT_CENTER_URL);
                congratsBundle.putString("title_for_action_bar", view.getContext().getString(R.string.support_center));
                congratsBundle.putBoolean("EXTRA_REQUIRES_SESSION", true);
                congratsBundle.putInt("app_channel_index", 33);

                BusProvider.getInstance().showFragment(WebViewFragment.newInstance(congratsBundle), false, true, true);

            }
        };
    }

    /**
     * The position is captured at bind time, and the model is read from the list again on each
     * click. The details screen therefore gets the id, label and amount at that index as they are
     * when the row is tapped.
     */
    private View.OnClickListener createBalanceDetailsListener(final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                bundle.putInt("categoryId", models.get(position).getId());
                bundle.putString("title_for_action_bar", models.get(position).getLabel());
                bundle.putString("balance", models.get(position).getAmount());

                BusProvider.getInstance().showFragment(BalanceCategoryDetailsFragment.newInstance(bundle), false, true, true);
            }
        };
    }

    /**
     * Check whether a {@link CommonEarningsModel} has a balance of '$0.00'.
     */
    private boolean isZeroBalance(CommonEarningsModel model) {
        // The comparison is on exact text, so "$0.00" counts as zero but "$0" or "0.00" do not; a
        // null amount returns false.
        return "$0.00".equals(model.getAmount());
    }

    /**
     * Sends the message to the application's tracker and also writes it to the debug log with a
     * "TRACK " prefix.
     */
    private void trackEvent(String msg) {
        InboxDollarsApplication.getInstance().trackEvent(msg);
        Logger.debug("TRACK " + msg);
    }

    /**
     * Holds the four row views. Binding happens in the constructor, so the fields are filled once
     * per holder and reused as rows recycle.
     */
    class ContentItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_category)
        RobotoTextView tvCategory;
        @Bind(R.id.tv_money)
        RobotoTextView tvMoney;
        @Bind(R.id.img_arrow)
        ImageView imgArrow;
        @Bind(R.id.category_color)
        View categoryColor;

        public ContentItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows referrals in an adapter. One delegate matches every position, inflates list_item_referral,
 * and fills the row from the Referral and three creator-level settings: the referral share, the
 * bonus amount and the bonus display mode. Each bind copies the current settings into the holder,
 * so the setters must be called before rows are bound; rows bound earlier keep the old values
 * until they are bound again. The holder shows or hides the detail views and shows a snackbar
 * whose wording depends on the copied mode.
 */
package com.lanletix.android.inboxdollars.adapters.base.creators;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.models.Referral;

import java.util.ArrayList;
import java.util.List;

import unnamed.BonusDisplayMode;
import unnamed.CollectionUtils;
import unnamed.CurrencyFormatter;
import unnamed.SelectionAdapter;
import unnamed.ItemViewDelegate;
import unnamed.ClickableViewHolder;
import com.google.android.material.snackbar.Snackbar;
import unnamed.IdGenerator;
import unnamed.ViewUtils;

/**
 * The creator to create ViewHolders out of {@link com.lanletix.android.inboxdollars.models.Referral} data elements.
 */
public class ReferralVHCreator implements ItemViewDelegate<Referral> {

    /**
     * Zero also works as a sentinel: when the share equals it, the bind step shows the "empty"
     * share label instead of a percentage label.
     */
    private static final int DEFAULT_REFERRAL_SHARE = 0;
    private static final double DEFAULT_BONUS_AMOUNT = 0.0;
    /**
     * This mode is not one of the two explicit switch cases, so by default the click handler uses
     * the full message.
     */
    private static final BonusDisplayMode DEFAULT_BONUS_DISPLAY_MODE = BonusDisplayMode.FULL_AVAILABILITY;

    /**
     * A view type id taken from the shared counter once, when the class loads.
     */
    private static final int referralViewType = IdGenerator.counter.getAndIncrement();

    private int referralShare = DEFAULT_REFERRAL_SHARE;
    private double bonusAmount = DEFAULT_BONUS_AMOUNT;
    private BonusDisplayMode bonusMode = DEFAULT_BONUS_DISPLAY_MODE;

    /**
     * Sets the share the current user earns from referrals. The value is stored as given.
     *
     * @param referralShare The share
     */
    public void setReferralShare(final int referralShare) {
        this.referralShare = referralShare;
    }

    /**
     * Sets the predefined income value of the bonus bundled to the corresponding referral. The value is stored as
     * given.
     *
     * @param bonusAmount The bonus amount
     */
    public void setBonusAmount(final double bonusAmount) {
        this.bonusAmount = bonusAmount;
    }

    /**
     * A null mode is stored as given, and the switch in onBonusCompleteClicked then throws
     * NullPointerException when the icon is clicked.
     */
    public void setBonusMode(final BonusDisplayMode bonusMode) {
        this.bonusMode = bonusMode;
    }

    @Override
    public int getViewType() {
        return referralViewType;
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(SelectionAdapter<Referral> dataSource, ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_referral, parent, false);
        return new ReferralViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectionAdapter<Referral> dataSource, ClickableViewHolder viewHolder, int position) {

        // The cast relies on the adapter passing a holder made by onCreateViewHolder here.
        ReferralViewHolder castedViewHolder = (ReferralViewHolder) viewHolder;
        Referral referral = dataSource.getItem(position);

        // update referral image
        if (referral.isBonusComplete()) {
            // A finished bonus shows the check icon and cannot be clicked, so its snackbar cannot
            // be opened. The else branch restores clickability, because holders are reused across
            // rows.
            castedViewHolder.ivBonusComplete.setImageResource(R.drawable.ic_checkbox_on);
            castedViewHolder.ivBonusComplete.setClickable(false);
            castedViewHolder.ivBonusComplete.setFocusable(false);
        } else {
            castedViewHolder.ivBonusComplete.setImageResource(R.drawable.ic_info_white);
            castedViewHolder.ivBonusComplete.setClickable(true);
            castedViewHolder.ivBonusComplete.setFocusable(true);
        }
        // update texts
        castedViewHolder.txtName.setText(referral.getEmail());
        // Both amounts are formatted as currency; the last visit text is shown as given.
        castedViewHolder.txtValueFriendEarnings.setText(CurrencyFormatter.format(referral.getFriendEarnings()));
        castedViewHolder.txtValueYourShare.setText(CurrencyFormatter.format(referral.getYourShare()));
        castedViewHolder.txtValueLastVisit.setText(referral.getLastVisit());
        // A share of 0 shows your_share_empty. Any other value, for example 15, fills your_share
        // with the string "15".
        if (this.referralShare == DEFAULT_REFERRAL_SHARE) {
            castedViewHolder.txtLabelYourShare.setText(castedViewHolder.txtLabelYourShare.getResources().getString(R.string.your_share_empty));
        } else {
            castedViewHolder.txtLabelYourShare.setText(castedViewHolder.txtLabelYourShare.getResources().getString(R.string.your_share, Integer.toString(referralShare)));
        }

        // force collapse
        castedViewHolder.collapse();
        // supply required details to view holder
        castedViewHolder.referral = referral;
        // The settings are copied here along with the referral, so the click handler uses the
        // values that were current when this row was bound. This runs after collapse, so every
        // bound row starts collapsed.
        castedViewHolder.bonusAmount = this.bonusAmount;
        castedViewHolder.referralShare = this.referralShare;
        castedViewHolder.bonusMode = this.bonusMode;
    }

    @Override
    public Class getItemClass() {
        return Referral.class;
    }

    @Override
    public boolean isForViewType(SelectionAdapter<Referral> dataSource, int position) {
        // Always true, so this delegate claims every position it is asked about.
        return true;
    }

    static class ReferralViewHolder extends ClickableViewHolder {

        @Bind(R.id.txt_name)
        TextView txtName;
        @Bind(R.id.iv_bonus_complete)
        ImageView ivBonusComplete;
        @Bind(R.id.txt_value_friend_earnings)
        TextView txtValueFriendEarnings;
        @Bind(R.id.txt_label_your_share)
        TextView txtLabelYourShare;
        @Bind(R.id.txt_value_your_share)
        TextView txtValueYourShare;
        @Bind(R.id.txt_value_last_visit)
        TextView txtValueLastVisit;
        @Bind(R.id.btn_toggle)
        ImageView btnToggle;
        /**
         * The list keeps this order, and the first id decides whether the row counts as expanded.
         */
        @Bind({
                R.id.txt_label_friend_earnings, R.id.txt_value_friend_earnings, R.id.txt_label_last_visit, R.id
                .txt_value_last_visit, R.id.txt_label_your_share, R.id.txt_value_your_share})
        List<View> detailViews;

        /**
         * A separate list of the views that toggle; the constructor fills it from detailViews.
         */
        List<View> expandableViews = new ArrayList<>();

        // supporting fields
        Referral referral;
        /**
         * bonusAmount, referralShare and bonusMode are set by onBindViewHolder; until the first
         * bind they keep Java's defaults of 0.0, 0 and null.
         */
        double bonusAmount;
        int referralShare;
        BonusDisplayMode bonusMode;

        ReferralViewHolder(final View view) {
            super(view);

            // expandable here are all views in details section
            this.expandableViews.addAll(detailViews);
        }

        /**
         * Shows all detail views and switches the toggle to the minus icon.
         */
        void expand() {
            ViewUtils.setViewsVisible(this.expandableViews);
            this.btnToggle.setImageResource(R.drawable.ic_minus_green);
        }

        void collapse() {
            // Hides the detail views with GONE, so they take no space, and switches the toggle to
            // the plus icon.
            ViewUtils.setViewsGone(this.expandableViews);
            this.btnToggle.setImageResource(R.drawable.ic_plus_green);
        }

        private boolean isExpanded() {
            // An empty list counts as collapsed. Otherwise only the first view is checked, which
            // works because expand and collapse always change all the views together.
            return !CollectionUtils.isEmpty(this.expandableViews) && this.expandableViews.get(0).getVisibility() == View.VISIBLE;
        }

        @OnClick(R.id.btn_toggle)
        public void onToggleClicked() {
            // If the first detail view is visible, a click collapses the row; otherwise it expands
            // it.
            if (this.isExpanded()) {
                this.collapse();
            } else {
                this.expand();
            }
        }

        @OnClick(R.id.iv_bonus_complete)
        public void onBonusCompleteClicked(View view) {
            final Resources res = view.getResources();
            String message;
            // ONLY_BONUS_AMOUNT formats just the bonus, and ONLY_REFERRAL_SHARING passes just the
            // share as an int. Any other mode uses both; for example, a bonus of 5.0 and a share
            // of 10 fill the full message with the formatted 5.0 and with 10.
            switch (this.bonusMode) {
                case ONLY_BONUS_AMOUNT:
                    message = res.getString(R.string.bonus_complete_description_bonus_amount_only, CurrencyFormatter.format(bonusAmount));
                    break;
                case ONLY_REFERRAL_SHARING:
                    message = res.getString(R.string.bonus_complete_description_earnings_only, referralShare);
                    break;
                default:
                    message = res.getString(R.string.bonus_complete_description_full, CurrencyFormatter.format(bonusAmount), referralShare);
                    break;
            }

            // With LENGTH_INDEFINITE the snackbar stays until it is dismissed or replaced; no
            // action is attached here.
            Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE).show();
        }

    }
}

/*
 * Summarizes the member's referral program: the bonus amount, cap and count, bonus eligibility,
 * total earnings, influencer and suppressed flags, the recurring earnings percentage and the list
 * of individual referrals. Gson fills the fields from snake_case keys, and every field also has a
 * setter.
 */
package com.lanletix.android.inboxdollars.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReferralSettings extends BaseModel {

    @SerializedName("bonus_amount")
    private double bonusAmount;

    /**
     * bonusCap and bonusCount are separate ints; nothing in this class compares them or limits one
     * by the other.
     */
    @SerializedName("bonus_cap")
    private int bonusCap;

    @SerializedName("bonus_count")
    private int bonusCount;

    @SerializedName("is_bonus_eligible")
    private boolean bonusEligible;

    /**
     * The serialized name matches the field name, so the "earnings" key stays the same if the
     * field is renamed.
     */
    @SerializedName("earnings")
    private double earnings;

    @SerializedName("is_influencer")
    private boolean influencer;

    /**
     * Held as an int, so a fractional percentage cannot be represented here.
     */
    @SerializedName("recurring_earnings_percent")
    private int recurringEarningsPercent;

    /**
     * Has no initializer, so it stays null when the data lacks a "referrals" key.
     */
    private List<Referral> referrals;

    @SerializedName("is_suppressed")
    private boolean suppressed;

    public void setBonusAmount(double bonusAmount) {
        this.bonusAmount = bonusAmount;
    }

    public void setBonusCap(int bonusCap) {
        this.bonusCap = bonusCap;
    }

    public void setBonusCount(int bonusCount) {
        this.bonusCount = bonusCount;
    }

    public void setBonusEligible(boolean bonusEligible) {
        this.bonusEligible = bonusEligible;
    }

    public void setEarnings(double earnings) {
        this.earnings = earnings;
    }

    public void setInfluencer(boolean influencer) {
        this.influencer = influencer;
    }

    public void setRecurringEarningsPercent(int recurringEarningsPercent) {
        this.recurringEarningsPercent = recurringEarningsPercent;
    }

    public void setReferrals(List<Referral> referrals) {
        this.referrals = referrals;
    }

    public void setSuppressed(boolean suppressed) {
        this.suppressed = suppressed;
    }

    public double getBonusAmount() {
        return bonusAmount;
    }

    public int getBonusCap() {
        return bonusCap;
    }

    public int getBonusCount() {
        return bonusCount;
    }

    public double getEarnings() {
        return earnings;
    }

    public int getRecurringEarningsPercent() {
        return recurringEarningsPercent;
    }

    public List<Referral> getReferrals() {
        return referrals;
    }

    public boolean isBonusEligible() {
        return bonusEligible;
    }

    public boolean isInfluencer() {
        return influencer;
    }

    public boolean isSuppressed() {
        return suppressed;
    }
}

/*
 * Gson-mapped summary response: money amounts and sweeps count as strings, integer counters for
 * offers, surveys, mail, streaks and pending earnings, several status flags, an XP object, split
 * tests, offers and a list of SecondHomeInfoData items. Every field is exposed by a getter. Only
 * some have setters, so a caller can build or adjust an instance locally while fields such as
 * email, mod20 and the counters stay as parsed. Values are returned exactly as received; this
 * class does no formatting, parsing or arithmetic on them.
 */
package com.lanletix.android.inboxdollars.models;

import com.google.gson.annotations.SerializedName;
import com.lanletix.android.inboxdollars.networking.teltelin.models.Offer;

import java.util.ArrayList;
import java.util.List;

public class HomeInfo extends BaseModel {

    @SerializedName("activation_amount")
    private String activationAmount;

    @SerializedName("balance")
    private String balance;

    /**
     * Starts at 1 rather than 0. Gson builds this object through its no-argument constructor, so a
     * response without a "country" key leaves getCountryCode returning 1.
     */
    @SerializedName("country")
    private int countryCode = 1;

    @SerializedName("display_nps_question")
    private boolean displayNPSQuestion;

    @SerializedName("email")
    private String email;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("gps_amount")
    private String gpsAmount;

    @SerializedName("is_active")
    private boolean isActive;

    @SerializedName("is_first")
    private boolean isFirst;

    @SerializedName("is_gps_complete")
    private boolean isGpsComplete;

    /**
     * Has no initializer, so it is null when the response has no "items" key. Callers of getItems
     * must check for null before iterating.
     */
    @SerializedName("items")
    List<SecondHomeInfoData> items;

    @SerializedName("membership_day_no")
    private String membershipDayNumber;

    @SerializedName("mod20")
    private String mod20;

    @SerializedName("new_pending_earnings_count")
    private int newPendingEarningsCount;

    @SerializedName("offer_count")
    private int offerCount;

    @SerializedName("payload")
    private String payload;

    @SerializedName("prize_text")
    private String prizeText;

    @SerializedName("prize_text_secondary")
    private String prizeTextSecondary;

    @SerializedName("streak_count")
    private int streakCount;

    @SerializedName("survey_count")
    private int surveyCount;

    @SerializedName("sweeps_count")
    private String sweepsCount;

    @SerializedName("trigger")
    private String trigger;

    @SerializedName("unread_mail_count")
    private int unreadMailCount;

    @SerializedName("xp")
    private UserXP xp;
    /**
     * Package-private and starts as an empty list, so getSplitTestDataList returns a non-null list
     * when "active_tests" is missing from the response.
     */
    @SerializedName("active_tests")
    List<SplitTestData> splitTestDataList = new ArrayList<>();

    /**
     * Starts as an empty list and has no setter. Its contents come only from parsing or from
     * callers changing the list returned by getOffers.
     */
    @SerializedName("offers")
    private final List<Offer> offers = new ArrayList<>();

    private boolean otpVerified;

    public int getNewPendingEarningsCount() {
        return newPendingEarningsCount;
    }

    public int getOfferCount() {
        return offerCount;
    }

    public List<Offer> getOffers() {
        return offers;
    }

    public String getPayload() {
        return payload;
    }

    public String getPrizeText() {
        return prizeText;
    }

    public String getPrizeTextSecondary() {
        return prizeTextSecondary;
    }

    public List<SplitTestData> getSplitTestDataList() {
        return splitTestDataList;
    }

    public int getStreakCount() {
        return streakCount;
    }

    public int getSurveyCount() {
        return surveyCount;
    }

    public String getSweepsCount() {
        return sweepsCount;
    }

    /**
     * Returns the same raw string as getSweepsCount; no text is added or formatted.
     */
    public String getSweepsCountText() {
        return sweepsCount;
    }

    public String getTrigger() {
        return trigger;
    }

    public int getUnreadMailCount() {
        return unreadMailCount;
    }

    public UserXP getXp() {
        return xp;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isDisplayNPSQuestion() {
        return displayNPSQuestion;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public boolean isGpsComplete() {
        return isGpsComplete;
    }

    public boolean isOtpVerified() {
        return otpVerified;
    }

    public void setActivationAmount(String activationAmount) {
        this.activationAmount = activationAmount;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGpsAmount(String gpsAmount) {
        this.gpsAmount = gpsAmount;
    }

    public void setGpsComplete(boolean gpsComplete) {
        isGpsComplete = gpsComplete;
    }

    public void setItems(List<SecondHomeInfoData> items) {
        this.items = items;
    }

    public void setMembershipDayNumber(String membershipDayNumber) {
        this.membershipDayNumber = membershipDayNumber;
    }

    public void setOtpVerified(boolean otpVerified) {
        this.otpVerified = otpVerified;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setTrigger(String trigger) {
        this.trigger = trigger;
    }

    public void setUnreadMailCount(int unreadMailCount) {
        this.unreadMailCount = unreadMailCount;
    }

    public void setXp(UserXP xp) {
        this.xp = xp;
    }

    public String getActivationAmount() {
        return activationAmount;
    }

    public String getBalance() {
        return balance;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGpsAmount() {
        return gpsAmount;
    }

    public List<SecondHomeInfoData> getItems() {
        return items;
    }

    public String getMembershipDayNumber() {
        return membershipDayNumber;
    }

    public String getMod20() {
        return mod20;
    }
}

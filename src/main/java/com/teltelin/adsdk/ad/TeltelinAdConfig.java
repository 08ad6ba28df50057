/*
 * Holds the settings the SDK reads at run time and the list of ads to show. A Builder collects the
 * options, and build copies them into a new config that shares the builder's ad list. prioritize
 * then sorts that list by priority in place for TeltelinAdManager, which clones it before popping
 * ads. After build, only the device id, pause button and x-Requested-With flag can still be
 * changed.
 */
package com.teltelin.adsdk.ad;

import android.os.Parcel;
import android.os.Parcelable;

import com.teltelin.adsdk.ad.hyprmediate.MyDraraTix;
import com.teltelin.adsdk.ad.ncrave.TeltelinAd;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;

public class TeltelinAdConfig implements Parcelable {

    /**
     * The same list object the Builder held, not a copy, so later changes to that list show up
     * here.
     */
    private LinkedList<BaseAd> adLinkedList;

    //Add these extra parameters
    private boolean isLocation = false;
    /**
     * These defaults are overwritten by build, which copies every option from the Builder.
     */
    private boolean isTestMode = false;
    private boolean isWinner = false;

    //Provide Device UD and Memebr Id Config
    private String deviceUid ,memberId;

    //Manage the Ad Title Text
    private String adTitleText = "";

    //Manage the Page loading
    private int pageLoadTimeout = 0;


    //Pause the screen
    private boolean enablePauseButton ;

    //Publisher data
    private String data;

    //Manage x-Requested-With
    private boolean xRequestedWithEnable;
    private String xRequestedWithText = "";


    private TeltelinAdConfig(Parcel in) {
    }

    //built from the queue of ads
    private TeltelinAdConfig(LinkedList<BaseAd> adLinkedList) {
        // Stores the reference as passed; build is the only caller.
        this.adLinkedList = adLinkedList;
    }


    public static final Creator<TeltelinAdConfig> CREATOR = new Creator<TeltelinAdConfig>() {
        @Override
        public TeltelinAdConfig createFromParcel(Parcel in) {
            return new TeltelinAdConfig(in);
        }

        @Override
        public TeltelinAdConfig[] newArray(int size) {
            return new TeltelinAdConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAdTitleText() {
        return adTitleText;
    }

    public String getData() {
        return data;
    }

    public String getDeviceUid() {
        return deviceUid;
    }

    public String getMemberId() {
        return memberId;
    }

    public int getPageLoadTimeout() {
        return pageLoadTimeout;
    }

    public boolean isEnablePauseButton() {
        return enablePauseButton;
    }

    public boolean isLocation() {
        return isLocation;
    }

    public boolean isTestModeEnabled() {
        return isTestMode;
    }

    public boolean isWinner() {
        return isWinner;
    }

    public boolean isXRequestedWithEnable() {
        return xRequestedWithEnable;
    }

    //sort local array list from lowest to highest
    public LinkedList<BaseAd> prioritize() {
        // Sorting mutates the list this config and its Builder share, so any holder of it sees the
        // new order.
        Collections.sort(adLinkedList, new Comparator<BaseAd>() {
            @Override
            public int compare(BaseAd baseAd, BaseAd t1) {
                // Ascending by priority: ads with priorities 3, 1, 2 come out as 1, 2, 3.
                // Collections.sort is stable, so ads with equal priority keep their queue order.
                return baseAd.getPriority() < t1.getPriority() ? -1 : baseAd.getPriority() == t1.getPriority() ? 0 : 1;
            }
        });
        // Returns the same list object; TeltelinAdManager clones it before popping.
        return adLinkedList;
    }

    /**
     * Used by TeltelinAdUtils.setUserId to change the id after build().
     */
    public void setDeviceUid(String deviceUid) {
        this.deviceUid = deviceUid;
    }

    public void setEnablePauseButton(boolean enablePauseButton) {
        this.enablePauseButton = enablePauseButton;
    }

    public void setXRequestedWithEnable(boolean xRequestedWithEnable) {
        this.xRequestedWithEnable = xRequestedWithEnable;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    public String xRequestedWithText() {
        return xRequestedWithText;
    }

    public static class Builder {
        private TeltelinAd ad;
        private MyDraraTix hyprMediateAd;

        private boolean isLocation = false;
        private boolean isTestMode = false;
        private boolean isWinner = false;

        //Provide Device UD and Memebr Id Config
        private String deviceUid ,memberId;

        //Manage the Ad Title Text
        private String adTitleText = "";

        //Manage the Page loading
        private int pageLoadTimeout = 0;

        //Manage Pause the screen
        private boolean enablePauseButton;

        //Publisher data
        private String data;

        //Manage x-Requested-With
        private boolean xRequestedWithEnable;
        private String xRequestedWithText = "";

        /**
         * Starts empty and is replaced, not filled, by setAdsQueue.
         */
        private LinkedList<BaseAd> adLinkedList;

        public Builder() {
           adLinkedList = new LinkedList<>();
        }

        public TeltelinAdConfig build() {
            // The config receives the builder's list by reference, so adding to it after build
            // also changes the config.
            TeltelinAdConfig config = new TeltelinAdConfig(adLinkedList);

            // Options other than the ad list are copied by value here, so builder setters called
            // after build leave this config unchanged.
            config.isTestMode = isTestMode;
            config.isWinner = isWinner;
            config.isLocation = isLocation;

            //Add device uid
            config.deviceUid = deviceUid;

            //Add Member Id
            config.memberId = memberId;

            //Custom Ad Title Text
            config.adTitleText = adTitleText;

            //pageLoadTimeout
            config.pageLoadTimeout = pageLoadTimeout;

            //Pause button and publisher data
            config.enablePauseButton = enablePauseButton;
            config.data = data;

            //Manage x-Requested-With
            config.xRequestedWithEnable = xRequestedWithEnable;
            config.xRequestedWithText = xRequestedWithText;

            return config;
        }

        public Builder enableLocation(boolean isLocationshared) {
            this.isLocation = isLocationshared;
            return this;
        }

        public Builder enableTestMode(boolean isTestModeEnabled) {
            this.isTestMode = isTestModeEnabled;
            return this;
        }

        /**
         * Reads the builder's pending value, not any built config's.
         */
        public boolean isEnablePauseButton() {
            return enablePauseButton;
        }

        public boolean isxRequestedWithEnable() {
            return xRequestedWithEnable;
        }

        //set Ad Title Text
        public Builder setAdTitleText(String adTitleText) {
            // Defaults to an empty string when never set, not null.
            this.adTitleText = adTitleText;
            return this;
        }

        //set ads queue
        public Builder setAdsQueue(LinkedList<BaseAd> adQueue) {
            // Keeps the caller's list itself; prioritize will sort that list in place, and a null
            // list makes prioritize throw NullPointerException.
            adLinkedList = adQueue;
            return this;
        }

        //setData
        public Builder setData(String data) {
            // data stays null when never set, unlike the title and x-Requested-With text, which
            // default to empty strings.
            this.data = data;
            return this;
        }

        //set UUID
        public Builder setDeviceIDFA(String deviceUid) {
            // Sets the value that getDeviceUid returns after build; setDeviceUid can change it
            // later.
            this.deviceUid = deviceUid;
            return this;
        }

        //setEnablePauseButton
        public Builder setEnablePauseButton(boolean enablePauseButton) {
            // Sets the builder value; after build the config's own setEnablePauseButton changes it
            // instead.
            this.enablePauseButton = enablePauseButton;
            return this;
        }


        //set Member Id
        public Builder setMemberId(String memberId) {
            // memberId, like the device id, stays null unless set.
            this.memberId = memberId;
            return this;
        }

        //set Page Load Timeout
        public Builder setPageLoadTimeout(int pageLoadTimeout) {
            // Stored as given with no range check; left unset, the config gets 0.
            this.pageLoadTimeout = pageLoadTimeout;
            return this;
        }

        //set Winner
        public Builder setWinner(boolean winner) {
            this.isWinner = winner;
            return this;
        }

        //setxRequestedWithEnable
        public Builder setxRequestedWithEnable(boolean xRequestedWithEnable) {
            this.xRequestedWithEnable = xRequestedWithEnable;
            return this;
        }

        //setxRequestedWithText
        public Builder setxRequestedWithText(String xRequestedWithText) {
            // Stays an empty string unless set; the config reads it through xRequestedWithText().
            this.xRequestedWithText = xRequestedWithText;
            return this;
        }


    }
}

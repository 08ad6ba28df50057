/*
 * Holds the server's TV category listing together with per-member session flags (ad counts,
 * suppression, direct ads, cross promo, daily limit), filled by Gson from the JSON keys in the
 * @SerializedName tags. It also travels between Android components as a Parcelable. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them, because a Parcel
 * carries no field names. Each list is preceded by a presence byte, so a null list comes back as
 * null rather than empty.
 */
package com.lanletix.android.inboxdollars.tv.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lanletix.android.inboxdollars.models.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class TvCategoriesList extends BaseModel implements Parcelable {
    private static final long serialVersionUID = -3254948928801894716L;
    @SerializedName("timeout")
    private int timeout;

    @SerializedName("ip_address")
    private String ipAddress;

    @SerializedName("verbosity")
    private int verbosity;

    @SerializedName("first_view_of_day")
    private boolean firstView;

    @SerializedName("first_view_ever")
    private TvFirstViewEver firstViewEver;

    @SerializedName("suppressed")
    private boolean suppressed;

    @SerializedName("ad_count")
    private int adCount;

    @SerializedName("suppressed_msg")
    private String suppressedMsg;

    private List<TvCategory> categories = new ArrayList<>();

    @SerializedName("direct_ads_completed")
    private List<String> directAdsCompleted;

    @SerializedName("direct_ads_active")
    private List<DirectAdEndCard> directAdsActive;

    @SerializedName("cross_promo_active")
    private boolean crossPromoActive;

    @SerializedName("cross_promo_expire")
    private String crossPromoExpire;

    @SerializedName("cross_promo_url")
    private String crossPromoUrl;

    @SerializedName("is_daily_limit_reached")
    private boolean isDailyLimitReached;

    @SerializedName("has_new_categories")
    private boolean hasNewCategories;

    /**
     * Mirrors writeToParcel step by step. Adding, removing or reordering a field on one side only
     * shifts every later read and corrupts the rest of the object.
     */
    protected TvCategoriesList(Parcel in) {
        // Presence byte: 0x01 means a list follows, and anything else yields null. For example, a
        // writer with categories == null emits 0x00, and this branch restores null.
        if (in.readByte() == 0x01) {
            categories = new ArrayList<TvCategory>();
            in.readList(categories, TvCategory.class.getClassLoader());
        } else {
            categories = null;
        }
        ipAddress = in.readString();
        timeout = in.readInt();
        adCount = in.readInt();
        verbosity = in.readInt();
        // Booleans travel as one byte, and any non-zero value reads back as true.
        firstView = in.readByte() != 0x00;
        // Pairs with writeValue, which stores a type marker before the object, so a null
        // firstViewEver survives the round trip.
        firstViewEver = (TvFirstViewEver) in.readValue(TvFirstViewEver.class.getClassLoader());
        suppressed = in.readByte() != 0x00;
        suppressedMsg = in.readString();
        if (in.readByte() == 0x01) {
            directAdsCompleted = new ArrayList<String>();
            in.readList(directAdsCompleted, String.class.getClassLoader());
        } else {
            directAdsCompleted = null;
        }
        if (in.readByte() == 0x01) {
            directAdsActive = new ArrayList<DirectAdEndCard>();
            in.readList(directAdsActive, DirectAdEndCard.class.getClassLoader());
        } else {
            directAdsActive = null;
        }
        // The written order here is daily limit, cross promo flag, expiry, URL and new-categories
        // flag, which differs from the field declaration order. Match writeToParcel, not the
        // declarations.
        isDailyLimitReached = in.readByte() != 0x00;
        crossPromoActive = in.readByte() != 0x00;
        crossPromoExpire = in.readString();
        crossPromoUrl = in.readString();
        hasNewCategories = in.readByte() != 0x00;
    }

    public List<TvCategory> getCategories() {
        return categories;
    }

    public void setCategories(List<TvCategory> categories) {
        this.categories = categories;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getAdCount() {
        return adCount;
    }

    public void setVerbosity(int verbosity) {
        this.verbosity = verbosity;
    }

    public int getVerbosity() {
        return verbosity;
    }

    public boolean isFirstView() {
        return firstView;
    }

    public boolean isSuppressed() {
        return suppressed;
    }

    public String getSuppressedMsg() {
        return suppressedMsg;
    }

    public List<String> getDirectAdsCompleted() {
        return directAdsCompleted;
    }

    public void setDirectAdsCompleted(List<String> directAdsCompleted) {
        this.directAdsCompleted = directAdsCompleted;
    }

    public List<DirectAdEndCard> getDirectAdsActive() {
        return directAdsActive;
    }

    public void setDirectAdsActive(List<DirectAdEndCard> directAdsActive) {
        this.directAdsActive = directAdsActive;
    }

    public TvFirstViewEver getFirstViewEver() {
        return firstViewEver;
    }

    public boolean isDailyLimitReached() {
        return isDailyLimitReached;
    }

    public boolean isCrossPromoActive() {
        return crossPromoActive;
    }

    public String getCrossPromoExpire() {
        return crossPromoExpire;
    }

    public String getCrossPromoUrl() {
        return crossPromoUrl;
    }

    /**
     * Writes the parcel layout that the Parcel constructor reads back, using the same presence
     * bytes for lists and one byte per boolean.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (categories == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(categories);
        }
        dest.writeString(ipAddress);
        dest.writeInt(timeout);
        dest.writeInt(adCount);
        dest.writeInt(verbosity);
        dest.writeByte((byte) (firstView ? 0x01 : 0x00));
        // writeValue adds a type marker so readValue can rebuild the TvFirstViewEver, or null.
        dest.writeValue(firstViewEver);
        dest.writeByte((byte) (suppressed ? 0x01 : 0x00));
        dest.writeString(suppressedMsg);
        if (directAdsCompleted == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(directAdsCompleted);
        }
        if (directAdsActive == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(directAdsActive);
        }
        dest.writeByte((byte) (isDailyLimitReached ? 0x01 : 0x00));
        dest.writeByte((byte) (crossPromoActive ? 0x01 : 0x00));
        dest.writeString(crossPromoExpire);
        dest.writeString(crossPromoUrl);
        // Last field in the layout. Append any new field after it on both sides to keep the two
        // orders aligned.
        dest.writeByte((byte) (hasNewCategories ? 0x01 : 0x00));
    }

    /** True when the server says categories were added since the member last looked. */
    public boolean hasNewCategories() {
        return hasNewCategories;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel and to size arrays of them.
     */
    public static final Parcelable.Creator<TvCategoriesList> CREATOR = new Parcelable.Creator<TvCategoriesList>() {
        @Override
        public TvCategoriesList createFromParcel(Parcel in) {
            return new TvCategoriesList(in);
        }

        @Override
        public TvCategoriesList[] newArray(int size) {
            return new TvCategoriesList[size];
        }
    };
}

/*
 * Holds the settings for an ad of source AdSource.TeltelinAd: a publisher id and API key from the
 * constructor, plus a user agent and two flags, for SSL and for the live URL, all changeable
 * through setters. writeToParcel and the Parcel constructor share one field order: base fields
 * first, then apiKey, publisherId, userAgent, the SSL flag and the live-URL flag.
 */
package com.teltelin.adsdk.ad.ncrave;

import android.os.Parcel;
import android.os.Parcelable;

import com.teltelin.adsdk.ad.AdSource;
import com.teltelin.adsdk.ad.BaseAd;

public class TeltelinAd extends BaseAd implements Parcelable {
  public static final Parcelable.Creator<TeltelinAd> CREATOR = new Parcelable.Creator<TeltelinAd>() {
    public TeltelinAd createFromParcel(Parcel in) {
      return new TeltelinAd(in);
    }

    public TeltelinAd[] newArray(int size) {
      return new TeltelinAd[size];
    }
  };
  private String apiKey;
  /**
   * Both flags default to true for instances built with the public constructor. A parcelled
   * instance takes whatever values were written.
   */
  private boolean isLiveUrl = true;
  private boolean isSslEnabled = true;
  private String publisherId;
  private String userAgent = "";

  public TeltelinAd(String publisherId, String apiKey) {
    setSource(AdSource.TeltelinAd);
    this.apiKey = apiKey;
    this.publisherId = publisherId;
  }

  public TeltelinAd(Parcel in) {
    super(in);
    apiKey = in.readString();
    publisherId = in.readString();
    userAgent = in.readString();
    // Booleans travel as ints, 1 for true and 0 for false, so any nonzero int reads back as true.
    isSslEnabled = in.readInt() != 0;
    isLiveUrl = in.readInt() != 0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public void enableLiveUrl(boolean enableLiveUrl) {
    isLiveUrl = enableLiveUrl;
  }

  public void enableSSL(boolean enableSSL) {
    isSslEnabled = enableSSL;
  }

  public String getApiKey() {
    return apiKey;
  }

  public String getPublisherId() {
    return publisherId;
  }

  public String getUserAgent() {
    return userAgent;
  }

  public boolean isLiveUrl() {
    return isLiveUrl;
  }

  public boolean isSSLEnabled() {
    return isSslEnabled;
  }

  public void setUserAgent(String userAgent) {
    this.userAgent = userAgent;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeString(apiKey);
    dest.writeString(publisherId);
    dest.writeString(userAgent);
    dest.writeInt(isSslEnabled ? 1 : 0);
    dest.writeInt(isLiveUrl ? 1 : 0);
  }
}

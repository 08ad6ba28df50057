/*
 * Holds the token and member id for an ad whose source is AdSource.HyprMediate, and carries them
 * across Parcel boundaries. The Parcel constructor reads the base fields through super(in), then
 * token and memberId, in the same order writeToParcel writes them.
 */
package com.teltelin.adsdk.ad.hyprmediate;

import android.os.Parcel;
import android.os.Parcelable;

import com.teltelin.adsdk.ad.AdSource;
import com.teltelin.adsdk.ad.BaseAd;

public class MyDraraTix extends BaseAd implements Parcelable {
  /**
   * Android uses CREATOR to rebuild instances from a Parcel, and it delegates to
   * MyDraraTix(Parcel).
   */
  public static final Parcelable.Creator<MyDraraTix> CREATOR = new Parcelable.Creator<MyDraraTix>() {
    public MyDraraTix createFromParcel(Parcel in) {
      return new MyDraraTix(in);
    }

    public MyDraraTix[] newArray(int size) {
      return new MyDraraTix[size];
    }
  };
  public static final String TAG = "com.teltelin.adsdk.ad.hyprmediate.MyDraraTix";
  private String memberId;
  private String token;

  /**
   * The source is set only here; the Parcel constructor gets its base state from super(in)
   * instead.
   */
  public MyDraraTix(String token, String memberId) {
    setSource(AdSource.HyprMediate);
    this.token = token;
    this.memberId = memberId;
  }

  public MyDraraTix(Parcel in) {
    super(in);
    token = in.readString();
    memberId = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public String getMemberId() {
    return memberId;
  }

  public String getToken() {
    return token;
  }

  public void setMemberId(String memberId) {
    this.memberId = memberId;
  }

  public void setToken(String token) {
    this.token = token;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Base fields are written before this class's fields; reordering breaks MyDraraTix(Parcel).
    super.writeToParcel(dest, flags);
    dest.writeString(token);
    dest.writeString(memberId);
  }
}

/*
 * Carries one coupon's code, description, link and optional end date, read by Gson and passed
 * between Android components as a Parcelable. writeToParcel writes four strings in a fixed order
 * and the Parcel constructor reads them back in that same order, so the two must change together.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import java.time.format.DateTimeFormatter

data class MerchantCoupon(
  @SerializedName("couponCode") val couponCode: String,
  @SerializedName("description") val description: String,
  @SerializedName("clickUrl") val clickUrl: String,
  @SerializedName("endDate") val endDate: LocalDate?): Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(couponCode)
    parcel.writeString(description)
    parcel.writeString(clickUrl)
    // A null end date is written as an empty string, since a date can't be written directly.
    parcel.writeString(endDate?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")) ?: "")
  }

  companion object CREATOR : Parcelable.Creator<MerchantCoupon> {
    override fun createFromParcel(parcel: Parcel): MerchantCoupon {
      return MerchantCoupon(parcel)
    }
    override fun newArray(size: Int): Array<MerchantCoupon?> {
      return arrayOfNulls(size)
    }
  }

  /**
   * Null strings read back as empty strings so the three non-null fields never hold null.
   */
  constructor(parcel: Parcel)
    : this(
    parcel.readString() ?: "",
    parcel.readString() ?: "",
    parcel.readString() ?: "",
    try {
      // The empty string written for a null date fails to parse, and the catch turns it back into
      // a null endDate.
      LocalDate.from(DateTimeFormatter.ofPattern("yyyy-MM-dd").parse(parcel.readString()))
    } catch (ex: Exception) {
      null
    }
  )
}

/*
 * Carries one deal's description, link and optional end date, read by Gson and passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor use the same
 * three-string order, so adding a field means changing both.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import java.time.format.DateTimeFormatter

data class MerchantDeal(
  @SerializedName("description") val description: String,
  @SerializedName("clickUrl") val clickUrl: String,
  @SerializedName("endDate") val endDate: LocalDate?): Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(description)
    parcel.writeString(clickUrl)
    // A missing end date travels as an empty string.
    parcel.writeString(endDate?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")) ?: "")
  }

  companion object CREATOR : Parcelable.Creator<MerchantDeal> {
    override fun createFromParcel(parcel: Parcel): MerchantDeal {
      return MerchantDeal(parcel)
    }

    override fun newArray(size: Int): Array<MerchantDeal?> {
      return arrayOfNulls(size)
    }
  }

  /**
   * Reads fields in write order; a null string becomes an empty one.
   */
  constructor(parcel: Parcel)
    : this(
    parcel.readString() ?: "",
    parcel.readString() ?: "",
    try {
      // Any parse failure, including the empty string for a missing date, yields a null endDate.
      LocalDate.from(DateTimeFormatter.ofPattern("yyyy-MM-dd").parse(parcel.readString()))
    } catch (ex: Exception) {
      null
    }
  )


}

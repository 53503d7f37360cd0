/*
 * Holds an account id with an optional date of type a_2, and passes it between Android components
 * as a Parcelable. The id comes first in the parcel, and the date follows through
 * ParcelDateHelper.
 */
package com.torletor.app.data.models

import R5.Json
import R5.JsonClass

import android.os.Parcel
import android.os.Parcelable

import ff.a_2

import t7.ParcelDateHelper

@JsonClass(generateAdapter = true)
data class ReadByAccount(
  @param:Json(name = "id")
  val id: String,
  @param:Json(name = "date")
  val date: a_2?
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    // The write order must match createFromParcel, which reads the id first and then the date.
    ParcelDateHelper.write(date, dest, flags)
  }

  /**
   * In the map built by toAccountMap, a later entry with a repeated id replaces an earlier one.
   */
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ReadByAccount> = object : Parcelable.Creator<ReadByAccount> {
      // The id was written from a non-null String, so readString is asserted non-null.
      override fun createFromParcel(parcel: Parcel): ReadByAccount = ReadByAccount(parcel.readString()!!,
          ParcelDateHelper.read(parcel))

      override fun newArray(size: Int): Array<ReadByAccount?> = arrayOfNulls(size)
    }

    // Accounts without a date are left out.
    fun List<ReadByAccount>.toAccountMap(): Map<String, a_2> = mapNotNull { it.id to (it.date
        ?: return@mapNotNull null) }.associate { it }
  }
}

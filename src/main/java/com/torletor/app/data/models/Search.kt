/*
 * Holds an optional filter string that is parcelable. The string defaults to null when it is
 * absent from JSON or from the constructor call. The parcel holds only this one string, written
 * and read back with the nullable string calls of Parcel.
 */
package com.torletor.app.data.models

import R5.Json
import R5.JsonClass

import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class Search(
  @param:Json(name = "filter")
  val filter: String? = null
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // writeString accepts null, so a missing filter round-trips as null.
    dest.writeString(filter)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Search> = object : Parcelable.Creator<Search> {
      // A null written by writeToParcel comes back as null here, which restores the default state.
      override fun createFromParcel(parcel: Parcel): Search = Search(parcel.readString())

      override fun newArray(size: Int): Array<Search?> = arrayOfNulls(size)
    }
  }
}

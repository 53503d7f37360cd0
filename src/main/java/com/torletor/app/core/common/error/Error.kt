/*
 * Carries an API error's code, the field it refers to and an optional message, decoded from JSON
 * by the Moshi adapter and passed between Android components as a Parcelable. A missing code or
 * field falls back to Unknown.
 */
package com.torletor.app.core.common.error

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class Error(
  @Json(name = "error_code") val errorCode: ErrorCode = ErrorCode.Unknown,
  @Json(name = "error_field") val errorField: ErrorField = ErrorField.Unknown,
  @Json(name = "error_message") val errorMessage: String?
) : Parcelable {

  companion object CREATOR : Parcelable.Creator<Error> {
    /**
     * Reads in the same order writeToParcel writes; valueOf throws if a stored constant name no
     * longer matches an enum entry.
     */
    override fun createFromParcel(source: Parcel): Error =
      Error(
        errorCode = ErrorCode.valueOf(source.readString()!!),
        errorField = ErrorField.valueOf(source.readString()!!),
        errorMessage = source.readString()
      )

    override fun newArray(size: Int): Array<Error?> = arrayOfNulls(size)
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Writes the Kotlin constant name, not the JSON name, so the parcel stays independent of the
    // wire format.
    dest.writeString(errorCode.name)
    dest.writeString(errorField.name)
    dest.writeString(errorMessage)
  }
}

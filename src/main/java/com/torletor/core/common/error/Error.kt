/*
 * Holds the code, field and message of an API error. It is read from JSON with snake_case keys,
 * defaulting to the Unknown constants and a null message, and is written to and read from an
 * Android Parcel by hand.
 */
package com.torletor.core.common.error

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Error(
    @Json(name = "error_code")
    val errorCode: ErrorCode = ErrorCode.Unknown,
    @Json(name = "error_field")
    val errorField: ErrorField = ErrorField.Unknown,
    @Json(name = "error_message") val errorMessage: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Enums are stored by constant name so createFromParcel can restore them with valueOf,
        // which throws if a name is null or matches no constant.
        dest.writeString(errorCode.name)
        dest.writeString(errorField.name)
        dest.writeString(errorMessage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Error> = object : Parcelable.Creator<Error> {
            // The three strings in the order writeToParcel writes them.
            override fun createFromParcel(parcel: Parcel) = Error(
                errorCode = ErrorCode.valueOf(parcel.readString()!!),
                errorField = ErrorField.valueOf(parcel.readString()!!),
                errorMessage = parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<Error>(size)
        }
    }
}

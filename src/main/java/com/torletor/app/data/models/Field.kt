/*
 * Holds a name, value and verified_at triple of optional strings that is read from JSON and passed
 * between Android components as a Parcelable. writeToParcel and FieldCreator must keep the same
 * field order, because the parcel stores values by position only.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class Field(
    @Json(name = "name") val name: String? = null,
    @Json(name = "value") val value: String? = null,
    @Json(name = "verified_at") val verifiedAt: String? = null
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null strings pass through writeString and come back from readString as null, so no presence
     * flag is needed.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(value)
        writeString(verifiedAt)
    }

    class FieldCreator : Parcelable.Creator<Field> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            Field(
                readString(), readString(), readString()
            )
        }

        override fun newArray(size: Int): Array<Field?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Field> = FieldCreator()
    }
}

/*
 * Carries a chat's silenced flag, which is read from the JSON key "silenced" and passed through
 * Android Parcels by writing the flag as an int.
 */
package com.torletor.app.data.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatSilenceStatus(
    @Json(name = "silenced") val silenced: Boolean
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads this single int back, so both sides must keep the same order and
        // type.
        dest.writeInt(if (silenced) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatSilenceStatus> {
        override fun createFromParcel(parcel: Parcel): ChatSilenceStatus {
            return ChatSilenceStatus(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ChatSilenceStatus?> {
            return arrayOfNulls(size)
        }
    }
}

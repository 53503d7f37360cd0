/*
 * Holds one account's identity, display and status fields for prediction groups. It is read from
 * and written to JSON through its Moshi adapter and can be passed between Android components as a
 * Parcelable.
 */
package com.torletor.core.data.models.predictions

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Account representation used by prediction groups.
 */
@JsonClass(generateAdapter = true)
data class SytaToAccount(
    @Json(name = "id") val id: String,
    @Json(name = "username") val username: String,
    @Json(name = "acct") val acct: String,
    @Json(name = "display_name") val displayName: String,
    @Json(name = "avatar") val avatar: String,
    @Json(name = "avatar_static") val avatarStatic: String,
    @Json(name = "locked") val locked: Boolean,
    @Json(name = "verified") val verified: Boolean,
    @Json(name = "premium") val premium: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes the nine fields in declaration order; whatever reads this parcel back must read them
     * in exactly this order, since a Parcel stores values by position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(username)
        dest.writeString(acct)
        dest.writeString(displayName)
        dest.writeString(avatar)
        dest.writeString(avatarStatic)
        // Booleans go in as ints, 1 for true and 0 for false.
        dest.writeInt(if (locked) 1 else 0)
        dest.writeInt(if (verified) 1 else 0)
        dest.writeInt(if (premium) 1 else 0)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, the name Android looks up to rebuild
         * instances from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SytaToAccount> = ParcelCreator(0)
    }
}

/*
 * Holds the identity and avatar fields of a user as decoded from JSON, adds a display-name
 * fallback, and flattens itself into an Android Parcel.
 */
package com.torletor.core.data.models

import android.os.Parcel
import android.os.Parcelable
import com.torletor.core.common.formatUsername
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.chat.model.ModelParcelCreator as ParcelCreator

/**
 * Parsed by TorleTorUserAvatarJsonAdapter. The url and premium defaults are what its mask path
 * applies when those keys are absent.
 */
@JsonClass(generateAdapter = true)
data class TorleTorUserAvatar(
    @Json(name = "id") val id: String,
    @Json(name = "acct") val acct: String,
    @Json(name = "url") val url: String? = null,
    @Json(name = "avatar_static") val avatarStatic: String,
    @Json(name = "display_name") val displayName: String,
    @Json(name = "verified") val verified: Boolean,
    @Json(name = "premium") val premium: Boolean? = null,
) : Parcelable {
    /** Display name, falling back to one derived from [acct] when blank. */
    fun resolveDisplayName(): String =
        if (displayName.isBlank()) formatUsername(acct) else displayName

    override fun describeContents(): Int = 0

    /**
     * Fields go in declaration order, so whatever reads this parcel back has to take them in the
     * same order and types.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(acct)
        dest.writeString(url)
        dest.writeString(avatarStatic)
        dest.writeString(displayName)
        // Booleans travel as ints, 1 for true and 0 for false.
        dest.writeInt(if (verified) 1 else 0)
        // premium has three states, so a flag comes first: null writes just 0, false writes 1 then
        // 0, true writes 1 then 1.
        if (premium == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (premium) 1 else 0)
        }
    }

    companion object {
        @JvmField @Suppress("ktlint:standard:property-naming")
        val CREATOR: Parcelable.Creator<TorleTorUserAvatar> = ParcelCreator(23)
    }
}

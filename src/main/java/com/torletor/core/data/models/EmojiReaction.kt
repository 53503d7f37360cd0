/*
 * Holds a reaction's name, count, me flag and avatar list, with JSON mapping by Moshi and a
 * hand-written Parcel layout; avatars defaults to an empty list.
 */
package com.torletor.core.data.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmojiReaction(
    @Json(name = "name") val name: String,
    @Json(name = "count") val count: Int,
    @Json(name = "me") val me: Boolean,
    @Json(name = "avatars") val avatars: List<TorleTorUserAvatar> = listOf()
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            writeInt(count)
            writeInt(if (me) 1 else 0)
            // The avatar count is written first so createFromParcel knows how many nested avatars
            // follow; each avatar writes its own fields inline into the same parcel, so its
            // CREATOR must read back exactly that.
            writeInt(avatars.size)
            avatars.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmojiReaction> = object : Parcelable.Creator<EmojiReaction> {
            // Reads in the order writeToParcel writes.
            override fun createFromParcel(parcel: Parcel) = EmojiReaction(
                name = parcel.readString()!!,
                count = parcel.readInt(),
                me = parcel.readInt() != 0,
                avatars = List(parcel.readInt()) { TorleTorUserAvatar.CREATOR.createFromParcel(parcel) },
            )

            override fun newArray(size: Int) = arrayOfNulls<EmojiReaction>(size)
        }
    }
}

/*
 * Poll with a required id, expired and multiple flags, vote count and option list, plus optional
 * fields that default to null. @JsonClass requests a generated Moshi adapter for it. It is written
 * field by field into an Android Parcel, with each list written as a size followed by its
 * elements.
 */
package com.torletor.core.data.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.chat.model.ModelParcelCreator as ParcelCreator
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
data class Poll(

    @Json(
        name = "id"
    )
    val id: String,

    @Json(
        name = "expired"
    )
    val expired: Boolean,

    @Json(
        name = "multiple"
    )
    val multiple: Boolean,

    @Json(
        name = "votes_count"
    )
    val votesCount: Int,

    @Json(
        name = "options"
    )
    val options: List<OptionsItem>,

    @Json(
        name = "expires_at"
    )
    val expiresAt: DateTime? = null,

    @Json(
        name = "voters_count"
    )
    val votersCount: Int? = null,

    @Json(
        name = "voted"
    )
    val voted: Boolean? = null,

    @Json(
        name = "own_votes"
    )
    val ownVotes: List<Int>? = null,

    @Json(
        name = "emojis"
    )
    val emojis: List<Emoji>? = null

) : Parcelable {
    override fun describeContents() = 0
    /**
     * The write order is the parcel format. Required fields come first without flags; each
     * optional field then follows as a 0/1 presence flag and, if present, its value. The reader
     * must follow exactly this sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(if (expired) 1 else 0)
        dest.writeInt(if (multiple) 1 else 0)
        dest.writeInt(votesCount)
        // The count is written first, then each item inline; two options give 2 followed by two
        // OptionsItem records.
        dest.writeInt(options.size)
        options.forEach {
            it.writeToParcel(dest, flags)
        }
        if (expiresAt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Only the epoch milliseconds are written, so the DateTime's time zone is not kept in
            // the parcel.
            dest.writeLong(expiresAt.millis)
        }
        if (votersCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(votersCount)
        }
        if (voted == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (voted) 1 else 0)
        }
        if (ownVotes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size comes before the elements so the reader knows how many ints follow; an
            // empty list writes flag 1 and size 0, while null writes only 0.
            dest.writeInt(ownVotes.size)
            ownVotes.forEach { dest.writeInt(it) }
        }
        if (emojis == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(emojis.size)
            emojis.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Poll> = ParcelCreator(8)
    }
}

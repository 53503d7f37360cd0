/*
 * Holds one poll as read from JSON, with five required fields and five optional ones that default
 * to null, and makes it Parcelable by hand. writeToParcel writes the fields in declaration order
 * and PollCreator reads them back in that same order, so the two must change together. Each list
 * is written as a count followed by its items, and each nullable field is preceded by a presence
 * flag.
 */
package com.torletor.app.data.models

import helpers.ParcelHelper
import moshi.Json
import moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import datetime.Instant
import parcelers.ParcelDateHelper
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class Poll(

    @Json(name = "id")
    val id: String,

    @Json(name = "expired")
    val expired: Boolean,

    @Json(name = "multiple")
    val multiple: Boolean,

    @Json(name = "votes_count")
    val votesCount: Int,

    @Json(name = "options")
    val options: List<OptionsItem>,

    @Json(name = "expires_at")
    val expiresAt: Instant? = null,

    @Json(name = "voters_count")
    val votersCount: Int? = null,

    @Json(name = "voted")
    val voted: Boolean? = null,

    @Json(name = "own_votes")
    val ownVotes: List<Int>? = null,

    @Json(name = "emojis")
    val emojis: List<Emoji>? = null
) : Parcelable {
    /**
     * 0 declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        // Booleans travel as the ints 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(if (this.expired) 1 else 0)
        dest.writeInt(if (this.multiple) 1 else 0)
        dest.writeInt(this.votesCount)
        // The count goes first so the reader can size the list and knows when to stop.
        dest.writeInt(this.options.size)
        for (item in this.options) {
            item.writeToParcel(dest, flags)
        }
        ParcelDateHelper.write(this.expiresAt, dest, flags)
        // Nullable values are preceded by a presence flag
        if (this.votersCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Example: votersCount 12 writes 1 and then 12, while null writes only 0.
            dest.writeInt(this.votersCount)
        }
        if (this.voted == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (this.voted) 1 else 0)
        }
        if (this.ownVotes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Example: ownVotes [0, 2] writes 1, 2, 0, 2, that is the flag, the size and then each
            // vote.
            dest.writeInt(this.ownVotes.size)
            for (vote in this.ownVotes) {
                dest.writeInt(vote)
            }
        }
        if (this.emojis == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.emojis.size)
            for (emoji in this.emojis) {
                emoji.writeToParcel(dest, flags)
            }
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Poll> = PollCreator()
    }
    class PollCreator : Parcelable.Creator<Poll> {
        override fun createFromParcel(parcel: Parcel): Poll {
            // !! turns a missing id into a NullPointerException rather than building a Poll
            // without one.
            val id: String = parcel.readString()!!
            val expired = parcel.readInt() != 0
            val multiple = parcel.readInt() != 0
            val votesCount: Int = parcel.readInt()
            val optionCount = parcel.readInt()
            val options = ArrayList<OptionsItem>(optionCount)
            var index = 0
            // The return value of readItem becomes the next index, and the loop ends once it
            // equals the count written earlier.
            while (index != optionCount) {
                index = ParcelHelper.readItem(OptionsItem.CREATOR, parcel, options, index, 1)
            }
            val expiresAt = ParcelDateHelper.read(parcel)
            // A 0 flag means null and no value follows; otherwise the value is the next int.
            val votersCount: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val voted: Boolean? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            val ownVotes: List<Int>? = if (parcel.readInt() == 0) {
                null
            } else {
                val i: Int = parcel.readInt()
                val list = ArrayList<Int>(i)
                for (k in 0 until i) {
                    list.add(parcel.readInt())
                }
                list
            }

            val emojis: List<Emoji>? = if (parcel.readInt() == 0) {
                null
            } else {
                val emojiCount = parcel.readInt()
                val emojiList = ArrayList<Emoji>(emojiCount)
                var emojiIndex = 0
                while (emojiIndex != emojiCount) {
                    emojiIndex = ParcelHelper.readItem(Emoji.CREATOR, parcel, emojiList, emojiIndex, 1)
                }
                emojiList
            }

            return Poll(
                id, expired, multiple, votesCount, options,
                expiresAt, votersCount, voted, ownVotes, emojis
            )
        }
        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<Poll?> = arrayOfNulls(size)
    }
}

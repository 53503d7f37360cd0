/*
 * Bundles a StatusPlaceholder with its optional media placeholders and poll, answers state queries
 * over them, and carries the bundle through an Android Parcel. writeToParcel writes the status,
 * then a presence flag, count and media entries, then a presence flag and the poll.
 * StatusPlaceholderWithMediaCreator reads them back in exactly that order, so the two must change
 * together.
 */
package com.torletor.app.data.models.placeholder

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.torletor.app.data.models.NewPoll

data class StatusPlaceholderWithMedia(
    val status: StatusPlaceholder,
    val media: List<MediaPlaceholder>?,
    @Json(name = "poll")
    var poll: NewPoll?
) : Parcelable {
    /**
     * Failed media is not counted as blocked; only the three waiting states are.
     */
    fun hasBlockedMedia() = hasWaitingForInternetMedia() || hasLowStorageMedia() || hasMeteredNetworkMedia()

    /**
     * A null media list is treated as empty, so this and the sibling checks return false for it.
     */
    fun hasLowStorageMedia() = (media ?: listOf()).any { it.state == MediaPlaceholderState.LowStorage }

    fun hasMeteredNetworkMedia() = (media ?: listOf()).any { it.state == MediaPlaceholderState.MeteredNetwork }

    fun hasWaitingForInternetMedia() = (media ?: listOf()).any { it.state == MediaPlaceholderState.WaitingForInternet }

    fun hasFailedMedia() = (media ?: listOf()).any { it.state == MediaPlaceholderState.Failed }

    /**
     * True whenever the status carries a non-null error.
     */
    fun hasPublishedStatus() = status.error != null

    fun hasFailure() = hasFailedMedia() || hasPublishedStatus()

    /**
     * True only when the status is not complete and has no uri.
     */
    fun canBeShared() = !status.isComplete && status.uri == null

    /**
     * Mean of each media item's averageProgress; for example, 0.5 and 1.0 give 0.75. Both a null
     * list and an empty list give 0.
     */
    val averageProgress: Float
        get() = media?.let { media ->
            if (media.isEmpty()) {
                return@let 0f
            }

            media.map { it.averageProgress }.sum() / media.size
        } ?: 0f

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The status is written first with no presence flag, since it is never null.
        status.writeToParcel(out, flags)

        media?.let {
            // Flag 1 is followed by the count; flag 0 alone means a null list, which keeps null
            // distinct from an empty list.
            out.writeInt(1)
            out.writeInt(media.count())
            media.forEach { media ->
                media.writeToParcel(out, flags)
            }
        } ?: run {
            out.writeInt(0)
        }

        // The poll uses the same flag scheme as media, with no count.
        poll?.let {
            out.writeInt(1)
            poll!!.writeToParcel(out, flags)
        } ?: run {
            out.writeInt(0)
        }
    }

    class StatusPlaceholderWithMediaCreator: Parcelable.Creator<StatusPlaceholderWithMedia> {
        override fun createFromParcel(parcel: Parcel): StatusPlaceholderWithMedia {
            // Reads must mirror writeToParcel's order: status, media flag with count and items,
            // then poll flag and poll.
            val status = StatusPlaceholder.CREATOR.createFromParcel(parcel)

            val media = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<MediaPlaceholder>(size)
                var i = 0
                // Reads exactly the number of entries given by the count written before them.
                while (i != size) {
                    list.add(MediaPlaceholder.CREATOR.createFromParcel(parcel))
                    i++
                }
                list
            }

            val poll = if (parcel.readInt() != 0) {
                NewPoll.CREATOR.createFromParcel(parcel)
            } else null
            return StatusPlaceholderWithMedia(status, media, poll)
        }

        override fun newArray(size: Int): Array<StatusPlaceholderWithMedia?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatusPlaceholderWithMedia> = StatusPlaceholderWithMediaCreator()
    }
}

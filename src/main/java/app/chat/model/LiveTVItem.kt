/*
 * Describes one scheduled live TV program as a playable media item that can be passed through a
 * Parcel. The full constructor takes every field. The shorter one creates a fresh random uniqueId,
 * clears picture-in-picture, zeroes the live delay and stream start offset, and leaves rumbleVideo
 * null. Stream URL, played position, picture-in-picture flag, delay and offset change in place,
 * partly through the MediaItem members setSelected and timestamp. writeToParcel and CREATOR must
 * keep the same field order, with an int flag before each optional value.
 */
package app.chat.model

import android.os.Parcel
import android.os.Parcelable
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.data.models.rumble.RumbleVideo
import kotlinx.parcelize.parcelableCreator
import org.joda.time.DateTime
import java.util.UUID

data class LiveTVItem(
    override val id: String,
    val videoUrl: String?,
    var currentStreamUrl: String?,
    val thumbnail: String?,
    val uniqueId: String,
    var lastPlayedPosition: Long,
    val attachment: MediaAttachment?,
    var isPiP: Boolean,
    val rumbleVideo: RumbleVideo?,
    var currentLiveStreamDelay: Long,
    val startTime: DateTime,
    val endTime: DateTime,
    var streamStartOffset: Long,
    val displayName: String,
    val channelId: Int?,
    val pltvTimespan: Long?
) : MediaItem, Parcelable {

    /**
     * Each call creates a new random uniqueId, so two items built from the same arguments are not
     * equal under the data class equals.
     */
    constructor(
        id: String,
        videoUrl: String?,
        currentStreamUrl: String?,
        thumbnail: String?,
        lastPlayedPosition: Long,
        attachment: MediaAttachment?,
        startTime: DateTime,
        endTime: DateTime,
        displayName: String,
        channelId: Int?,
        pltvTimespan: Long?
    ) : this(
        id = id,
        videoUrl = videoUrl,
        currentStreamUrl = currentStreamUrl,
        thumbnail = thumbnail,
        uniqueId = UUID.randomUUID().toString(),
        lastPlayedPosition = lastPlayedPosition,
        attachment = attachment,
        isPiP = false,
        rumbleVideo = null,
        currentLiveStreamDelay = 0,
        startTime = startTime,
        endTime = endTime,
        streamStartOffset = 0,
        displayName = displayName,
        channelId = channelId,
        pltvTimespan = pltvTimespan
    )

    /**
     * Width over original height, e.g. 1920x1080 gives about 1.78; a zero or negative dimension,
     * or no attachment, yields the 426x240 frame's ratio (about 1.78).
     */
    override val progress: Float
        get() = attachment?.let { media ->
            val height = media.meta.original.height
            val width = media.meta.original.width
            // Both sides must be positive, which avoids a zero divisor and a negative ratio.
            if (height > 0 && width > 0) {
                width.toFloat() / height
            } else {
                426f / 240f
            }
        } ?: 426f / 240f

    /**
     * True only while the current time lies strictly between start and end, for example when the
     * program started 10 minutes ago and ends in 50 minutes.
     */
    override val isPlaying: Boolean
        get() = endTime.isAfterNow && startTime.isBeforeNow

    override val media: MediaAttachment?
        get() = attachment

    /**
     * End minus start in milliseconds, so a one-hour slot gives 3600000, and the result is
     * negative if end comes before start.
     */
    val previewDuration: Long
        get() = endTime.millis - startTime.millis

    /**
     * The url that MediaItem readers see is this item's uniqueId, not videoUrl or
     * currentStreamUrl.
     */
    override val url: String
        get() = uniqueId

    /**
     * True only while the start is still ahead, so at any one instant it is never true together
     * with isPlaying.
     */
    override val isReady: Boolean
        get() = startTime.isAfterNow

    /**
     * Falls back from the thumbnail to the attachment's previewUrl, and then to an empty string
     * when both are null.
     */
    override val type: String
        get() = thumbnail ?: attachment?.previewUrl.orEmpty()

    /**
     * Selection is stored as the picture-in-picture flag.
     */
    override fun setSelected(value: Boolean) {
        isPiP = value
    }

    /**
     * Reads and writes go straight to lastPlayedPosition.
     */
    override var timestamp: Long
        get() = lastPlayedPosition
        set(value) {
            lastPlayedPosition = value
        }

    /**
     * Zero tells Android that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Every write here is matched by a read at the same position in CREATOR, so adding, removing
     * or reordering a field on one side only corrupts every field read after it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(videoUrl)
        dest.writeString(currentStreamUrl)
        dest.writeString(thumbnail)
        dest.writeString(uniqueId)
        dest.writeLong(lastPlayedPosition)
        // A 1 flag comes before the attachment's own parcel data, and a lone 0 stands for no
        // attachment.
        attachment?.let { attachment ->
            dest.writeInt(1)
            attachment.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }

        // The Boolean travels as an int, with 1 for true and 0 for false.
        dest.writeInt(if (isPiP) 1 else 0)

        // Same flag scheme as the attachment, with 1 followed by the video's data, or 0.
        rumbleVideo?.let { video ->
            dest.writeInt(1)
            video.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }

        dest.writeLong(currentLiveStreamDelay)

        // startTime is non-null, so this writes a 1 and then the epoch millis, and the reader
        // rebuilds a DateTime in its default time zone.
        startTime?.let {
            dest.writeInt(1)
            dest.writeLong(it.millis)
        } ?: dest.writeInt(0)

        endTime?.let {
            dest.writeInt(1)
            dest.writeLong(it.millis)
        } ?: dest.writeInt(0)

        dest.writeLong(streamStartOffset)
        dest.writeString(displayName)

        // The flag is written first and then the int itself, so the reader checks the flag before
        // reading a value.
        channelId?.also {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)

        // The flag is followed by a long, which matches the readLong on the reading side.
        pltvTimespan?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
    }

    companion object {
        /**
         * Null strings for id, uniqueId and displayName come back as empty strings, and a 0 flag
         * for a time gives a DateTime at epoch millisecond 0.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<LiveTVItem> = object : Parcelable.Creator<LiveTVItem> {
            // Reads the fields in the order writeToParcel writes them.
            override fun createFromParcel(source: Parcel): LiveTVItem = LiveTVItem(
                id = source.readString().orEmpty(),
                videoUrl = source.readString(),
                currentStreamUrl = source.readString(),
                thumbnail = source.readString(),
                uniqueId = source.readString().orEmpty(),
                lastPlayedPosition = source.readLong(),
                attachment = if (source.readInt() == 1) parcelableCreator<MediaAttachment>().createFromParcel(source) else null,
                isPiP = source.readInt() == 1,
                rumbleVideo = if (source.readInt() == 1) parcelableCreator<RumbleVideo>().createFromParcel(source) else null,
                currentLiveStreamDelay = source.readLong(),
                startTime = DateTime(if (source.readInt() == 1) source.readLong() else 0L),
                endTime = DateTime(if (source.readInt() == 1) source.readLong() else 0L),
                streamStartOffset = source.readLong(),
                displayName = source.readString().orEmpty(),
                channelId = if (source.readInt() == 1) source.readInt() else null,
                pltvTimespan = if (source.readInt() == 1) source.readLong() else null,
            )

            override fun newArray(size: Int): Array<LiveTVItem?> = arrayOfNulls(size)
        }
    }
}

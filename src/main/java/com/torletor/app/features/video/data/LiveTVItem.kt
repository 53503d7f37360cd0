/*
 * Models one scheduled live-TV video as a VideoItem, built either from every field or from a
 * MediaAttachment whose tv data supplies the times, channel and timespan. Playback state such as
 * the stream url, position, PiP flag, delay and start offset sits in mutable properties that
 * callers change in place. The class is Parcelable by hand: writeToParcel and CREATOR must write
 * and read the same fields in the same order. Live and future checks compare startTime and endTime
 * with the current moment, and equals, hashCode and toString cover every constructor property.
 */
package com.torletor.app.features.video.data

import android.os.Parcel
import android.os.Parcelable
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.data.models.rumble.RumbleVideo
import datetime.Instant
import java.util.UUID
import parcelers.ParcelDateHelper

/**
 * uniqueId defaults to a fresh random UUID, so two items built from the same data differ unless
 * uniqueId is passed explicitly.
 */
class LiveTVItem(
    override val id: String,
    val videoUrl: String?,
    override var currentStreamUrl: String?,
    override val thumbnail: String?,
    override val uniqueId: String = UUID.randomUUID().toString(),
    override var lastPlayedPosition: Long,
    override val attachment: MediaAttachment?,
    override var isPiP: Boolean = false,
    val rumbleVideo: RumbleVideo? = null,
    var currentLiveStreamDelay: Long = 0,
    val startTime: Instant,
    val endTime: Instant,
    var streamStartOffset: Long = 0L,
    val displayName: String,
    val channelId: Int?,
    val pltvTimespan: Long?,
) : VideoItem {

    /**
     * Every tv-derived value falls back when attachment.tv is null: position to 0, channelId and
     * pltvTimespan to null, and both times to a newly constructed Instant; the starting position
     * is the start time's timestamp converted to Long.
     */
    constructor(attachment: MediaAttachment, displayName: String) : this(
        id = attachment.id,
        videoUrl = null,
        currentStreamUrl = null,
        thumbnail = attachment.url,
        lastPlayedPosition = attachment.tv?.startTime?.timestamp?.toLong() ?: 0L,
        attachment = attachment,
        startTime = attachment.tv?.startTime ?: Instant(),
        endTime = attachment.tv?.endTime ?: Instant(),
        displayName = displayName,
        channelId = attachment.tv?.channelId,
        pltvTimespan = attachment.tv?.pltvTimespan,
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveTVItem> = object : Parcelable.Creator<LiveTVItem> {
            // Reads in exactly the order writeToParcel writes; each nullable object or number is
            // preceded by an int flag where 0 means null, and the !! on id, uniqueId and
            // displayName throws if the parcel holds null there.
            override fun createFromParcel(parcel: Parcel) = LiveTVItem(
                id = parcel.readString()!!,
                videoUrl = parcel.readString(),
                currentStreamUrl = parcel.readString(),
                thumbnail = parcel.readString(),
                uniqueId = parcel.readString()!!,
                lastPlayedPosition = parcel.readLong(),
                attachment = if (parcel.readInt() == 0) null else MediaAttachment.CREATOR.createFromParcel(parcel),
                isPiP = parcel.readInt() != 0,
                rumbleVideo = if (parcel.readInt() == 0) null else RumbleVideo.CREATOR.createFromParcel(parcel),
                currentLiveStreamDelay = parcel.readLong(),
                startTime = ParcelDateHelper.read(parcel),
                endTime = ParcelDateHelper.read(parcel),
                streamStartOffset = parcel.readLong(),
                displayName = parcel.readString()!!,
                channelId = if (parcel.readInt() == 0) null else parcel.readInt(),
                pltvTimespan = if (parcel.readInt() != 0) parcel.readLong() else null
            )

            override fun newArray(size: Int) = arrayOfNulls<LiveTVItem?>(size)
        }
    }

    private var cachedAspectRatio: Float? = null

    /**
     * Prefers thumbnail, then the attachment url, then an empty string, so this getter never
     * returns null.
     */
    override val thumbnailUrl: String? get() = thumbnail ?: attachment?.url ?: ""

    /**
     * Computes height over width from the attachment's dimensions, e.g. 1920x1080 gives 1080/1920
     * = 0.5625; a missing attachment or a zero or negative side gives the 240/426 ratio instead.
     */
    override val aspectRatio: Float get() {
        val cached = cachedAspectRatio
        return if (cached != null) {
            cached
        } else {
            if (attachment != null) {
                val meta = attachment.meta
                var width = meta.dimensions.width
                var height = meta.dimensions.height

                if (width > 0 && height > 0) {
                    height.toFloat() / width
                } else {
                    // Fallback when the attachment has no usable dimensions: a 426x240 frame
                    240f / 426f
                }
            } else {
                240f / 426f
            }
        }
    }

    /**
     * Live only strictly between the two times: starting an hour ago and ending in an hour is
     * live, while an already ended item is neither live nor future.
     */
    override fun isLive(): Boolean {
        return endTime.isAfterNow() && startTime.isBeforeNow()
    }

    /**
     * True only before startTime, so an item is never live and future at once.
     */
    override fun isFuture(): Boolean {
        return startTime.isAfterNow()
    }

    /**
     * Difference of the two timestamps in their own units, e.g. 4600 minus 1000 gives 3600; it
     * turns negative if endTime precedes startTime.
     */
    val duration: Long
        get() = endTime.timestamp - startTime.timestamp

    /**
     * Compares all sixteen constructor properties, including uniqueId and the mutable playback
     * ones, so items differing only in position or PiP state are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveTVItem) return false

        if (id != other.id) return false
        if (videoUrl != other.videoUrl) return false
        if (currentStreamUrl != other.currentStreamUrl) return false
        if (thumbnail != other.thumbnail) return false
        if (uniqueId != other.uniqueId) return false
        if (lastPlayedPosition != other.lastPlayedPosition) return false
        if (attachment != other.attachment) return false
        if (isPiP != other.isPiP) return false
        if (rumbleVideo != other.rumbleVideo) return false
        if (currentLiveStreamDelay != other.currentLiveStreamDelay) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (streamStartOffset != other.streamStartOffset) return false
        if (displayName != other.displayName) return false
        if (channelId != other.channelId) return false
        if (pltvTimespan != other.pltvTimespan) return false

        return true
    }

    /**
     * Folds the same fields in the same order with the usual multiplier 31, nulls counting as 0;
     * because mutable fields take part, changing one changes the hash, so an item must not be
     * changed while held in a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (videoUrl?.hashCode() ?: 0)
        result = 31 * result + (currentStreamUrl?.hashCode() ?: 0)
        result = 31 * result + (thumbnail?.hashCode() ?: 0)
        result = 31 * result + uniqueId.hashCode()
        result = 31 * result + lastPlayedPosition.hashCode()
        result = 31 * result + (attachment?.hashCode() ?: 0)
        result = 31 * result + isPiP.hashCode()
        result = 31 * result + (rumbleVideo?.hashCode() ?: 0)
        result = 31 * result + currentLiveStreamDelay.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + streamStartOffset.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + (channelId?.hashCode() ?: 0)
        result = 31 * result + (pltvTimespan?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LiveTVItem(" +
                "id=$id, videoUrl=$videoUrl, " +
                "currentStreamUrl=$currentStreamUrl, " +
                "thumbnail=$thumbnail, " +
                "uniqueId=$uniqueId, " +
                "lastPlayedPosition=$lastPlayedPosition, " +
                "attachment=$attachment, " +
                "isPiP=$isPiP, " +
                "rumbleVideo=$rumbleVideo, " +
                "currentLiveStreamDelay=$currentLiveStreamDelay, " +
                "startTime=$startTime, " +
                "endTime=$endTime, " +
                "streamStartOffset=$streamStartOffset, " +
                "displayName=$displayName, " +
                "channelId=$channelId, " +
                "pltvTimespan=$pltvTimespan" +
                ")"
    }

    override fun describeContents() = 0

    /**
     * Field order here is the wire format that createFromParcel depends on; adding, removing or
     * reordering a field must be done in both places.
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(id)
        dest.writeString(videoUrl)
        dest.writeString(currentStreamUrl)
        dest.writeString(thumbnail)
        dest.writeString(uniqueId)
        dest.writeLong(lastPlayedPosition)
        // Flag 1 then the nested attachment, or flag 0 alone, matching the flag check on read.
        if (attachment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            attachment.writeToParcel(dest, flags)
        }
        // Boolean stored as int; the reader treats any nonzero value as true.
        dest.writeInt(if (isPiP) 1 else 0)
        if (rumbleVideo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            rumbleVideo.writeToParcel(dest, flags)
        }
        dest.writeLong(currentLiveStreamDelay)
        // Both times go through ParcelDateHelper, whose read must consume exactly what write
        // produces or every later field shifts.
        ParcelDateHelper.write(startTime, dest, flags)
        ParcelDateHelper.write(endTime, dest, flags)
        dest.writeLong(streamStartOffset)
        dest.writeString(displayName)
        // Presence flag then the int value, so a null channelId stays distinguishable from any
        // real id.
        if (channelId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(channelId)
        }
        // Presence flag then the long value, mirrored by the nonzero flag test on read.
        if (pltvTimespan == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(pltvTimespan)
        }
    }
}

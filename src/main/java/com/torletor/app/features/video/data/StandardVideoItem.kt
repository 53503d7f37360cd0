/*
 * Holds one playable video's state: source URLs, an optional media attachment, an optional
 * RumbleVideo with per-quality assets, the playback position, and the PiP, live and future flags.
 * The constructor values are what equality, hashing, toString and parceling cover, while speed,
 * quality and the fallback ratio live only in body fields. findItemForQuality feeds
 * getBestVideoUrl, which falls back to the highest asset and then to videoUrl.
 */
package com.torletor.app.features.video.data

import comparators.QualityComparator
import android.os.Parcel
import android.os.Parcelable
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.data.models.rumble.RumbleVideo
import com.torletor.core.data.models.rumble.RumbleVideoItem
import com.torletor.app.features.video.player.VideoQuality
import com.torletor.app.features.video.player.VideoSpeed
import java.util.UUID

/**
 * uniqueId defaults to a fresh random UUID on each construction, so two items with the same id
 * still differ unless uniqueId is passed in or restored from a parcel.
 */
data class StandardVideoItem(
    private val id: String,
    private var videoUrl: String?,
    private var thumbnail: String?,
    private var currentStreamUrl: String? = null,
    private var attachment: MediaAttachment? = null,
    private val uniqueId: String = UUID.randomUUID().toString(),
    private var lastPlayedPosition: Long = 0,
    private var isPiP: Boolean = false,
    private var isLive: Boolean = false,
    private val isFuture: Boolean = false,
    private var rumbleVideo: RumbleVideo? = null
) : VideoItem {
    private var speed: VideoSpeed = VideoSpeed.NORMAL
    /**
     * Starts as UNKNOWN, which findItemForQuality rejects, so the first getBestVideoUrl call picks
     * the highest asset and stores its quality here.
     */
    private var quality: VideoQuality = VideoQuality.UNKNOWN
    /**
     * Returned by getAspectRatio whenever there is no attachment or it lacks positive dimensions;
     * setPlaybackRate replaces it.
     */
    private var playbackRate = 1.6f // Assume it's vertical until a real ratio is set

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StandardVideoItem> {
            // Reads values in the exact order writeToParcel writes them. A 0 flag before
            // attachment or rumbleVideo means null, and any other value means a nested object
            // follows. Speed, quality and playbackRate are not in the parcel, so a restored item
            // has their defaults.
            override fun createFromParcel(parcel: Parcel): StandardVideoItem {
                return StandardVideoItem(
                    id = parcel.readString()!!,
                    videoUrl = parcel.readString(),
                    thumbnail = parcel.readString(),
                    currentStreamUrl = parcel.readString(),
                    attachment = if (parcel.readInt() == 0) null else MediaAttachment.CREATOR.createFromParcel(parcel),
                    uniqueId = parcel.readString()!!,
                    lastPlayedPosition = parcel.readLong(),
                    isPiP = parcel.readInt() != 0,
                    isLive = parcel.readInt() != 0,
                    isFuture = parcel.readInt() != 0,
                    rumbleVideo = if (parcel.readInt() == 0) null else RumbleVideo.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<StandardVideoItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    constructor(id: String, url: String) : this(id, url, null)
    /**
     * A null attachment URL becomes an empty string, and the thumbnail comes from the attachment's
     * previewUrl.
     */
    constructor(attachment: MediaAttachment) : this(
        id = attachment.id,
        videoUrl = attachment.url ?: "",
        thumbnail = attachment.previewUrl,
        attachment = attachment,
    )

    override fun setPiP(value: Boolean) {
        isPiP = value
    }

    override fun setLastPlayedPosition(value: Long) {
        lastPlayedPosition = value
    }

    override fun getLastPlayedPosition(): Long {
        return lastPlayedPosition
    }

    /**
     * Divides height by width from the attachment's original metadata, so 1080 wide by 1920 high
     * gives about 1.78. With no attachment, or a zero or negative dimension, it returns
     * playbackRate.
     */
    override fun getAspectRatio(): Float {
        return attachment?.let { attachment ->
            val width = attachment.meta.original.width
            val height = attachment.meta.original.height
            if (width > 0f && height > 0f)
                (height / width)
            else
                playbackRate
        } ?: playbackRate
    }

    /**
     * Lists each asset's quality except UNKNOWN, ordered by QualityComparator. Duplicates are
     * kept, and a missing RumbleVideo or asset list gives an empty list.
     */
    fun getAvailableQualities(): List<VideoQuality> {
        return rumbleVideo?.assets?.videos
            ?.map { it.quality }
            ?.filter { it != VideoQuality.UNKNOWN }
            ?.sortedWith(QualityComparator)
            ?: emptyList()
    }

    /**
     * When the selected quality has no matching asset, the highest asset by VideoQuality's natural
     * ordering wins, even one of UNKNOWN quality. Its quality becomes the selected one, so later
     * calls find it directly unless it is UNKNOWN.
     */
    fun getBestVideoUrl(): String? {
        // First try to get URL for currently selected quality
        findItemForQuality(getQuality())?.let { item ->
            return item.url
        }

        // If no item for current quality is found, fall back to highest available quality
        getRumbleVideo()?.assets?.videos?.maxByOrNull { it.quality }?.let { bestItem ->
            quality = bestItem.quality
            return bestItem.url
        }

        // Last resort: return videoUrl
        return getVideoUrl()
    }

    fun getRumbleVideo(): RumbleVideo? = rumbleVideo

    /**
     * Returns the first asset whose quality equals the argument. UNKNOWN always yields null, so
     * callers fall back instead of matching assets of UNKNOWN quality.
     */
    fun findItemForQuality(quality: VideoQuality): RumbleVideoItem? {
        // Return null if quality is UNKNOWN
        if (quality == VideoQuality.UNKNOWN) return null

        return getRumbleVideo()?.assets?.videos?.firstOrNull {
            it.quality == quality
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    fun getQuality(): VideoQuality {
        return quality
    }

    /**
     * Compares every constructor property, including mutable ones such as lastPlayedPosition and
     * isPiP, so the setters change equality. Speed, quality and playbackRate are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StandardVideoItem) return false

        if (id != other.id) return false
        if (videoUrl != other.videoUrl) return false
        if (thumbnail != other.thumbnail) return false
        if (currentStreamUrl != other.currentStreamUrl) return false
        if (attachment != other.attachment) return false
        if (uniqueId != other.uniqueId) return false
        if (lastPlayedPosition != other.lastPlayedPosition) return false
        if (isPiP != other.isPiP) return false
        if (isLive != other.isLive) return false
        if (isFuture != other.isFuture) return false
        if (rumbleVideo != other.rumbleVideo) return false

        return true
    }

    fun getSpeed(): VideoSpeed {
        return speed
    }

    fun getVideoUrl(): String? {
        return videoUrl
    }

    override fun isLive(): Boolean {
        return isLive
    }

    override fun getId(): String {
        return id
    }

    override fun getUniqueId(): String {
        return uniqueId
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (videoUrl?.hashCode() ?: 0)
        result = 31 * result + (thumbnail?.hashCode() ?: 0)
        result = 31 * result + (currentStreamUrl?.hashCode() ?: 0)
        result = 31 * result + (attachment?.hashCode() ?: 0)
        result = 31 * result + uniqueId.hashCode()
        result = 31 * result + lastPlayedPosition.hashCode()
        result = 31 * result + isPiP.hashCode()
        result = 31 * result + isLive.hashCode()
        result = 31 * result + isFuture.hashCode()
        result = 31 * result + (rumbleVideo?.hashCode() ?: 0)
        return result
    }

    fun setPlaybackRate(value: Float) {
        playbackRate = value
    }

    fun setQuality(quality: VideoQuality) {
        this.quality = quality
    }

    override fun isFuture(): Boolean {
        return isFuture
    }

    fun setSpeed(speed: VideoSpeed) {
        this.speed = speed
    }

    fun setVideoUrl(videoUrl: String?) {
        this.videoUrl = videoUrl
    }

    /**
     * Prefers the first RumbleVideo thumbnail, then the attachment's previewUrl, then an empty
     * string. The thumbnail property is not read here.
     */
    override fun getThumbnailUrl(): String {
        return getRumbleVideo()?.assets?.thumbnails.let {
            it?.firstOrNull()?.url
        } ?: attachment?.previewUrl ?: ""
    }

    override fun getAttachment(): MediaAttachment? {
        return attachment
    }

    override fun toString(): String {
        return "StandardVideoItem(" +
                "id=$id, " +
                "videoUrl=$videoUrl, " +
                "thumbnail=$thumbnail, " +
                "currentStreamUrl=$currentStreamUrl, " +
                "attachment=$attachment, " +
                "uniqueId=$uniqueId, " +
                "lastPlayedPosition=$lastPlayedPosition, " +
                "isPiP=$isPiP, " +
                "isLive=$isLive, " +
                "isFuture=$isFuture, " +
                "rumbleVideo=$rumbleVideo)"
    }

    /**
     * Writes a 1 or 0 flag ahead of each nullable nested object and encodes booleans as ints. Any
     * change in order or count here must be mirrored in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(videoUrl)
        dest.writeString(thumbnail)
        dest.writeString(currentStreamUrl)
        if (attachment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            attachment?.writeToParcel(dest, flags)
        }
        dest.writeString(uniqueId)
        dest.writeLong(lastPlayedPosition)
        dest.writeInt(if (isPiP) 1 else 0)
        dest.writeInt(if (isLive) 1 else 0)
        dest.writeInt(if (isFuture) 1 else 0)
        if (rumbleVideo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            rumbleVideo?.writeToParcel(dest, flags)
        }
    }
}

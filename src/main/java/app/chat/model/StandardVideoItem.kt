package app.chat.model

import android.os.Parcelable
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.data.models.VideoQuality
import com.torletor.core.data.models.VideoSpeed
import com.torletor.core.data.models.rumble.RumbleVideo
import com.torletor.core.data.models.rumble.RumbleVideoItem
import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
data class StandardVideoItem(
    override val id: String,
    var videoUrl: String?,
    val thumbnail: String?,
    val currentStreamUrl: String?,
    val attachment: MediaAttachment? = null,
    val uniqueId: String = UUID.randomUUID().toString(),
    var lastPlayedPosition: Long = 0L,
    var isPiP: Boolean = false, //repurposing this as a selected flag
    val isLive: Boolean = false,
    override val isFuture: Boolean = false,
    var rumbleVideo: RumbleVideo? = null
) : MediaItem, Parcelable {

    /**
     * A missing attachment url becomes an empty string, and the stream url is always null.
     */
    constructor(attachment: MediaAttachment) : this(
        attachment.id, attachment.url.orEmpty(), attachment.previewUrl, null, attachment
    )

    constructor(id: String, videoUrl: String): this(id, videoUrl, null, null, null)

    /**
     * These are declared outside the constructor, so equals, copy and the parcel leave them out.
     */
    var videoSpeed: VideoSpeed = VideoSpeed.NORMAL
    var videoQuality: VideoQuality = VideoQuality.UNKNOWN

    /** Width over height as the video transcoder probed it; it wins over the attachment's. */
    private var probedAspectRatio: Float? = null

    override var progress: Float
        get() = probedAspectRatio ?: attachment?.meta?.original?.let {
            // A non-positive dimension would break the division, so the 1.6 fallback is used
            // instead.
            if (it.height > 0 && it.width > 0) {
                it.width.toFloat() / it.height
            } else fallbackAspectRatio
        } ?: fallbackAspectRatio
        set(value) {
            probedAspectRatio = value
        }

    override val trackingId: String get() = uniqueId

    override var timestamp: Long
        get() = lastPlayedPosition
        set(value) {
            lastPlayedPosition = value
        }

    override val isPlaying: Boolean
        get() = isLive

    override val media: MediaAttachment?
        get() = attachment

    /**
     * Returns a list of available video qualities for this video item.
     * The list is sorted in ascending order.
     */
    fun availableQualities(): List<VideoQuality> =
        rumbleVideo?.assets?.video
        ?.map(RumbleVideoItem::quality)
        ?.filter { it != VideoQuality.UNKNOWN }
        ?.sorted()
        ?: emptyList()

    /**
     * Finds and returns the playback URL for the currently selected [videoQuality].
     * If no item is found for that quality, it falls back to the highest available
     * quality. If no Rumble assets are present, it defaults to the standard [videoUrl].
     *
     * @return The most appropriate URL for playback.
     */
    fun playbackUrl(): String? {
        val qualityItem = findItemForQuality(videoQuality)
        if (qualityItem != null) {
            return qualityItem.url
        } else {
            // If no asset matches the selection, including when the selection is UNKNOWN, the
            // highest-quality asset is used.
            val bestItem = rumbleVideo?.assets?.video?.maxByOrNull { it.quality }
            if (bestItem != null) {
                // Writing the chosen quality back means later calls find that asset directly,
                // without falling back again.
                videoQuality = bestItem.quality
                return bestItem.url
            }
        }
        // Used only when there are no Rumble video assets. It may be null, or empty when built
        // from an attachment without a url.
        return videoUrl
    }

    fun findItemForQuality(quality: VideoQuality): RumbleVideoItem? {
        // UNKNOWN never matches, even if an asset reports UNKNOWN quality.
        if (quality == VideoQuality.UNKNOWN) {
            return null
        }

        val rumbleQualityItem = rumbleVideo?.assets?.video?.find { it.quality == quality }

        return rumbleQualityItem
    }

    override val type: String
        get() {
            // Uses the first Rumble thumbnail, then the attachment preview, and otherwise an empty
            // string.
            return rumbleVideo?.assets?.thumb?.firstOrNull()?.url ?: attachment?.previewUrl ?: ""
        }

    var fallbackAspectRatio: Float = 1.6f

    /**
     * The selection state is stored in isPiP.
     */
    override fun setSelected(selected: Boolean) {
        isPiP = selected
    }
}

package app.chat.model

import android.os.Parcelable
import com.torletor.core.data.models.MediaAttachment

/**
 * Parcelable media entry exposing progress, readiness, and a settable timestamp and selection.
 */
interface MediaItem : Parcelable {
    val media: MediaAttachment?

    val progress: Float

    var timestamp: Long

    val type: String

    val url: String get() = media?.url.orEmpty()

    val id: String

    val isPlaying: Boolean

    val isReady: Boolean get() = true

    /** Whether the item is scheduled rather than available now. */
    val isFuture: Boolean get() = false

    /** The id impressions and playback reports are keyed by. */
    val trackingId: String get() = id

    fun setSelected(selected: Boolean)
}

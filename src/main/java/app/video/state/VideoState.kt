package app.video.state

import app.chat.model.MediaItem

/**
 * Identifies one player view (a timeline row, the fullscreen player, ...).
 */
typealias VideoPlayerId = String

/**
 * What one player view shows: idle, a thumbnail, the playing video, picture-in-picture or an
 * error.
 */
sealed class VideoState {
    abstract var isPlaying: Boolean
    abstract val videoItem: MediaItem?
    open val adImpressionTimestamp: Long? get() = null

    /** The same state with its transient parts (such as picture-in-picture) cleared. */
    abstract fun resetState(): VideoState
}

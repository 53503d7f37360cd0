package app.video.state

import app.chat.model.MediaItem

/**
 * Represents player state immediately before a video is loaded.
 */
data class IdleState(override var isPlaying: Boolean = false, val playerId: VideoPlayerId? = null, override val videoItem: MediaItem? = null, val isCurrentlyPiP: Boolean = false) : VideoState() {
    /**
     * Same fields, except PiP is always switched off.
     */
    override fun resetState() = IdleState(isPlaying, playerId, videoItem, false)
}

package app.video.state

import app.chat.model.MediaItem

/**
 * Video state representing the user having stored the video in PiP.
 */
data class PictureInPictureState(override var isPlaying: Boolean = false, val playerId: VideoPlayerId, override val videoItem: MediaItem? = null, val isCurrentlyPiP: Boolean = true) : VideoState() {
    /**
     * isCurrentlyPiP is not passed, so it returns to its default of true.
     */
    override fun resetState(): VideoState = PictureInPictureState(isPlaying, playerId, videoItem)
}

/*
 * Error variant of VideoState, holding only the playing flag, player, item and PiP flag;
 * resetState copies the first three and always clears the PiP flag.
 */
package app.video.state

import app.chat.model.MediaItem

/**
 * Represents the state when the video receives an error.
 */
data class ErrorState(
    override var isPlaying: Boolean,
    val playerId: VideoPlayerId? = null,
    override val videoItem: MediaItem? = null,
    val isCurrentlyPiP: Boolean = false,
) : VideoState() {
    override fun resetState(): VideoState {
        return ErrorState(
            isPlaying = isPlaying,
            playerId = playerId,
            videoItem = videoItem,
            isCurrentlyPiP = false,
        )
    }
}

package app.video.state

import app.chat.model.MediaItem

/**
 * State representing a video that is loaded but paused.
 *
 * @property videoItem Current playing video if exists.
 * @property isEnded Whether the video has ended.
 * @property currentPosition Current position of the video in case the user wants to play it again.
 * @property isPlaying whether the video is playing.
 * @property isCurrentlyPiP whether we are in Picture-in-Picture mode.
 */
data class ThumbnailState(
    override val videoItem: MediaItem,
    val isEnded: Boolean,
    val currentPosition: Long,
    override var isPlaying: Boolean,
    val playerId: VideoPlayerId? = null,
    val isCurrentlyPiP: Boolean = false,
) : VideoState() {

    /**
     * Only item, end flag, position and playing flag carry over. playerId goes back to null and
     * isCurrentlyPiP to false, their defaults.
     */
    override fun resetState(): VideoState {
        return ThumbnailState(
            videoItem = videoItem,
            isEnded = isEnded,
            currentPosition = currentPosition,
            isPlaying = isPlaying,
        )
    }
}

package app.video.state

import androidx.media3.exoplayer.ExoPlayer
import app.chat.model.MediaItem
import com.torletor.core.ui.video.VideoControlsState
import com.torletor.core.ui.video.VideoLocation

/**
 * Represents the state of the current video being interacted with.
 *
 * @property videoItem [MediaItem] of the video.
 * @property isActive whether the video is currently active in the player view.
 * @property isPlaying whether the video is playing.
 * @property isEnded whether the video has ended.
 * @property currentPosition current position of the video being played in the player view.
 * @property contentDuration the max time that the video being played in the player view goes to.
 * @property lastPlaybackState last known playback state of the player.
 * @property isExpired whether the video has expired.
 * @property isPlayerUiVisible whether the player UI is visible.
 * @property videoLocation the last location where the video was played.
 */
data class ActiveState(
    override val videoItem: MediaItem?,
    val isActive: Boolean,
    override var isPlaying: Boolean,
    val isCurrentlyPiP: Boolean,
    val isExpired: Boolean = false,
    val isEnded: Boolean,
    val lastPlaybackState: Int,
    val currentPosition: Long,
    val contentDuration: Long,
    val lastPlayedPosition: Long,
    val currentStreamUrl: String? = null,
    val isPlayerUiVisible: Boolean,
    val videoLocation: VideoLocation?,
    val videoControlsState: VideoControlsState = VideoControlsState.BUFFERING,
    val playerId: VideoPlayerId,
    val exoPlayer: ExoPlayer? = null,
    override val adImpressionTimestamp: Long? = null,
) : VideoState() {

    /** Whether the video plays in the picture-in-picture window. */
    val isInPipMode: Boolean get() = isCurrentlyPiP

    /** The player's last playback state (Player.STATE_*). */
    val playbackState: Int get() = lastPlaybackState

    /** What the centre button shows. */
    val controlsState: VideoControlsState get() = videoControlsState

    /**
     * Keeps every field except adImpressionTimestamp, which is cleared, so a fresh impression can
     * be recorded.
     */
    override fun resetState(): VideoState {
        // isExpired, currentStreamUrl and exoPlayer are passed through, so they keep their values.
        // Any player held here stays in the returned state.
        return ActiveState(
            videoItem = videoItem,
            isActive = isActive,
            isPlaying = isPlaying,
            isCurrentlyPiP = isCurrentlyPiP,
            isExpired = isExpired,
            isEnded = isEnded,
            lastPlaybackState = lastPlaybackState,
            currentPosition = currentPosition,
            contentDuration = contentDuration,
            lastPlayedPosition = lastPlayedPosition,
            currentStreamUrl = currentStreamUrl,
            isPlayerUiVisible = isPlayerUiVisible,
            videoLocation = videoLocation,
            videoControlsState = videoControlsState,
            playerId = playerId,
            exoPlayer = exoPlayer,
            adImpressionTimestamp = null,
        )
    }
}

/*
 * Holds one shared snapshot of the active video and maps it to the VideoState that a given player
 * should show. Only the player whose id matches playerId, while playing or scrubbing, gets the
 * full ActiveState, and other players fall back to a thumbnail or idle state.
 */
package app.video.state

import app.chat.model.MediaItem
import com.torletor.core.ui.video.VideoControlsState
import com.torletor.core.ui.video.VideoLocation

/**
 * State class that maintains all state of the currently active video.
 *
 */
data class ActiveVideoState(
    val videoItem: MediaItem?,
    val location: VideoLocation?,
    val playerId: String?,
    val isError: Boolean,
    val isPlaying: Boolean,
    val isEnded: Boolean,
    val videoControlsState: VideoControlsState,
    val isScrubbing: Boolean,
    val currentPosition: Long,
    val contentDuration: Long,
    val currentLiveStreamDelay: Long,
    val lastPlaybackState: Int,
    val isExpired: Boolean = false,
    val isCurrentlyPiP: Boolean,
    val lastPlayedPosition: Long,
    val currentStreamUrl: String? = null,
    val isPlayerUiVisible: Boolean,
    val adImpressionTimestamp: Long?,
) {
    /**
     * Checks run in order: an error wins for every caller, whatever its id. For example, with
     * playerId "a" and isPlaying false but isScrubbing true, "a" gets an ActiveState with isActive
     * true, while "b" gets a ThumbnailState, or IdleState if videoItem is null. isExpired,
     * currentStreamUrl and currentLiveStreamDelay are not passed on, so the built ActiveState
     * takes its defaults.
     */
    fun toPlayerState(playerId: String): VideoState =
        if (isError) {
            ErrorState(
                isPlaying = false,
                isCurrentlyPiP = isCurrentlyPiP,
            )
        } else if (playerId == this.playerId && (isPlaying || isScrubbing)) {
            ActiveState(
                videoItem = videoItem,
                isActive = true,
                isPlaying = isPlaying,
                isCurrentlyPiP = isCurrentlyPiP,
                isEnded = isEnded,
                lastPlaybackState = lastPlaybackState,
                currentPosition = currentPosition,
                contentDuration = contentDuration,
                lastPlayedPosition = lastPlayedPosition,
                isPlayerUiVisible = isPlayerUiVisible,
                videoLocation = location,
                videoControlsState = videoControlsState,
                playerId = playerId,
                adImpressionTimestamp = adImpressionTimestamp
            )
        } else {
            // A non-active player keeps the position and ended flag but is always marked not
            // playing.
            videoItem?.let { item ->
                ThumbnailState(
                    videoItem = item,
                    isEnded = isEnded,
                    currentPosition = currentPosition,
                    isPlaying = false,
                    isCurrentlyPiP = isCurrentlyPiP,
                )
            } ?: IdleState()
        }
}

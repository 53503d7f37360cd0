package app.video.player

import androidx.media3.exoplayer.ExoPlayer
import app.video.state.ActiveVideoState

/**
 * State transformation for `updateState { ... }` that stores the player's
 * current position and clears `isScrubbing`.
 */
private class PlayerPositionUpdater(
    private val player: ExoPlayer
) : (ActiveVideoState) -> ActiveVideoState {
    /**
     * Clearing isScrubbing ends any scrub in progress. Every other field keeps its value.
     */
    override fun invoke(state: ActiveVideoState): ActiveVideoState =
        state.copy(
            currentPosition = player.currentPosition,
            isScrubbing = false
        )
}

package app.video.player

import androidx.media3.exoplayer.ExoPlayer
import app.video.state.ActiveVideoState

/**
 * Ends scrubbing and takes the player's current position into the state.
 */
internal class PositionStateUpdater(
    private val player: ExoPlayer,
) : Function1<ActiveVideoState, ActiveVideoState> {

    /**
     * The position is read when the updater runs, not when it is built, so the state gets the
     * player's position at that moment.
     */
    override fun invoke(it: ActiveVideoState): ActiveVideoState = it.copy(
        isScrubbing = false,
        playerPositionMs = player.currentPosition,
    )
}

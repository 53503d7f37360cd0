package app.video.player

import app.video.state.ActiveVideoState

/**
 * Sets the playing flag of the state and clears the pending auto-play flag.
 */
internal class BooleanFlagUpdater(
    private val value: Boolean,
) : Function1<ActiveVideoState, ActiveVideoState> {

    /**
     * Any playing change made through this updater also cancels a pending auto-play.
     */
    override fun invoke(it: ActiveVideoState): ActiveVideoState = it.copy(
        isPlaying = value,
        autoPlayPending = false,
    )
}

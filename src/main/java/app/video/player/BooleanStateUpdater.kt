package app.video.player

import app.video.state.ActiveVideoState

/**
 * Sets the playing flag of the state.
 */
internal class BooleanStateUpdater(
    private val value: Boolean,
) : Function1<ActiveVideoState, ActiveVideoState> {

    /**
     * Only isPlaying changes here. Unlike BooleanFlagUpdater, autoPlayPending keeps its value.
     */
    override fun invoke(it: ActiveVideoState): ActiveVideoState = it.copy(
        isPlaying = value,
    )
}

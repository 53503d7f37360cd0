package app.video.player

import app.video.state.ActiveVideoState

/**
 * Clears the error flag of the state.
 */
internal object ResetStateUpdater : Function1<ActiveVideoState, ActiveVideoState> {

    /**
     * This is an object because it holds no data. Every other field is carried over unchanged.
     */
    override fun invoke(it: ActiveVideoState): ActiveVideoState = it.copy(
        hasError = false,
    )
}

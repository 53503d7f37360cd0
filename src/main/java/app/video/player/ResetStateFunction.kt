package app.video.player

import app.video.state.ActiveVideoState

/**
 * State transformation that invokes `copy(isPlaying = false)` on the source.
 */
private object ResetStateFunction : (ActiveVideoState) -> ActiveVideoState {
    /**
     * Only isPlaying changes; every other field keeps its current value.
     */
    override fun invoke(oldState: ActiveVideoState): ActiveVideoState = oldState.copy(isPlaying = false)
}

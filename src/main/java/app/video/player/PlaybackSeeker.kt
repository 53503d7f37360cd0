package app.video.player

/**
 * Interface for seeking playbacks.
 */
interface PlaybackSeeker {

    /**
     * Plays the stream starting at the given position.
     *
     * @param newPosition position to start playback at
     * @param isLive whether the stream is live
     * @param then The callback action to be executed after the operation completes.
     */
    fun playStreamAtPosition(
        newPosition: Long,
        isLive: Boolean = false,
        then: () -> Unit = {},
    )

    /**
     * Takes no callback, unlike playStreamAtPosition, so callers cannot learn when releasing has
     * finished.
     */
    fun release()
}

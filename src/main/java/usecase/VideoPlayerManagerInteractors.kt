package usecase

/**
 * Bundles the stream and ping use cases. Only the Live TV ones have getters.
 */
data class VideoPlayerManagerInteractors(
    private val getStreamForLiveTV: GetStreamForLiveTV,
    private val getStreamForRumble: GetStreamForRumble,
    private val liveTVPing: LiveTVPing
) {
    fun getGetStreamInteractor() : GetStreamForLiveTV {
        return getStreamForLiveTV
    }
    fun getGetLiveTVPing() : LiveTVPing {
        return liveTVPing
    }
}

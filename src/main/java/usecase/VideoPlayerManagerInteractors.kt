package usecase

/**
 * Bundles the stream and ping use cases.
 */
data class VideoPlayerManagerInteractors(
    private val getStreamForLiveTV: GetStreamForLiveTV,
    private val getStreamForRumble: GetStreamForRumble,
    private val liveTVPing: LiveTVPing
) {
    /**
     * Each getter returns the injected instance itself, so every caller shares one use case
     * object; as a data class, equality compares all three.
     */
    fun getGetStreamInteractor() : GetStreamForLiveTV {
        return getStreamForLiveTV
    }
    fun getGetStreamForRumble() : GetStreamForRumble {
        return getStreamForRumble
    }
    fun getGetLiveTVPing() : LiveTVPing {
        return liveTVPing
    }
}

package app.async

/**
 * Resolves the stream URL of a live channel for the live content carousel (null when none can be
 * had). TaskResolver.java is the same interface as compiled code, its suspend function written out
 * with a continuation.
 */
interface TaskResolver {
    suspend fun getStreamUrl(channelId: Int): String?

    /** [getStreamUrl], under the name the carousel's view model calls it by. */
    suspend fun resolve(channelId: Int): String? = getStreamUrl(channelId)
}

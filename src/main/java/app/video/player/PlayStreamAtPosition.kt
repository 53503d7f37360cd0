/*
 * Asks the manager for a new stream of the active live channel at a given position and applies it
 * on the main thread. The computed delay goes into state before the stream is requested, so it is
 * stored even when the channel id is missing or the request fails.
 */
package app.video.player

import app.chat.model.LiveTvItem
import app.support2.Failure
import com.torletor.core.data.models.StreamUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime as Timestamp

private class PlayStreamAtPosition(
    private val manager: VideoPlayerManager,
    private val shouldStartPlaying: Boolean,
    private val position: Long,
    private val onFinalize: () -> Unit
) {
    suspend fun run() {
        try {
            val liveTvItem =
                manager.stateFlow.value.videoItem as? LiveTvItem ?: return
            // Example: startTime ten minutes ago and position 120000 give delay 600000 − 120000 =
            // 480000 ms behind now.
            val delay = if (shouldStartPlaying) 0L
                else Timestamp().epochMillis - (liveTvItem.startTime.epochMillis + position)

            manager.updateState { it.copy(liveStreamDelay = delay) }

            val channelId = liveTvItem.channelId ?: return
            val streamResult = manager.interactorsGetter.get().getStream(channelId, delay)
            if (streamResult.value is Failure) return
            val streamUrl = streamResult.value as StreamUrl

            withContext(Dispatchers.Main) {
                manager.applyStreamUrl(streamUrl, liveTvItem, position)
            }
        } finally {
            // Runs after the early returns and after a thrown error as well.
            onFinalize()
        }
    }
}

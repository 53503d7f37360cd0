/*
 * Turns a media item into one that can be played and returns it through a continuation. Standard
 * videos pass through unchanged. Live items get a stream delay and a URL fetched from the
 * interactors, and the items flow is refreshed for them. Other types and each failed step resume
 * with null.
 */
package app.video.player

import androidx.work.impl.t_2
import app.chat.model.LiveTvItem
import app.chat.model.MediaItem
import app.chat.model.StandardVideoItem
import app.support2.Failure
import com.torletor.core.data.models.StreamUrl
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.update
import org.joda.time.DateTime as Timestamp

private class PrepareItemForPlayback(
    private val item: MediaItem,
    private val positionToSeek: Long?,
    private val continuation: CancellableContinuation<MediaItem?>,
    private val manager: VideoPlayerManager
) {
    suspend fun run() {
        if (item is StandardVideoItem) {
            continuation.resume(item)
            return
        }
        if (item !is LiveTvItem) {
            continuation.resume(null)
            return
        }
        val liveItem = item

        // Example: a programme that started 300000 ms ago with no seek target gets delay 300000; a
        // given positionToSeek is used as the delay unchanged.
        val streamDelay = if (liveItem.isPlaying()) 0L
        else positionToSeek ?: (Timestamp().epochMillis - liveItem.startTime.epochMillis)

        liveItem.currentLiveStreamDelay = streamDelay

        val channelId = liveItem.channelId ?: run {
            continuation.resume(null)
            return
        }
        val streamResult = manager.interactorsGetter.get().getStream(channelId, streamDelay)
        if (streamResult.value is Failure) {
            continuation.resume(null)
            return
        }
        val streamUrl = streamResult.value as StreamUrl?
        val playbackUrl =
            streamUrl?.let { "${it.url}&initialBandwidthLimit=1200000" }
        liveItem.currentStreamUrl = t_2.z(playbackUrl)

        // Re-emits the map only for items the manager already holds, so that collectors see the
        // new URL.
        if (manager.videoItems[liveItem.id] != null) {
            manager.videoItemsFlow.update { manager.videoItems.toMap() }
        }
        continuation.resume(liveItem)
    }
}

/*
 * Resolves URLs for channels that have no preload entry, in parallel, and adds each as a media
 * item ranked by its list index. The preload manager is invalidated once, after every add has
 * finished.
 */
package app.compose.textfield

import androidx.media3.common.MediaItem
import com.torletor.core.data.models.LiveContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.preloadAll(manager: LiveStreamManager, nearbyItems: List<LiveContent>) {
    val newEntries = nearbyItems.mapIndexed { index, content -> index to content }
        .filter { (_, content) -> manager.preloadEntries[content.channelId] == null }

    newEntries.map { (index, content) ->
        async {
            val channelId = content.channelId
            // The cached URL is tried first, then a fetch. A null or empty result skips that
            // channel.
            val freshUrl = manager.cachedUrl(channelId) ?: manager.fetchUrl(channelId) ?: return@async
            if (freshUrl.isEmpty()) return@async

            val existing = manager.preloadEntries[channelId]
            // This rechecks for an entry written after the filter. The same URL means nothing
            // needs to change.
            if (existing != null && existing.url == freshUrl) return@async

            val mediaItem = MediaItem.Builder()
                .setMediaId(channelId.toString())
                .setUri(freshUrl)
                .build()

            if (existing != null) {
                // Drop the stale source before adding one for the new URL.
                manager.preloadManager.remove(mediaItem)
            }

            manager.preloadManager.add(mediaItem, index)
            manager.preloadEntries[channelId] = PreloadEntry(freshUrl, index)
        }
    }.awaitAll()

    manager.preloadManager.invalidate()
}

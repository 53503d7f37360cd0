package app.compose.textfield

import android.content.Context
import android.os.SystemClock
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager
import androidx.media3.exoplayer.source.preload.TargetPreloadStatusControl
import com.torletor.core.data.models.LiveContent
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Plays the live content carousel: one muted player for the channel centred in the row, and the
 * channels next to it preloaded so that centring one of them starts at once. Stream URLs come from
 * [fetchStreamUrl] and are kept for [URL_TTL_MS]; a URL the server refuses is fetched again once
 * per channel ([PlayerEventListener]).
 */
class LiveStreamManager(
    context: Context,
    val scope: CoroutineScope,
    private val fetchStreamUrl: suspend (Int) -> String?,
) {
    /** Rank (list position) of the centred channel; the preloads are graded by their distance to it. */
    private var currentRank = 0

    private val preloadControl = TargetPreloadStatusControl<Int> { rank ->
        when (abs(rank - currentRank)) {
            0, 1 -> DefaultPreloadManager.Status(DefaultPreloadManager.Status.STAGE_LOADED_FOR_DURATION_MS, PRELOAD_DURATION_MS)
            2, 3 -> DefaultPreloadManager.Status(DefaultPreloadManager.Status.STAGE_SOURCE_PREPARED)
            else -> null
        }
    }
    private val preloadBuilder = DefaultPreloadManager.Builder(context, preloadControl)

    /** The carousel's player, built with the preload manager so that both share their parts. */
    val player: ExoPlayer = preloadBuilder.buildExoPlayer().apply { volume = 0f }
    val preloadManager: DefaultPreloadManager = preloadBuilder.build()

    /** Channel id -> the URL preloaded for it and its rank. */
    val preloadEntries: MutableMap<Int, PreloadEntry> = ConcurrentHashMap()
    /** Channel id -> the last stream URL fetched for it. */
    val cachedUrls: MutableMap<Int, CachedUrl> = ConcurrentHashMap()
    /** Channels whose stream failed once with a retryable HTTP code (retried only once). */
    val failedIds: MutableSet<Int> = ConcurrentHashMap.newKeySet()

    /** The centred channel, the state of its playback and each channel's picture width / height. */
    val currentContent = MutableStateFlow<LiveContent?>(null)
    val playbackState = MutableStateFlow(PlaybackState.Idle)
    val aspectRatios = MutableStateFlow<Map<Int, Float>>(emptyMap())
    /** Whether the centred channel's preview has run its time (its player is then stopped). */
    val previewState = MutableStateFlow(false)

    /** The fetch and start of the centred channel; a newer one cancels it. */
    var playbackJob: Job? = null
    private var preloadJob: Job? = null
    private var previewJob: Job? = null
    private val listener = PlayerEventListener(this).also(player::addListener)

    /** The URL fetched for the channel within the last [URL_TTL_MS], if any. */
    fun cachedUrl(channelId: Int): String? =
        cachedUrls[channelId]?.takeIf { SystemClock.elapsedRealtime() - it.mintedAt < URL_TTL_MS }?.url

    /** Fetches the channel's stream URL and keeps it; null when it cannot be had. */
    suspend fun fetchUrl(channelId: Int): String? =
        fetchStreamUrl(channelId)?.takeIf { it.isNotEmpty() }?.also { cachedUrls[channelId] = CachedUrl(it, SystemClock.elapsedRealtime()) }

    /**
     * The channel centred in the row: it plays (from its preloaded source when there is one) and
     * the channels around it in [contents] are preloaded.
     */
    fun onItemCentered(content: LiveContent, contents: List<LiveContent> = listOf(content)) {
        if (currentContent.value?.channelId == content.channelId) return
        currentRank = contents.indexOfFirst { it.channelId == content.channelId }.coerceAtLeast(0)
        preloadManager.setCurrentPlayingIndex(currentRank)
        currentContent.value = content
        playbackState.value = PlaybackState.Buffering
        previewJob?.cancel()
        previewJob = null
        previewState.value = false
        playbackJob?.cancel()
        playbackJob = scope.launch {
            val url = cachedUrl(content.channelId)
            if (url != null) playUrl(url) else resolveAndPrepare(content)
        }
        // The neighbours are preloaded once the centred channel has its URL, so it is not fetched twice.
        val started = playbackJob
        preloadJob?.cancel()
        preloadJob = scope.launch {
            started?.join()
            preloadAll(this@LiveStreamManager, contents)
        }
    }

    /** Plays [url] for the centred channel. */
    fun playUrl(url: String) {
        val channelId = currentContent.value?.channelId ?: return
        val mediaItem = MediaItem.Builder().setMediaId(channelId.toString()).setUri(url).build()
        val preloaded = preloadEntries[channelId]?.takeIf { it.url == url }?.let { preloadManager.getMediaSource(mediaItem) }
        if (preloaded != null) player.setMediaSource(preloaded) else player.setMediaItem(mediaItem)
        player.prepare()
        player.playWhenReady = true
    }

    /**
     * The carousel's playback changed: once [content] plays, its preview runs [previewSeconds]
     * seconds (the live carousel's preview time of the server's configuration), then the player
     * stops and [previewState] says the preview is over. A newly centred channel starts anew.
     */
    fun onPlaybackChanged(previewSeconds: Int, content: LiveContent?, state: PlaybackState) {
        if (content == null || state != PlaybackState.Playing || previewJob != null) return
        previewJob = scope.launch {
            delay(previewSeconds * 1000L)
            player.playWhenReady = false
            previewState.value = true
        }
    }

    /** Stops the carousel's playback and frees the player and the preloads. */
    fun release() {
        playbackJob?.cancel()
        previewJob?.cancel()
        preloadJob?.cancel()
        player.removeListener(listener)
        player.release()
        preloadManager.release()
        preloadEntries.clear()
        currentContent.value = null
        playbackState.value = PlaybackState.Idle
    }

    companion object {
        /** HTTP codes of a stream URL that has expired or been revoked: worth one fresh URL. */
        val retryableErrorCodes = setOf(401, 403, 404, 410)

        /** How long a fetched stream URL is used before a fresh one is fetched. */
        const val URL_TTL_MS = 5 * 60_000L

        /** How much of a neighbouring channel is loaded ahead. */
        const val PRELOAD_DURATION_MS = 3_000L
    }
}

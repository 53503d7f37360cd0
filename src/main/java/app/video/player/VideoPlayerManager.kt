package app.video.player

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.TextureView
import androidx.media3.common.C
import androidx.media3.common.MediaItem as PlayerMediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.chat.model.LiveTVItem
import app.chat.model.MediaItem
import app.chat.model.StandardVideoItem
import app.feed.items.TruthStatusState
import app.preferences.PreferencesManager
import com.torletor.app.data.preferences.TruthPrefKey.ShouldMuteVideo
import com.torletor.app.data.preferences.TruthPrefKey.AutoplayVideos
import app.session.SessionManager
import app.support2.getOrNull
import app.paging2.ApiResponse
import app.tv.TvService
import app.video.state.ActiveVideoState
import com.torletor.core.data.models.StreamUrl
import com.torletor.core.data.models.TruthMediaType
import com.torletor.core.data.models.VideoQuality
import com.torletor.core.data.models.VideoSpeed
import com.torletor.core.ui.video.VideoControlsState
import com.torletor.core.ui.video.VideoLocation
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import rumble.RumbleApiService
import usecase.VideoPlayerManagerInteractors
import com.torletor.core.common.di.ApplicationScope

/**
 * The app's one video player. Timelines, chats, link previews and the fullscreen player register
 * their video items here by media id; one of them at a time is the active video, played by a
 * single Media3 [ExoPlayer] that is built on first use and shared by every player view.
 *
 * [stateFlow] is the state of the active video that every player view renders from (its own
 * playerId decides whether it shows the video or a thumbnail).
 */
class VideoPlayerManager(
    private val context: Context,
    private val tvApi: TvService,
    private val rumbleApiService: RumbleApiService,
    @ApplicationScope val coroutineScope: CoroutineScope,
    private val interactors: VideoPlayerManagerInteractors,
    private val prefsManager: PreferencesManager,
    private val audioVolumeObserver: AudioVolumeObserver,
    private val playerViewManager: PlayerViewRegistry,
    val sessionManager: SessionManager,
) {
    private val mainHandler = Handler(Looper.getMainLooper())

    private val mutableState = MutableStateFlow(initialState())

    /** State of the active video. */
    val stateFlow: StateFlow<ActiveVideoState> = mutableState.asStateFlow()

    /** Registered video items by media id. */
    val videoItems: MutableMap<String, MediaItem> = ConcurrentHashMap()

    /** A snapshot of [videoItems], published on every registration. */
    val videoItemsFlow = MutableStateFlow<Map<String, MediaItem>>(emptyMap())

    private val centerIndex = MutableStateFlow(-1)

    /** Index of the list item that autoplay centres on, or -1 when there is none. */
    val centerIndexFlow: StateFlow<Int> = centerIndex.asStateFlow()

    private val watchedVideoIds = ConcurrentHashMap.newKeySet<String>()

    /** Starts as the user left it last time (the "mute videos" setting). */
    private val muted = MutableStateFlow(prefsManager.getValue(ShouldMuteVideo) == true)

    /** Whether the player's sound is off. */
    val isMuted: StateFlow<Boolean> = muted.asStateFlow()

    private var player: ExoPlayer? = null

    /** The shared player, once a video has played; the player views bind to it. */
    val exoPlayer: ExoPlayer? get() = player
    private var playbackListener: PlaybackListener? = null

    fun updateState(transform: (ActiveVideoState) -> ActiveVideoState) {
        mutableState.update(transform)
    }

    fun putVideoItem(id: String, item: MediaItem) {
        videoItems[id] = item
        videoItemsFlow.value = videoItems.toMap()
    }

    fun videoItemFor(id: String): MediaItem? = videoItems[id]

    /**
     * Registers the video attachments of a truth under their media ids (an item already registered
     * keeps its position and settings); the first video becomes the truth's media item.
     */
    fun registerVideos(status: TruthStatusState) {
        val videos = status.status.mediaAttachments.filter { it.type == TruthMediaType.Video }
        videos.forEach { attachment ->
            putVideoItem(attachment.id, videoItems[attachment.id] ?: StandardVideoItem(attachment))
        }
        if (status.mediaItem == null) {
            status.mediaItem = videos.firstOrNull()?.let { videoItems[it.id] }
        }
    }

    /** The registered items as a flow, so a settings sheet follows the item it shows. */
    fun centerIndexFlowGetter(): StateFlow<Map<String, MediaItem>> = videoItemsFlow

    fun setCenterIndex(index: Int) {
        centerIndex.value = index
    }

    /** [setCenterIndex], under the name the thread list calls it by. */
    fun setActiveVideoIndex(index: Int) = setCenterIndex(index)

    /** Whether videos in lists start by themselves (the "autoplay videos" setting). */
    fun isAutoplayEnabled(): Boolean = prefsManager.getValue(AutoplayVideos) != false

    fun markVideoWatched(id: String) {
        watchedVideoIds.add(id)
    }

    fun isVideoWatched(id: String): Boolean = id in watchedVideoIds

    /** The frame each video showed where it was paused, by the video's id. */
    private val pausedFrames = ConcurrentHashMap<String, Bitmap>()

    /** The frame [id] showed where it was last paused, or null. */
    fun thumbnailFor(id: String): Bitmap? = pausedFrames[id]

    /** Keeps [frame] as the thumbnail of [id], letting go of the frames kept for other videos. */
    private fun storeFrame(id: String, frame: Bitmap) {
        pausedFrames.clear()
        pausedFrames[id] = frame
    }

    /** Keeps the frame the player view of [playerId] shows now as the thumbnail of [id]. */
    private fun keepFrame(playerId: String, id: String) {
        when (val surface = playerViewManager.findPlayerView(playerId)?.videoSurfaceView) {
            is TextureView -> surface.bitmap?.let { storeFrame(id, it) }
            is SurfaceView -> if (surface.holder.surface?.isValid == true && surface.width > 0 && surface.height > 0) {
                val frame = Bitmap.createBitmap(surface.width, surface.height, Bitmap.Config.ARGB_8888)
                PixelCopy.request(surface, frame, { result -> if (result == PixelCopy.SUCCESS) storeFrame(id, frame) }, mainHandler)
            }
        }
    }

    fun getActiveVideoItem(): MediaItem? = stateFlow.value.videoItem

    /** Makes the registered item with this id the active video, without starting playback. */
    fun touchVideo(id: String) {
        val item = videoItems[id] ?: return
        if (stateFlow.value.videoItem?.id == id) return
        updateState { it.copy(videoItem = item, isEnded = false, isError = false, lastPlayedPosition = item.timestamp) }
    }

    /** The item goes to the fullscreen player: the inline player stops and the item is active. */
    fun enterFullscreen(id: String) {
        pauseAll()
        touchVideo(id)
        updateState { it.copy(location = VideoLocation.FULLSCREEN) }
    }

    /**
     * Registers the player view of [playerId] (the fullscreen player's surface): it shows the shared
     * player at once when that view is the one playing.
     */
    fun attachPlayerView(playerId: String, view: PlayerView) {
        playerViewManager.register(playerId, view)
        if (stateFlow.value.playerId == playerId) view.player = player
    }

    /** The player view of [playerId] is gone: it lets go of the player. */
    fun detachPlayerView(playerId: String) {
        playerViewManager.releasePlayer(playerId)
    }

    /**
     * Plays [item] in the player view [playerId] (inline in a list, or the fullscreen player), from
     * [position] ms. A standard video plays its URL for the selected quality at the selected speed.
     */
    fun play(
        playerId: String,
        item: MediaItem,
        position: Long = item.timestamp,
        location: VideoLocation = VideoLocation.FEED,
    ) {
        putVideoItem(item.id, item)
        updateState {
            it.copy(
                videoItem = item,
                location = location,
                playerId = playerId,
                isError = false,
                isEnded = false,
                currentPosition = position,
                lastPlayedPosition = position,
                videoControlsState = VideoControlsState.BUFFERING,
            )
        }
        if (item is LiveTVItem) {
            coroutineScope.launch { playLive(playerId, item, position) }
            return
        }
        if (item is StandardVideoItem && item.rumbleVideo == null && item.attachment?.externalVideoId != null) {
            coroutineScope.launch {
                fetchVideoDetail(item)
                if (stateFlow.value.playerId == playerId && stateFlow.value.videoItem === item) playItem(playerId, item, position)
            }
            return
        }
        playItem(playerId, item, position)
    }

    /**
     * Gives a standard video the host's details of its attachment (its renditions by quality); it
     * plays its attachment's URL when the host has none.
     */
    private suspend fun fetchVideoDetail(item: StandardVideoItem) {
        val videoId = item.attachment?.externalVideoId ?: return
        item.rumbleVideo = interactors.getGetStreamForRumble()(videoId).getOrNull() ?: return
    }

    private fun playItem(playerId: String, item: MediaItem, position: Long) {
        val url = (item as? StandardVideoItem)?.playbackUrl() ?: item.url
        runOnMain {
            val exoPlayer = playerFor(playerId)
            exoPlayer.setMediaItem(PlayerMediaItem.fromUri(url), position)
            (item as? StandardVideoItem)?.let { exoPlayer.playbackParameters = PlaybackParameters(it.videoSpeed.value) }
            exoPlayer.prepare()
            exoPlayer.playWhenReady = true
        }
    }

    /**
     * The live item of channel [channelId] (its programme on air, asked of the server), registered
     * under the channel's id; null when the server knows no programme of the channel.
     */
    suspend fun liveChannelItem(channelId: Int): LiveTVItem? {
        val response = tvApi.getChannelLatestProgram(channelId) as? ApiResponse.Success ?: return null
        val tv = response.value.tvItem ?: return null
        val item = LiveTVItem(
            id = channelId.toString(),
            videoUrl = null,
            currentStreamUrl = null,
            thumbnail = tv.imageUrl,
            lastPlayedPosition = 0L,
            attachment = null,
            startTime = tv.startTime,
            endTime = tv.endTime,
            displayName = tv.name,
            channelId = tv.channelId,
            pltvTimespan = tv.timeSpan,
        )
        putVideoItem(item.id, item)
        return item
    }

    /**
     * A live channel plays the stream the server hands out for it: at the live edge while the show
     * is on air, otherwise [position] ms after the show's start.
     */
    private suspend fun playLive(playerId: String, item: LiveTVItem, position: Long) {
        val channelId = item.channelId ?: return
        val streamDelay = if (item.isPlaying) 0L else DateTime.now().millis - (item.startTime.millis + position)
        item.currentLiveStreamDelay = streamDelay
        updateState { it.copy(currentLiveStreamDelay = streamDelay) }
        val streamUrl = interactors.getGetStreamInteractor()(channelId, streamDelay).getOrNull()
        if (stateFlow.value.playerId != playerId || stateFlow.value.videoItem !== item) return
        if (streamUrl == null) {
            updateState { it.copy(isError = true) }
            return
        }
        applyStreamUrl(streamUrl, item, playerId)
    }

    /** Plays a live item's stream, starting at a limited bandwidth. */
    fun applyStreamUrl(streamUrl: StreamUrl, item: LiveTVItem, playerId: String) {
        val url = "${streamUrl.url}&initialBandwidthLimit=1200000"
        item.currentStreamUrl = url
        if (videoItems[item.id] != null) videoItemsFlow.value = videoItems.toMap()
        updateState { it.copy(currentStreamUrl = url) }
        runOnMain {
            val exoPlayer = playerFor(playerId)
            exoPlayer.setMediaItem(PlayerMediaItem.fromUri(url))
            exoPlayer.prepare()
            exoPlayer.playWhenReady = true
        }
    }

    /** Restarts a standard video in the current player view at [position]. */
    fun playStandardAt(item: StandardVideoItem, position: Long) {
        play(stateFlow.value.playerId ?: item.id, item, position)
    }

    fun seekTo(position: Long) {
        runOnMain { player?.seekTo(position) }
        updateState { it.copy(currentPosition = position) }
    }

    /** Pauses playback, keeping the position of the active item. */
    fun pauseAll() {
        runOnMain {
            player?.let { exoPlayer ->
                getActiveVideoItem()?.timestamp = exoPlayer.currentPosition
                getActiveVideoItem()?.let { item -> stateFlow.value.playerId?.let { keepFrame(it, item.id) } }
                exoPlayer.pause()
            }
        }
        updateState { it.copy(isPlaying = false) }
    }

    /** Resumes (true) or pauses (false) the active video. */
    fun onPlayerStateChanged(play: Boolean) {
        if (play) {
            runOnMain { player?.play() }
        } else {
            pauseAll()
        }
    }

    fun onPlayingChanged(isPlaying: Boolean) {
        updateState { it.copy(isPlaying = isPlaying, videoControlsState = getCurrentControlsState()) }
        if (isPlaying) pingLiveChannel()
    }

    private var lastPing: Pair<Int, Long>? = null

    /**
     * While a live channel plays, tells the server that it is watched (with how far behind live it
     * plays): at once for a channel just started, then at most every [LIVE_PING_INTERVAL_MS].
     */
    private fun pingLiveChannel() {
        val item = getActiveVideoItem() as? LiveTVItem ?: return
        val channelId = item.channelId ?: return
        val now = SystemClock.elapsedRealtime()
        val last = lastPing
        if (last != null && last.first == channelId && now - last.second < LIVE_PING_INTERVAL_MS) return
        lastPing = channelId to now
        interactors.getGetLiveTVPing()(channelId, item.currentLiveStreamDelay)
    }

    /** Turns the sound off, or on again. */
    fun onMuteChanged() {
        muted.value = !muted.value
        prefsManager.setValue(ShouldMuteVideo, muted.value)
        runOnMain { player?.volume = if (muted.value) 0f else 1f }
    }

    fun setSpeed(speed: VideoSpeed) {
        (getActiveVideoItem() as? StandardVideoItem)?.videoSpeed = speed
        runOnMain { player?.playbackParameters = PlaybackParameters(speed.value) }
    }

    /** Switches the active standard video to another quality, continuing where it was. */
    fun setQuality(quality: VideoQuality) {
        val item = getActiveVideoItem() as? StandardVideoItem ?: return
        item.videoQuality = quality
        val playerId = stateFlow.value.playerId ?: return
        play(playerId, item, getCurrentPosition())
    }

    fun getCurrentPosition(): Long = player?.currentPosition ?: stateFlow.value.currentPosition

    /** Length of the active video in ms, or 0 while unknown. */
    val duration: Long
        get() = player?.duration?.takeIf { it != C.TIME_UNSET } ?: 0L

    fun getCurrentControlsState(): VideoControlsState {
        val exoPlayer = player ?: return VideoControlsState.PAUSED
        return when {
            exoPlayer.playbackState == Player.STATE_ENDED -> VideoControlsState.ENDED
            exoPlayer.playbackState == Player.STATE_BUFFERING -> VideoControlsState.BUFFERING
            exoPlayer.isPlaying -> VideoControlsState.PLAYING
            else -> VideoControlsState.PAUSED
        }
    }

    /** Frees the player; the next [play] builds a new one. */
    fun release() {
        runOnMain {
            player?.release()
            player = null
            playbackListener = null
            pausedFrames.clear()
        }
        updateState { initialState() }
    }

    /** The shared player, attached to the player view registered under [playerId]. */
    private fun playerFor(playerId: String): ExoPlayer {
        val exoPlayer = player ?: ExoPlayer.Builder(context).build().also { player = it }
        exoPlayer.volume = if (muted.value) 0f else 1f
        if (playbackListener?.playerId != playerId) {
            playbackListener?.let { exoPlayer.removeListener(it) }
            playbackListener = PlaybackListener(playerId, exoPlayer, this).also { exoPlayer.addListener(it) }
        }
        playerViewManager.findPlayerView(playerId)?.player = exoPlayer
        return exoPlayer
    }

    private fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }

    private fun initialState() = ActiveVideoState(
        videoItem = null,
        location = VideoLocation.FEED,
        playerId = null,
        isError = false,
        isPlaying = false,
        isEnded = false,
        videoControlsState = VideoControlsState.PAUSED,
        isScrubbing = false,
        currentPosition = 0L,
        contentDuration = 0L,
        currentLiveStreamDelay = 0L,
        lastPlaybackState = Player.STATE_IDLE,
        isCurrentlyPiP = false,
        lastPlayedPosition = 0L,
        isPlayerUiVisible = false,
        adImpressionTimestamp = null,
    )

    companion object {
        /** How often a playing video's position is written to the state. */
        const val PLAYBACK_POLL_INTERVAL_MS = 500L

        /** How often a live channel that keeps playing is pinged. */
        const val LIVE_PING_INTERVAL_MS = 60_000L
    }
}

/*
 * Drives one ExoPlayer for a single video item, either a standard on-demand video or a live TV
 * item, and mirrors player events into a PlayerState flow that the UI observes. The player comes
 * from exoPlayerHolder, which builds it through initExoPlayer (muted, repeat off, with the
 * analytics and player listeners attached) and is given releaseExoPlayer to hand it back to
 * videoManager. Changes to the active video, lifecycle events and visibility changes all lead to
 * prepareIfNeededAndPlay, which resolves a stream URL, loads it and sets playWhenReady. Live items
 * are re-fetched at a computed time offset through playStreamAtPosition instead of being seeked,
 * and both paths share one Mutex. While playing, a polling job writes the position into state
 * every 50 ms unless a live scrub is in progress.
 */
package com.torletor.app.features.video.player

import android.annotation.SuppressLint
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import com.google.common.collect.ImmutableList
import com.google.firebase.analytics.ParametersBuilder
import com.torletor.app.data.preferences.PrefsManager
import com.torletor.app.data.preferences.TruthPrefKey
import com.torletor.app.features.video.data.LiveTVItem
import com.torletor.app.features.video.data.StandardVideoItem
import com.torletor.app.features.video.data.VideoItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import active.ActiveVideoState
import base.BaseViewModel
import playback.AudioVolumeObserver
import playback.PlayerAction
import playback.PlayerState
import playback.VideoManager
import status.VideoStatus
import tasks.TaskRunner
import util.ResettableLazy
import time.TimeMark
import java.util.Collections
import java.util.Timer
import java.util.TimerTask
import kotlin.math.max

/**
 * Implements PlayerControls; the saved state handle supplies the initial item and location under
 * the keys read below, so a rebuilt view model starts with the same video.
 */
open class PlayerViewModel(
    savedStateHandle: SavedStateHandle,
    val videoManager: VideoManager,
    private val prefsManager: PrefsManager,
    private val audioVolumeObserver: AudioVolumeObserver,

    ) : BaseViewModel<PlayerAction, PlayerState>(), PlayerControls {


    /**
     * Holds the playback position once playback first passes one second, and stays null before
     * that; only the analytics listener below writes it.
     */
    private val _uiState = MutableStateFlow<Long?>(null)
    val uiState: StateFlow<Long?> = _uiState.asStateFlow()

    /**
     * Reports the first real start once: after playback begins, a job polls the position every
     * second until it reaches 1000 ms, publishes it to _uiState and sets hasStarted, so later play
     * events no longer start the job.
     */
    private val analyticsListener = object : AnalyticsListener {

        private var hasStarted = false
        private var playingJob: Job? = null

        override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) {

            // Any other event, including a pause before the 1000 ms mark, cancels the polling job;
            // resuming before hasStarted is set starts a fresh one.
            if (!hasStarted && isPlaying) {
                playingJob?.cancel()
                playingJob = launch {
                    while (true) {
                        val position = exoPlayer.currentPosition
                        // Example: readings of 0 and 400 keep the loop waiting a second each time;
                        // a reading of 1200 is published and ends the loop.
                        if (position >= 1000) {
                            _uiState.update { position }
                            hasStarted = true
                            break
                        } else {
                            delay(1000)
                        }
                    }
                }
            } else {
                playingJob?.cancel()
                playingJob = null
            }

        }

    }
    /**
     * Position polling job started by the player listener when playing begins; replaced on each
     * start and cancelled when playing stops.
     */
    private var playbackJob: Job? = null
    /**
     * Step in milliseconds used by fastForward and rewind.
     */
    private val seekIncrementMs = 10_000L

    /**
     * Marks this player playable only when the active video is the one it shows, asking
     * videoManager for its stored copy of the item; any other active video makes this one not
     * playable.
     */
    private fun syncActiveVideoState(state: ActiveVideoState) {

        getUiStateFlow.update {
            val isPlayable = if (state.video?.id == currentVideoItem?.id) {
                // If both the active video and the current item are null the ids compare equal,
                // and this return leaves syncActiveVideoState without changing the state.
                val id = currentVideoItem?.id ?: return
                videoManager.getVideoItem(id)?.isPlayable() == true
            } else {
                false
            }
            it.copy(isPlayable = isPlayable)
        }

    }

    /**
     * The player is built by initExoPlayer on first use of exoPlayer; resetExoPlayer resets the
     * holder, which was given releaseExoPlayer as its teardown.
     */
    private val exoPlayerHolder = ResettableLazy(::initExoPlayer, ::releaseExoPlayer)

    val exoPlayer: ExoPlayer by exoPlayerHolder

    /**
     * Last MediaItem built from a standard video URL in applyPlayerSettings.
     */
    private var mediaItem: MediaItem? = null

    /**
     * Restored from the saved state here and replaced later by updateVideoItem.
     */
    private var currentVideoItem: VideoItem? = savedStateHandle.get<VideoItem>("video_item_key")

    private var videoLocation: VideoLocation? =
        savedStateHandle.get<VideoLocation>("video_location_key")

    /**
     * Start point of the startup time logged when playback begins; reset before each play attempt.
     */
    private var startTimeMark: TimeMark = TimeMark()


    /**
     * Held by playStreamAtPosition and prepareIfNeededAndPlay so a stream reload and a preparation
     * do not run together; prepareIfNeededAndPlay skips instead of waiting when it is held.
     */
    private val mutex = Mutex()



    /**
     * Reading exoPlayer.isPlaying here creates the player while the view model is being
     * constructed.
     */
    override val getUiStateFlow = MutableStateFlow(
        PlayerState(
            status = null,
            videoItem = currentVideoItem,
            isPrepared = false,
            isPlaying = exoPlayer.isPlaying,
            videoLocation = videoLocation
        )
    )

    /**
     * Every emission of the active video flow runs onActiveVideoChanged, so this player reacts
     * both when another video takes over and when its own video becomes active.
     */
    init {

        // Observe the active video flow to update the player state
        launch {
            videoManager.activeVideoFlow.collect {
                onActiveVideoChanged(it)
            }
        }

    }

    /**
     * Marks when the latest fetch or preparation began; reset in playStreamAtPosition and
     * prepareIfNeededAndPlay.
     */
    var prepareTimeMark: TimeMark = TimeMark()


    /**
     * Decides whether the active video change concerns this player. Switching between fullscreen
     * and picture-in-picture counts as the same video, so moving an item from FULLSCREEN to PIP
     * does not reset it. For another video, or the same video in a different non-fullscreen
     * location, the prepared flag is cleared and playback pauses; for the same video the player is
     * prepared and started unless it was already playing.
     */
    private fun onActiveVideoChanged(
        active: ActiveVideoState
    ) {
        // Captured before syncActiveVideoState changes isPlayable, so it reflects the state before
        // this event.
        val wasPlaying = this@PlayerViewModel.getUiStateFlow.value.isPlayable &&
                exoPlayer.isPlaying

        val isCurrentlyInFullscreen = getUiStateFlow.value.videoLocation == VideoLocation.FULLSCREEN || getUiStateFlow.value.videoLocation == VideoLocation.PIP
        val isNewFullscreen = active.location == VideoLocation.PIP || active.location == VideoLocation.FULLSCREEN
        val isSameVideo = active.video != null && active.video?.id == currentVideoItem?.id &&
                (active.location == getUiStateFlow.value.videoLocation ||
                        (isCurrentlyInFullscreen && isNewFullscreen))

        // Runs before the picture-in-picture return so isPlayable is refreshed for every event.
        syncActiveVideoState(active)

        // Nothing more to do when the video moved to picture-in-picture
        if (active.location == VideoLocation.PIP) {
            return
        }

        if (!isSameVideo) {

            // A different video is active: reset the prepared state and pause
            updateState {
                copy(
                    isPrepared = false,
                    liveWindowMs = if (currentVideoItem is LiveTVItem) null else this.liveWindowMs,
                    playbackState = Player.STATE_READY,
                    lastPositionMs = this.lastPositionMs
                )
            }
            if (exoPlayer.isPlaying) {
                pausePlayback()
            }
        } else {
            // same video that is already playing => nothing to do
            if (wasPlaying && active.video?.id == currentVideoItem?.id) return

            // Resets the startup timer so the logged start time is measured from this activation.
            startTimeMark = TimeMark()
            launch {
                prepareIfNeededAndPlay()
            }
        }
    }




    /**
     * Applies a PlayerState transform through MutableStateFlow.update, which retries the lambda
     * when another writer changes the state at the same time, so the lambda must not have side
     * effects.
     */
    private fun updateState(
        update: PlayerState.() -> PlayerState
    ) {
        this@PlayerViewModel.getUiStateFlow.update { it.update() }
    }

    open fun restoreVolume() {
        // Falls back to 0.35 when the stored volume is zero or below, so unmuting never restores
        // silence; a stored 0.8 is restored as is.
        val popVolume = getUiStateFlow.value.volume.takeIf { it > 0 } ?: 0.35f
        exoPlayer.volume = popVolume
        updateState {
            copy(
                isMuted = false
            )
        }
    }

    /**
     * Live items are not seeked directly: the new position becomes a stream reload at that offset.
     * Standard items seek the player and copy the resulting position into state.
     */
    open fun fastForward() {
        val currentItem = currentVideoItem
        if (currentItem is LiveTVItem) {
            // coerceIn throws IllegalArgumentException if liveWindowMs is negative. The increment
            // is added after clamping, so the target can pass the window end: window 60_000 with
            // position 70_000 gives 70_000.
            val newPos = getUiStateFlow.value.positionMs.coerceIn(0L, currentItem.liveWindowMs)
                .plus(seekIncrementMs)

            // isScrubbing is cleared after the reload whether or not it produced a stream.
            playStreamAtPosition(newPos) {
                isScrubbing = false
            }


        } else {
            exoPlayer.seekTo(exoPlayer.currentPosition + seekIncrementMs)
            // Reads currentPosition again so state matches the position the player reports right
            // after the seek.
            updateState {
                copy(
                    positionMs = exoPlayer.currentPosition
                )
            }
        }
    }

    fun getVolumeObserver(): AudioVolumeObserver {
        return this.audioVolumeObserver
    }

    /**
     * Duration in ms for the scrubber: the player's duration for standard items, the live window
     * for a live item away from the live edge, and 100 for a live item at the edge or no item. The
     * final clamp turns negative values, such as the unknown duration ExoPlayer reports before
     * media is loaded, into 0.
     */
    fun getDuration(): Long {
        return when (val it: VideoItem? = currentVideoItem) {
            is StandardVideoItem -> {
                val duration = exoPlayer.duration
                duration
            }

            is LiveTVItem -> {
                if (it.isLive) {
                    100L
                } else {
                    val res = if (currentVideoItem is LiveTVItem && !(currentVideoItem as LiveTVItem).isLive) {
                        (currentVideoItem as LiveTVItem).liveWindowMs
                    } else {
                        100L
                    }

                    res
                }
            }

            else -> 100L
        }.coerceAtLeast(0L)
    }

    /**
     * Uses the isMuted flag in state rather than the player's volume to choose the direction.
     */
    override fun toggleMute() {
        if (getUiStateFlow.value.isMuted) {
            restoreVolume()
        } else {
            muteVolume()
        }
    }


    /**
     * Returns the same lock that playStreamAtPosition and prepareIfNeededAndPlay hold.
     */
    fun getMutex(): Mutex {
        return this.mutex
    }

    /**
     * isPlaying is checked first because a READY player may be either playing or paused; READY
     * without playing, and IDLE, both map to PAUSED.
     */
    fun getControlsState(): VideoControlsState {
        return when {
            exoPlayer.isPlaying -> VideoControlsState.PLAYING
            exoPlayer.playbackState == Player.STATE_BUFFERING -> VideoControlsState.BUFFERING
            exoPlayer.playbackState == Player.STATE_READY -> VideoControlsState.PAUSED
            exoPlayer.playbackState == Player.STATE_ENDED -> VideoControlsState.ENDED
            else -> VideoControlsState.PAUSED
        }
    }

    /**
     * Reloads a live stream at a position inside its window. Unless forceLive is set, the position
     * becomes an offset from now back to the target instant, which fetchVideoAt uses to return a
     * stream starting there; the new source replaces the old one and playback starts. then runs
     * whether or not a stream was found, and the mutex is released after it.
     */
    @SuppressLint("UnsafeOptInUsageError")
    override fun playStreamAtPosition(
        targetPosMs: Long,
        forceLive: Boolean,
        then: () -> Unit
    ) {
        launch {
            this@PlayerViewModel.mutex.lock()
            try {
                try {
                    this@PlayerViewModel.startTimeMark = TimeMark()
                    // The cast throws ClassCastException for a non-live item; the finally blocks
                    // still run then and unlock the mutex.
                    val liveItem = this@PlayerViewModel.currentVideoItem as LiveTVItem
                    val utcOffsetMs = if (forceLive) 0L else {
                        // Example: if the first reading is 100_000, startTime reads 40_000 and the
                        // target is 20_000, the offset is 100_000 - 60_000 = 40_000.
                        val liveEpochMs = TimeMark().elapsedNowMs - (liveItem.startTime.elapsedNowMs + targetPosMs)
                        liveEpochMs
                    }

                    this@PlayerViewModel.prepareTimeMark = TimeMark()
                    val fetchedItem = this@PlayerViewModel.videoManager.fetchVideoAt(
                        liveItem.id,
                        utcOffsetMs
                    )

                    (this@PlayerViewModel.currentVideoItem as LiveTVItem).startPosition = targetPosMs
                    if (fetchedItem != null) {
                        val url: String? = fetchedItem.streamUrl
                        if (url != null) {

                            val mediaSource = this@PlayerViewModel.videoManager.createMediaSource(url)
                            // The true argument resets the position, so the fetched stream plays
                            // from its own start, which already corresponds to the target time.
                            this@PlayerViewModel.exoPlayer.setMediaSources(
                                Collections.singletonList(mediaSource), true
                            )
                            this@PlayerViewModel.exoPlayer.play()
                        }
                    }
                } finally {
                    then()
                }
            } finally {
                this@PlayerViewModel.mutex.unlock()
            }
        }
    }


    /**
     * The player starts muted; applyPlayerSettings and applyInitialVolume set the audible volume
     * later.
     */
    fun initExoPlayer(): ExoPlayer {
        val instance = videoManager.createPlayer()

        val mutedVolume = 0f
        instance.volume = mutedVolume

        instance.repeatMode = Player.REPEAT_MODE_OFF
        instance.seekToDefaultPosition()

        // An existing listener is reused, so each player built by the holder gets the same
        // listener object.
        if (this@PlayerViewModel.playerListener == null) {
            this@PlayerViewModel.playerListener = this@PlayerViewModel.getExoPlayerListener()
        }
        instance.addAnalyticsListener(this@PlayerViewModel.analyticsListener)
        this@PlayerViewModel.playerListener?.let {
            instance.addListener(it)
        }
        return instance
    }

    private var playerListener: Player.Listener? = null



    /**
     * Copies the playback state, the playing flag and errors into PlayerState, and while playing
     * runs the job that polls the position.
     */
    private fun getExoPlayerListener(): Player.Listener {
        return playerListener ?: object : Player.Listener {

            override fun onPlaybackStateChanged(playbackState: Int) {
                updateState {
                    copy(
                        playbackState = playbackState,
                        isEnded = playbackState == Player.STATE_ENDED,
                        controlsState = getControlsState()
                    )
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                updateState {
                    copy(
                        isPlaying = isPlaying,
                        controlsState = getControlsState()
                    )
                }

                if (isPlaying) {

                    // The difference between the two readings is divided by 1000 and logged as
                    // seconds, so a 2500 difference logs 2.5.
                    val startedInMs =
                        (TimeMark().elapsedNowMs - startTimeMark.elapsedNowMs) / 1000f

                    Log.i("VIDEO", "PLAYER STARTED IN: $startedInMs s")

                    playbackJob?.cancel()
                    playbackJob = launch {
                        val player = exoPlayer
                        val period = Timeline.Period()
                        // The loop ends on its own once state says not playing, and is also
                        // cancelled by the next isPlaying=false event.
                        while (true) {
                            if (getUiStateFlow.value.isPlaying) {

                                // During a live scrub the dragged value owns positionMs, so
                                // polling leaves it alone but still reports the playing flag.
                                if (!isScrubbing) {
                                    var position = player.currentPosition
                                    // The player's live position is measured from the window
                                    // start; subtracting the period's offset in the window gives
                                    // the position inside the period, and liveOffset moves it onto
                                    // the item's timeline. Example: position 30_000, period offset
                                    // 5_000_000 us (5_000 ms) and liveOffset 2_000 give 27_000.
                                    if (currentVideoItem is LiveTVItem) {
                                        val liveItem = currentVideoItem as LiveTVItem
                                        val curTimeline = player.currentTimeline
                                        if (!curTimeline.isEmpty) {
                                            val positionInWindowUs = curTimeline.getPeriod(
                                                player.currentPeriodIndex,
                                                period
                                            ).positionInWindowUs
                                            position -= Util.usToMs(positionInWindowUs)
                                        }

                                        position += liveItem.liveOffset
                                    }
                                    val newPosition = position
                                    updateState {
                                        copy(
                                            positionMs = newPosition,
                                            resumePositionMs = getDuration()
                                        )
                                    }
                                }
                                // With the 50 ms delay, videoManager receives the playing flag
                                // about 20 times per second.
                                videoManager.updatePlayingState(getUiStateFlow.value.isPlaying)
                                delay(50)


                            } else {
                                break
                            }
                        }

                    }

                } else {
                    playbackJob?.cancel()
                    playbackJob = null
                }
            }

            // Only raises the error flag; stopPlayback clears it.
            override fun onPlayerError(error: PlaybackException) {
                updateState {
                    copy(
                        hasError = true
                    )
                }
            }
        }
    }

    /**
     * Replaces the item and location and publishes them; an expired item is marked expired only
     * when it is not shown fullscreen.
     */
    fun updateVideoItem(
        status: VideoStatus?,
        videoItem: VideoItem,
        videoLocation: VideoLocation,
        isFullscreen: Boolean
    ) {
        this.videoLocation = videoLocation

        val isExpired = videoItem.isExpired() && !isFullscreen
        this.currentVideoItem = videoItem


        updateState {
            copy(
                status = status,
                videoItem = videoItem,
                isFullscreen = isFullscreen,
                isExpired = isExpired,
                resumePositionMs = getDuration(),
                videoLocation = videoLocation
            )
        }

    }

    /**
     * Switches a standard item to another rendition by replacing its media item at the current
     * position, so playback continues from the same point. Live items, UNKNOWN and a quality with
     * no rendition are ignored.
     */
    override fun setQuality(quality: VideoQuality) {
        val videoItem = currentVideoItem
        if (videoItem !is StandardVideoItem) return
        if (quality == VideoQuality.UNKNOWN) return
        videoItem.getRendition(quality)?.let { rendition ->

            val newMediaItem = MediaItem.fromUri(rendition.url)
            val currentPos = exoPlayer.currentPosition

            exoPlayer.setMediaItems(
                ImmutableList.of(newMediaItem),
                0,
                currentPos
            )

            // The item records the chosen bitrate only after the player has switched.
            videoItem.setQuality(rendition.bitrate)
        }
    }



    open fun muteVolume() {
        exoPlayer.volume = 0f
        updateState {
            copy(
                isMuted = true
            )
        }
    }


    /**
     * Keeps the current pitch while changing speed; standard items also store the speed, which
     * applyPlayerSettings applies again on the next preparation.
     */
    override fun setSpeed(speed: VideoSpeed) {

        exoPlayer.playbackParameters =
            PlaybackParameters(speed.value, exoPlayer.playbackParameters.pitch)

        val item = currentVideoItem
        if (item is StandardVideoItem) {
            item.setSpeed(speed)
        }
    }

    /**
     * Detaches both listeners before handing the player back to videoManager, so a released player
     * no longer writes into this state.
     */
    private fun releaseExoPlayer() {
        if (!getUiStateFlow.value.isPrepared) {
            exoPlayer.stop()
        }
        playerListener?.let {
            exoPlayer.removeListener(it)
        }
        exoPlayer.removeAnalyticsListener(analyticsListener)
        videoManager.releasePlayer(exoPlayer)
    }

    fun resetExoPlayer() {
        exoPlayerHolder.reset()
    }

    /**
     * Ignored for items that are not playable. ON_START autoplays only when the autoplay
     * preference is on and the player is neither playing nor set to play when ready; live items go
     * through the fetch path, while standard items resume at their stored resumePosition.
     */
    fun onLifecycleEvent(event: Lifecycle.Event) {
        if (!getUiStateFlow.value.isPlayable) return

        when (event) {
            Lifecycle.Event.ON_START -> {
                if (getUiStateFlow.value.isPrepared) return
                val autoplayEnabled = prefsManager.get(TruthPrefKey.AutoplayVideos)

                if (!autoplayEnabled || exoPlayer.isPlaying || exoPlayer.playWhenReady) {
                    return
                }
                val curItem = currentVideoItem
                if (curItem is LiveTVItem) {
                    launch {
                        prepareIfNeededAndPlay()
                    }
                } else {
                    if (curItem != null) {
                        exoPlayer.seekTo(
                            curItem.resumePosition
                        )
                        exoPlayer.play()
                    }
                }
            }

            Lifecycle.Event.ON_PAUSE -> {
                if (!getUiStateFlow.value.isPrepared) {
                    pausePlayback()
                }
            }

            // Stops playback without releasing the player.
            Lifecycle.Event.ON_DESTROY -> {
                exoPlayer.stop()
            }

            else -> {}
        }
    }

    /**
     * Acts as a play/pause toggle: an ended video restarts through stopPlayback, a playing one
     * pauses, and otherwise playback starts. A playable live item reloads its stream at the
     * scrubber position; otherwise it is made the active video, which onActiveVideoChanged handles
     * when the active video flow emits. Standard items always become the active video and then
     * play.
     */
    open fun play() {
        updateState {
            copy(
                isEnded = false
            )
        }

        when {
            exoPlayer.playbackState == Player.STATE_ENDED -> {
                // Video already watched
                stopPlayback()
            }

            exoPlayer.isPlaying -> {
                // Currently playing
                pausePlayback()
            }

            else -> {

                startTimeMark = TimeMark()

                when (currentVideoItem) {
                    is LiveTVItem -> {

                        val liveItem = currentVideoItem as LiveTVItem

                        val firebase = firebaseAnalytics
                        firebase.logEvent(
                            "play_live_tv",
                            ParametersBuilder().apply {
                                liveItem.channelId?.let {
                                    param("channel_id", it.toInt().toLong())
                                }
                            }.bundle
                        )


                        // BUFFERING stays until the reload's callback sets PLAYING, which it does
                        // even when no stream was found.
                        updateState {
                            copy(
                                controlsState = VideoControlsState.BUFFERING
                            )
                        }
                        if (getUiStateFlow.value.isPlayable) {
                            playStreamAtPosition(getUiStateFlow.value.positionMs, forceLive = false) {
                                updateState {
                                    copy(
                                        controlsState = VideoControlsState.PLAYING
                                    )
                                }
                                isScrubbing = false
                            }
                        } else {
                            videoManager.setActiveVideo(
                                item = liveItem,
                                location = videoLocation,
                                isManualAction = true
                            )
                        }

                    }

                    is StandardVideoItem -> {

                        val firebase = firebaseAnalytics
                        firebase.logEvent(
                            "play_standard_video",
                            null
                        )

                        val standardVideoItem = currentVideoItem as StandardVideoItem

                        videoManager.setActiveVideo(
                            item = standardVideoItem,
                            location = videoLocation,
                            isManualAction = true
                        )

                        // Positive positions are restored before playing; at 0 the player keeps
                        // its own position.
                        if (getUiStateFlow.value.positionMs > 0 && exoPlayer.playbackState != Player.STATE_ENDED) {
                            exoPlayer.seekTo(
                                getUiStateFlow.value.positionMs
                            )
                        }
                        exoPlayer.play()

                    }
                }
            }
        }
    }

    /**
     * True while a live item's scrubber is being dragged; polling then stops overwriting
     * positionMs so the dragged value stays visible.
     */
    private var isScrubbing: Boolean = false


    /**
     * Live items only move the displayed position during the drag and reload once in
     * onScrubberStopped; standard items seek on every call.
     */
    open fun scrubTo(newScrubberPosition: Long) {
        if (currentVideoItem is LiveTVItem) {
            isScrubbing = true
            updateState {
                copy(
                    positionMs = newScrubberPosition
                )
            }
        } else {
            seekTo(newScrubberPosition)
        }

        updateState {
            copy(
                isUiVisible = true
            )
        }
    }


    /**
     * Clamps the dragged position into the live window and reloads there; at the live edge
     * forceLive makes the fetch use offset 0 instead.
     */
    open fun onScrubberStopped() {
        isScrubbing = false
        if (currentVideoItem is LiveTVItem) {

            val newPos = getUiStateFlow.value.positionMs.coerceIn(0L, (currentVideoItem as LiveTVItem).liveWindowMs)
            playStreamAtPosition(newPos, forceLive = (currentVideoItem as LiveTVItem).isLive) {

            }
        }
    }

    /**
     * Pauses by clearing playWhenReady, then stores the displayed position on the item and saves
     * it through videoManager so playback can resume there. With no current item only the player
     * is paused.
     */
    fun pausePlayback() {
        exoPlayer.playWhenReady = false

        val videoItem = currentVideoItem ?: return

        val itemId = videoItem.id

        videoItem.lastPositionMs = getUiStateFlow.value.positionMs

        videoManager.saveVideo(itemId, videoItem)

        updateState {
            copy(
                isPlaying = false,
                liveWindowMs = if (videoItem is LiveTVItem) null else this.liveWindowMs,
                lastPositionMs = this.lastPositionMs
            )
        }
    }


    /**
     * Restarts from the beginning: clears the error and ended flags and resets the player with
     * stop and prepare. Live items then reload at position 0 and standard items seek to 0 and
     * play; an item that is not playable is made the active video instead.
     */
    open fun stopPlayback() {
        updateState {
            copy(
                hasError = false,
                isEnded = false
            )
        }
        exoPlayer.stop()
        exoPlayer.prepare()

        if (currentVideoItem is LiveTVItem) {
            if (getUiStateFlow.value.isPlayable) {
                playStreamAtPosition(0L, forceLive = (currentVideoItem as LiveTVItem).isLive) {

                }
            } else {

                videoManager.setActiveVideo(
                    item = currentVideoItem,
                    location = videoLocation,
                    isManualAction = true
                )
            }
        } else {
            val player = exoPlayer
            if (getUiStateFlow.value.isPlayable) {
                player.seekTo(0L)
                player.play()
            } else {
                videoManager.setActiveVideo(
                    item = currentVideoItem,
                    location = videoLocation,
                    isManualAction = true
                )
            }
        }
    }

    /**
     * Mirrors fastForward: live items reload the stream 10 s earlier, and standard items seek back
     * and copy the position the player then reports.
     */
    open fun rewind() {
        if (currentVideoItem is LiveTVItem) {

            // The increment is subtracted after clamping, so the target can go below zero: position
            // 5_000 gives -5_000.
            val newPos = getUiStateFlow.value.positionMs.coerceIn(0L, (currentVideoItem as LiveTVItem).liveWindowMs) - (seekIncrementMs)

            playStreamAtPosition(newPos) {
                isScrubbing = false
            }

        } else {
            val newPos = exoPlayer.currentPosition - (seekIncrementMs)
            exoPlayer.seekTo(newPos)
            updateState {
                copy(
                    positionMs = exoPlayer.currentPosition
                )
            }
        }

    }

    /**
     * Only standard items seek; for live items this does nothing, so scrubbing and the seek
     * buttons reload the stream for them. Both positionMs and lastPositionMs take the requested
     * value rather than the player's position.
     */
    open fun seekTo(position: Long) {
        val item = currentVideoItem
        if (item is StandardVideoItem) {
            exoPlayer.seekTo(position)
            updateState {
                copy(
                    positionMs = position,
                    lastPositionMs = position
                )
            }
        }
    }


    /**
     * Hiding pauses a playing player. Showing starts playback only for a playable item whose
     * player is neither playing nor buffering and with autoplay on, setting playbackState to READY
     * before the asynchronous preparation.
     */
    fun setIsComposableVisible(visible: Boolean) {
        if (!visible) {
            if (exoPlayer.isPlaying)
                pausePlayback()
        } else {

            if (getUiStateFlow.value.isPrepared) return
            val autoplayOn = prefsManager.get(TruthPrefKey.AutoplayVideos)
            val isPlayable = getUiStateFlow.value.isPlayable
            val player = exoPlayer
            if (
                !isPlayable
                || player.isPlaying
                || player.playbackState == Player.STATE_BUFFERING) return

            if (!(getUiStateFlow.value.isPrepared || autoplayOn)) return

            updateState {
                copy(
                    playbackState = Player.STATE_READY
                )
            }

            launch {
                prepareIfNeededAndPlay()
            }
        }
    }

    /**
     * Chooses between silence and the restored volume for the first playback.
     */
    fun applyInitialVolume(startPlaybackMuted: Boolean) {
        if (startPlaybackMuted) muteVolume() else restoreVolume()
    }


    /**
     * Pauses so the current position is saved on the item before the view model goes away.
     */
    override fun onCleared() {
        super.onCleared()
        if (exoPlayer.isPlaying) pausePlayback()
    }

    /**
     * Shows player controls for 2.1 seconds, then hides them.
     */
    fun flashControls() {
        updateState {
            copy(
                isUiVisible = true
            )
        }
        // The hide runs on the Timer's own thread through updateState; each call schedules a new
        // Timer and earlier ones are not cancelled.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                updateState {
                    copy(
                        isUiVisible = false
                    )
                }
            }
        }, 2100)
    }

    /**
     * Sets controls visibility directly, with no timer.
     */
    fun setUiVisible(visible: Boolean) {

        updateState {
            copy(
                isUiVisible = visible
            )
        }
    }

    /**
     * Fetches the video if needed, prepares the player and starts playback.
     * Skipped while the player is playing or another preparation holds the mutex.
     */
    private suspend fun prepareIfNeededAndPlay() {

        // Stamped before the early returns, so it moves even when preparation is skipped.
        prepareTimeMark = TimeMark()

        if (exoPlayer.isPlaying) return
        if (this@PlayerViewModel.mutex.isLocked) return
        this@PlayerViewModel.mutex.lock()

        try {
            // The handlers registered here show buffering controls while the item is resolved,
            // paused controls on error, and apply the player settings on completion.
            with(TaskRunner) {
                launchTask {
                    onLoading { updateState { copy(isUiVisible = true, controlsState = VideoControlsState.BUFFERING) } }
                    onError { updateState { copy(controlsState = VideoControlsState.PAUSED) } }

                    val item = resolveItem()

                    onComplete {
                        applyPlayerSettings(item)
                    }
                }
            }

            updateState {
                copy(
                    isPrepared = true,
                    playbackState = Player.STATE_READY,
                    liveWindowMs = if (currentVideoItem is LiveTVItem) null else this.liveWindowMs
                )
            }
        } finally {
            this@PlayerViewModel.mutex.unlock()
        }
    }

    /**
     * Uses the current item as is when it already has a stream URL. Otherwise a live item away
     * from the live edge with a positive position is fetched at the offset from now back to that
     * position, computed as in playStreamAtPosition; any other live or standard item is fetched
     * fresh, and no item gives null.
     */
    private suspend fun resolveItem(): VideoItem? {

        return if (currentVideoItem?.streamUrl != null)
            currentVideoItem
        else if (currentVideoItem is LiveTVItem) {
            val liveItem = (currentVideoItem as LiveTVItem)
            val resume = if (!liveItem.isLive && getUiStateFlow.value.positionMs > 0) {
                val utcOffsetMs = TimeMark().elapsedNowMs -
                        (getUiStateFlow.value.positionMs + liveItem.startTime.elapsedNowMs)
                videoManager.fetchVideoAt(
                    liveItem.id,
                    utcOffsetMs
                )
            } else {
                videoManager.fetchVideo(liveItem.id)
            }
            resume
        } else if (currentVideoItem is StandardVideoItem) {
            val standardItem = (currentVideoItem as StandardVideoItem)
            videoManager.fetchVideo(standardItem.id)
        } else null
    }

    /**
     * Loads the resolved item into the player, restores position and speed for standard items,
     * sets the volume and playWhenReady, then records the prepared state and briefly shows the
     * controls.
     */
    private suspend fun applyPlayerSettings(item: VideoItem?) {
        val player = exoPlayer


        when (item) {

            is StandardVideoItem -> {

                // Only set the media item if the player has none yet
                if (player.currentMediaItem == null) {
                    val url = item.videoUrl
                    if (url != null) {
                        mediaItem = MediaItem.fromUri(url)

                        mediaItem?.let { mediaItem ->
                            val startPos = getUiStateFlow.value.positionMs
                            player.setMediaItems(
                                ImmutableList.of(mediaItem),
                                0,
                                startPos
                            )
                        }

                    }
                }

                // Seeks even when setMediaItems already used this start, which also covers a
                // player that already had media loaded.
                if (getUiStateFlow.value.positionMs > 0) {
                    exoPlayer.seekTo(
                        getUiStateFlow.value.positionMs
                    )
                }

                val playbackSpeedValue = item.speed
                exoPlayer.playbackParameters =
                    PlaybackParameters(playbackSpeedValue.value, exoPlayer.playbackParameters.pitch)

            }

            is LiveTVItem -> {
                item.streamUrl?.let { streamUrl ->
                    val mediaSource = videoManager.createMediaSource(streamUrl)
                    exoPlayer.setMediaSources(
                        Collections.singletonList(mediaSource),
                        true
                    )
                }
            }

            else -> {}
        }
        val muted = getUiStateFlow.value.isMuted
        // A muted state plays at 0; otherwise the volume is never below 0.35, so a stored 0.2
        // plays at 0.35 and 0.6 stays 0.6.
        val vol = if (muted) 0f else max(0.35f, getUiStateFlow.value.volume)

        exoPlayer.volume = vol

        // Playback begins as soon as the player is ready rather than at this call.
        exoPlayer.playWhenReady = true

        updateState {
            copy(
                isPrepared = true,
                resumePositionMs = getDuration(),
                volume = exoPlayer.volume
            )
        }

        flashControls()
    }

    companion object
}

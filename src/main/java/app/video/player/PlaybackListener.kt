/*
 * Copies one ExoPlayer's callbacks into the shared VideoPlayerManager state. While the player
 * plays, a coroutine on the main dispatcher polls its position every PLAYBACK_POLL_INTERVAL_MS and
 * writes it both to state and to the active item's timestamp in manager.videoItems. When playback
 * ends, that timestamp is set back to zero. On an error the listener first sets the media item
 * again and re-prepares the player once; only a later error is logged, reported to Crashlytics and
 * flagged as isError in state.
 */
package app.video.player

import android.util.Log
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.chat.model.LiveTVItem as LiveTvItem
import app.chat.model.StandardVideoItem
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.torletor.app.features.video.diagnostics.VideoPlaybackDiagnosticException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * One listener per player. Each callback returns early unless this playerId is the active one in
 * the manager state, so a player that is no longer active does not write shared state.
 */
class PlaybackListener(
    val playerId: String,
    val player: ExoPlayer,
    private val manager: VideoPlayerManager,
) : Player.Listener {

    /**
     * Set on the first error and never cleared here, so each listener retries at most once.
     */
    private var retried = false
    /**
     * The polling coroutine, kept so it can be cancelled before a new one starts or when playback
     * stops.
     */
    private var playbackJob: Job? = null

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (manager.stateFlow.value.playerId != playerId) {
            // An inactive player still stops its own poller once it stops playing.
            if (!isPlaying) {
                playbackJob?.cancel()
                playbackJob = null
            }
            return
        }

        // While the user scrubs, isPlaying and the controls state keep their current values.
        if (!manager.stateFlow.value.isScrubbing) {
            manager.updateState { it.copy(isPlaying = isPlaying, videoControlsState = manager.getCurrentControlsState()) }
        }

        if (isPlaying) {
            // Cancels any earlier poller so that at most one loop runs per listener.
            playbackJob?.cancel()
            // Polls the player position while playback is running
            playbackJob = manager.coroutineScope.launch(Dispatchers.Main) {
                while (isActive) {
                    delay(VideoPlayerManager.PLAYBACK_POLL_INTERVAL_MS)
                    // Checked on every tick because the active player can change while the loop
                    // sleeps; a loop for an inactive player keeps running but writes nothing.
                    if (manager.stateFlow.value.playerId == playerId) {
                        if (!manager.stateFlow.value.isScrubbing) {
                            manager.updateState {
                                it.copy(
                                    currentPosition = player.currentPosition,
                                    isScrubbing = false
                                )
                            }
                            // The item is changed in place through also and then stored again
                            // under its id, so its timestamp follows the last polled position.
                            manager.getActiveVideoItem()?.let { item ->
                                manager.videoItems[item.id] =
                                    item.also { it.timestamp = player.currentPosition }
                            }
                        }
                        // A live channel is reported on every tick (the manager pings it).
                        if (manager.getActiveVideoItem() is LiveTvItem) manager.onPlayingChanged(true)
                    }
                }
            }
        } else {
            playbackJob?.cancel()
            playbackJob = null
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (manager.stateFlow.value.playerId != playerId) return

        manager.updateState {
            it.copy(
                isEnded = playbackState == Player.STATE_ENDED,
                videoControlsState = manager.getCurrentControlsState(),
                lastPlaybackState = playbackState
            )
        }

        // Reads the state written just above, so the reset only happens for STATE_ENDED.
        if (manager.stateFlow.value.isEnded) {
            manager.getActiveVideoItem()?.let { item ->
                manager.videoItems[item.id] = item.also { it.timestamp = 0L }
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        if (manager.stateFlow.value.playerId != playerId) return

        val videoOwnerUsername =
            manager.sessionManager.currentUser.value?.acct ?: "unknown"

        val activeVideoItem = manager.stateFlow.value.videoItem
        val isStandardVideo = activeVideoItem is StandardVideoItem
        // A missing URL becomes an empty string, and the retry and the report both use that value.
        val currentUri = when (activeVideoItem) {
            is StandardVideoItem -> activeVideoItem.playbackUrl() ?: ""
            is LiveTvItem -> activeVideoItem.currentStreamUrl ?: ""
            else -> ""
        }

        if (!retried) {
            retried = true
            Firebase.crashlytics.log("VideoPlayerManager: Retrying playback after error [playerId:$playerId, uri=$currentUri]")
            // The retry reuses this player and the URI captured above; with no active item nothing
            // is set.
            manager.coroutineScope.launch(Dispatchers.Main) {
                activeVideoItem?.let {
                    val mediaItem = MediaItem.Builder().setUri(currentUri).build()
                    player.apply {
                        setMediaItem(mediaItem)
                        prepare()
                    }
                }
            }
            return
        }

        val errorMessage =
            "Video playback error: ${error.message}"
        Log.e("VideoPlayerManager", errorMessage, error)
        Firebase.crashlytics.log("VideoPlayerManager: $errorMessage [user:$videoOwnerUsername, playerId:$playerId, uri:$currentUri]")

        // For a LiveTvItem, isPlaying picks between live_tv and recorded_tv.
        val videoType = when {
            isStandardVideo -> "standard"
            activeVideoItem is LiveTvItem -> if (activeVideoItem.isPlaying) "live_tv" else "recorded_tv"
            else -> "unknown"
        }

        Firebase.crashlytics.recordException(
            VideoPlaybackDiagnosticException(
                message = "ExoPlayer playback error",
                userAccount = videoOwnerUsername,
                videoUri = currentUri,
                playerId = playerId,
                videoType = videoType,
                duration = player.duration,
                position = manager.getCurrentPosition(),
                additionalContext = mapOf(
                    "error_code" to error.errorCode,
                    "playback_state" to player.playbackState,
                    "player_id" to playerId
                ),
                cause = error
            )
        )

        // Reached only after the single retry has been used.
        manager.updateState { it.copy(isError = true) }
    }

}

/*
 * Tears down the player that failed and restarts the same item through VideoPlayerManager,
 * choosing the route by item type. Any throwable from the restart is caught and sent to
 * Crashlytics as a VideoPlaybackDiagnosticException, tagged "standard", "live_tv" or "recorded_tv"
 * from the item type and isPlaying(), with no retry after it.
 */
package app.video.player

import app.chat.model.LiveTvItem
import app.chat.model.MediaItem
import app.chat.model.StandardVideoItem
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.torletor.app.features.video.diagnostics.VideoPlaybackDiagnosticException

/**
 * Resets the player after a playback error and starts the item again; a failed retry is reported to Crashlytics.
 */
suspend fun playbackRetryCoroutine(
    playbackListener: PlaybackListener,
    mediaItem: MediaItem,
    videoPlayerManager: VideoPlayerManager,
    userAccount: String,
    videoUri: String,
) {
    runCatching {
        // An IllegalStateException from the teardown is swallowed so the restart below still runs.
        // Any other exception skips the restart and goes straight to onFailure.
        try {
            playbackListener.player.clearMediaItems()
            playbackListener.player.stop()
            playbackListener.player.release()
        } catch (_: IllegalStateException) {
        }
        // Standard items resume from lastPlayedPosition, which statePollCoroutine writes on each
        // poll. Other item types are not restarted.
        when (mediaItem) {
            is StandardVideoItem -> videoPlayerManager.playStandardAt(
                mediaItem,
                mediaItem.lastPlayedPosition
            )

            is LiveTvItem -> {
                // Live items have no stored position, so this passes the playerPositionMs from the
                // manager's current state, along with isPlaying() and an empty callback.
                videoPlayerManager.seekInternal(
                    videoPlayerManager.stateFlow.value.playerPositionMs,
                    mediaItem.isPlaying(),
                    {}
                )
            }

            else -> Unit
        }
    }.onFailure { error ->
        Firebase.crashlytics.recordException(
            VideoPlaybackDiagnosticException(
                message = "Playback retry failed",
                userId = userAccount,
                videoUriKey = videoUri,
                playerId = playbackListener.playerId,
                failureType = when (mediaItem) {
                    is StandardVideoItem -> "standard"
                    is LiveTvItem -> if (mediaItem.isPlaying()) "live_tv" else "recorded_tv"
                    else -> "unknown"
                },
                metadata = mapOf("retry_attempt" to "first"),
                cause = error
            )
        )
    }
}

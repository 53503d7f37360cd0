/*
 * Copies player callbacks into the manager's shared state: the playback state flow, the
 * per-channel aspect-ratio map and the failedIds set. A retry runs as the manager's playbackJob on
 * its scope and ends in resolveAndPrepare. The channel's mark in failedIds is cleared once
 * playback resumes.
 */
package app.compose.textfield

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.datasource.HttpDataSource
import kotlinx.coroutines.launch

/**
 * Player listener that tracks playback state and video aspect ratios.
 * A retryable HTTP error triggers one URL refresh per channel.
 */
class PlayerEventListener(
    private val manager: LiveStreamManager,
) : Player.Listener {

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            manager.playbackState.value = PlaybackState.Playing
            manager.currentContent.value?.let {
                // Clearing the mark lets this channel retry once more if it fails again later.
                manager.failedIds.remove(it.channelId)
            }
        }
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        val updated = manager.aspectRatios
        val channelId = manager.currentContent.value?.channelId ?: return
        if (videoSize.width <= 0 || videoSize.height <= 0) return

        // The pixel aspect is folded in, so 1440x1080 with a pixel ratio of 4/3 gives 1920/1080,
        // about 1.78.
        val ratio = (videoSize.width * videoSize.pixelWidthHeightRatio) / videoSize.height
        // The map is replaced, not mutated, so observers get a new value, and only when the ratio
        // actually changes.
        if (updated.value[channelId] != ratio) {
            updated.value = updated.value + (channelId to ratio)
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        val stateFlow = manager.playbackState
        val failedIds = manager.failedIds
        val content = manager.currentContent.value
        val httpCode = (error.cause as? HttpDataSource.InvalidResponseCodeException)
            ?.responseCode
        val isRetryable =
            httpCode != null && LiveStreamManager.retryableErrorCodes.contains(httpCode)

        // A second retryable failure on a marked channel, or any other error, falls through to
        // Error.
        if (content != null && isRetryable && !failedIds.contains(content.channelId)) {
            val channelId = content.channelId
            failedIds.add(channelId)
            // Dropping the cached URL keeps the stale, failing URL from being reused.
            manager.cachedUrls.remove(channelId)
            stateFlow.value = PlaybackState.Buffering
            // Cancel any prior retry before starting a new one.
            manager.playbackJob?.cancel()
            manager.playbackJob = manager.scope.launch {
                manager.resolveAndPrepare(content)
            }
            return
        }

        stateFlow.value = PlaybackState.Error
        manager.player.playWhenReady = false
    }

    override fun onPlaybackStateChanged(@Player.State state: Int) {
        val current = manager.playbackState.value
        // The player goes idle after an error, and this branch keeps Error visible instead of
        // turning it into Idle.
        if (current == PlaybackState.Error && state == Player.STATE_IDLE) {
            // Don't overwrite an error state with Idle
        } else {
            manager.playbackState.value = when (state) {
                Player.STATE_BUFFERING -> PlaybackState.Buffering
                // A ready but paused player is reported as Idle.
                Player.STATE_READY -> if (manager.player.isPlaying) PlaybackState.Playing else PlaybackState.Idle
                Player.STATE_IDLE, Player.STATE_ENDED -> PlaybackState.Idle
                else -> PlaybackState.Idle
            }
        }
    }
}

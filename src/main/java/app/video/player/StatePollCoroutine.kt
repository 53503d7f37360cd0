/*
 * Keeps the manager's state in step with the player while playback is on, looping every 50 ms
 * until the state's isPlaying is false. Each tick reads the position on the main dispatcher. For
 * live items it shifts the position by the period's offset and the stream's start offset. For
 * standard items it stores the position on the item and in videoItems. It then writes position and
 * duration through updateState.
 */
package app.video.player

import androidx.media3.common.Timeline
import androidx.media3.common.util.Util
import app.chat.model.LiveTvItem
import app.chat.model.StandardVideoItem
import app.video.state.ActiveVideoState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Polls the player every 50 ms while playing and writes its position and duration into the state.
 */
suspend fun statePollCoroutine(
    videoPlayerManager: VideoPlayerManager,
    playbackListener: PlaybackListener,
) {
    // One Period is filled in place by getPeriod on every tick, so no new one is made per poll.
    val period = Timeline.Period()
    // The flag is read again each pass, so the loop ends only after the tick in which isPlaying
    // turned false.
    while (videoPlayerManager.stateFlow.value.isPlaying) {
        // While scrubbing, no position is read or written, but the live-item call and the delay
        // below still run.
        if (!videoPlayerManager.stateFlow.value.isScrubbing) {
            withContext(Dispatchers.Main) {
                val position = Ref.LongRef()
                position.element = playbackListener.player.currentPosition
                val videoItem = videoPlayerManager.stateFlow.value.videoItem
                if (videoItem is LiveTvItem) {
                    val currentTimeline = playbackListener.player.currentTimeline
                    if (!currentTimeline.isEmpty) {
                        val currentPeriod = currentTimeline.getPeriod(
                            playbackListener.player.currentMediaItemIndex,
                            period,
                            false
                        )
                        // Example: currentPosition 5000 ms, positionInWindowUs 2,000,000 µs (2000
                        // ms) and streamStartOffset 300 give 5000 - 2000 + 300 = 3300 ms.
                        position.element -= Util.usToMs(currentPeriod.positionInWindowUs)
                    }
                    // The offset is added even when the timeline is empty, in which case only the
                    // raw position is shifted.
                    position.element += videoItem.streamStartOffset
                }
                if (videoItem is StandardVideoItem) {
                    // The item is changed in place and also put into videoItems under its id, so
                    // later lookups and playback retries resume from this position.
                    videoItem.lastPlayedPosition = position.element
                    videoPlayerManager.videoItems[videoItem.id] = videoItem
                }
                videoPlayerManager.updateState { state ->
                    applyPositionUpdate(
                        positionRef = position,
                        videoPlayerManager = videoPlayerManager,
                        state = state
                    )
                }
            }
        }
        // For live items this runs on every 50 ms tick, even while scrubbing, passing the current
        // isPlaying.
        if (videoPlayerManager.stateFlow.value.videoItem is LiveTvItem) {
            videoPlayerManager.onPlayingChanged(videoPlayerManager.stateFlow.value.isPlaying)
        }
        delay(50L)
    }
}

/**
 * Only forwards to withPositionAndDuration.
 */
private fun applyPositionUpdate(
    positionRef: Ref.LongRef,
    videoPlayerManager: VideoPlayerManager,
    state: ActiveVideoState,
): ActiveVideoState {
    return withPositionAndDuration(
        positionRef,
        videoPlayerManager,
        state
    )
}

private fun withPositionAndDuration(
    positionRef: Ref.LongRef,
    videoPlayerManager: VideoPlayerManager,
    state: ActiveVideoState,
): ActiveVideoState {
    // The duration comes from the manager's duration, not from the player read above.
    return state.copy(
        playerPositionMs = positionRef.element,
        playerDurationMs = videoPlayerManager.duration,
    )
}

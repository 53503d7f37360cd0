package app.video.player

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Watches the playing state of the given player and records, once, when its position first reaches one second.
 */
class PlayingListener(
    private val videoPlayerManager: VideoPlayerManager,
    private val playerId: String,
    private val player: ExoPlayer,
) : AnalyticsListener {

    /** Set once the player has reported a position of at least one second. */
    private var positionChecked: Boolean = false

    /** Polling job that runs while the player is playing. */
    private var job: Job? = null

    override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) {
        // Events are ignored unless this listener's player is the active one.
        if (videoPlayerManager.stateFlow.value.playerId != playerId) {
            return
        }
        if (!positionChecked && isPlaying) {
            // Any earlier poll is cancelled first, so each listener runs at most one loop.
            job?.cancel()
            job = videoPlayerManager.coroutineScope.launch {
                while (!positionChecked) {
                    // The player is read on the main thread.
                    withContext(Dispatchers.Main) {
                        val playerPosition = player.currentPosition
                        if (playerPosition >= 1000L) {
                            videoPlayerManager.updateState { state ->
                                state.copy(
                                    playerReadySeekMs = playerPosition,
                                )
                            }
                            // After this is set, later onIsPlayingChanged calls take the else
                            // branch and stop polling.
                            positionChecked = true
                        }
                    }
                    delay(1000)
                }
            }
        } else {
            // Pausing, or having already seen one second, stops any running poll.
            job?.cancel()
            job = null
        }
    }
}

/*
 * Makes three calls on an offscreen player cast to F_2, but only when f1() differs from
 * Player.STATE_IDLE or t0() is not null. Any exception from those calls is caught and recorded in
 * Crashlytics as a diagnostic with the current username (or unknown), this playerId and the type
 * offscreen.
 */
package app.video.player

import W2.F_2
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.torletor.app.features.video.diagnostics.VideoPlaybackDiagnosticException

private class StopOffscreenPlayer(
    private val player: ExoPlayer,
    private val manager: VideoPlayerManager,
    private val playerId: String
) {
    suspend fun run() {
        runCatching {
            if ((player as F_2).f1() != Player.STATE_IDLE || player.t0() != null) {
                player.D1()
                player.q0()
                player.Q0()
            }
        }.onFailure { exception ->
            val sessionUsername = manager.sessionManager.currentUser.value?.acct ?: "unknown"
            // The context map calls f1() and t0() again, so it holds their values at the time of
            // the failure.
            Firebase.crashlytics.recordException(
                VideoPlaybackDiagnosticException(
                    message = "Failed to stop/clear offscreen player",
                    username = sessionUsername,
                    videoUri = "",
                    playerId = playerId,
                    videoType = "offscreen",
                    additionalContext = mapOf(
                        "playback_state" to (player as F_2).f1(),
                        "has_media_item" to (player.t0() != null)
                    ),
                    cause = exception
                )
            )
        }
    }
}

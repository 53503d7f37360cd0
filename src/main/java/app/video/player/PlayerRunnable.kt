package app.video.player

import androidx.media3.exoplayer.ExoPlayer

/**
 * Seeks the player and resumes playback.
 */
class PlayerRunnable(private val player: ExoPlayer) : Runnable {

    override fun run() {
        player.seekTo(0)
        player.play()
    }
}

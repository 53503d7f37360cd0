/*
 * Maps player ids to weakly held PlayerViews, so registering a view does not keep it alive.
 */
package app.video.player

import androidx.media3.ui.PlayerView
import java.lang.ref.WeakReference

class PlayerViewRegistry {
    private val playerViews = mutableMapOf<String, WeakReference<PlayerView>?>()

    fun register(playerId: String, playerView: PlayerView) {
        playerViews[playerId] = WeakReference(playerView)

    }

    fun releasePlayer(playerId: String) {
        // Detaching the player has to happen before the entry is set to null, because the view is
        // reached through that entry.
        playerViews[playerId]?.get()?.player = null
        playerViews[playerId] = null
    }

    fun findPlayerView(playerId: String): PlayerView? {
        return playerViews[playerId]?.get()
    }
}

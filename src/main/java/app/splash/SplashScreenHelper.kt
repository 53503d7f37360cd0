package app.splash

import kotlinx.coroutines.flow.MutableStateFlow

class SplashScreenHelper {

    private val syncedState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    var shouldAnimate = true
        private set
    var offset: Long = 0L

    // Runs onReady each time the synced state becomes true; never returns.
    suspend fun awaitForSyncedAnimation(onReady: suspend () -> Unit) {
        syncedState.collect { ready ->
            if (ready) onReady()
        }
    }

    /**
     * StateFlow drops a repeated true, so calling this again does not run onReady a second time.
     */
    fun markSynced() {
        syncedState.value = true
    }

    fun disableAnimation() {
        shouldAnimate = false
    }

    companion object
}

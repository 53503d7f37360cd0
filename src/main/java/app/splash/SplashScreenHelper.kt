package app.splash

import androidx.compose.ui.geometry.Offset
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

    private var iconOffsetValue: Offset = Offset.Zero

    /** Where the welcome screen's logo sits from the screen centre, for the splash icon's exit. */
    fun setIconOffset(offset: Offset) {
        iconOffsetValue = offset
    }

    fun iconOffset(): Offset = iconOffsetValue

    companion object
}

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

    /** True until the first screen says it has its content (the home feed calls setKeepOnScreen(false)). */
    private var keepOnScreen = true

    fun setKeepOnScreen(keep: Boolean) {
        keepOnScreen = keep
    }

    fun isUiLoading(): Boolean = keepOnScreen

    /** The splash screen is gone: screens waiting in [awaitForSyncedAnimation] run their entry animation. */
    fun markSplashDismissed() = markSynced()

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

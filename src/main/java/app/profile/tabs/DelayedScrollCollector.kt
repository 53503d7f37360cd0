package app.profile.tabs

import androidx.compose.foundation.lazy.LazyListState

// Jumps back to the top of the list when a positive value arrives
internal class DelayedScrollCollector(private val delay: Long, private val listState: LazyListState) {
    /**
     * Only the sign of delay is used and nothing waits. Zero or a negative value leaves the scroll
     * position as it is.
     */
    suspend fun run() {
        if (delay > 0) {
            // Jumps without animation. If the effect restarts, the jump is cancelled along with
            // it.
            listState.scrollToItem(0)
        }
    }
}

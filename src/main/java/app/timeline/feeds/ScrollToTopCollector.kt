package app.timeline.feeds

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarState
import kotlinx.coroutines.flow.FlowCollector

@OptIn(ExperimentalMaterial3Api::class)
private class ScrollToTopCollector(
    private val state: TopAppBarState
): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // False emissions do nothing; only a true value brings the top bar fully back (offset 0).
        if (value) state.heightOffset = 0f
    }
}

package app.timeline.feeds

import kotlinx.coroutines.flow.FlowCollector

private class ScrollToTopCollector(
    private val state: r0.Q0_2
): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // False emissions do nothing; only a true value calls b with 0f.
        if (value) state.b(0f)
    }
}

/*
 * Watches listState.k() == index combined with FeedsComposables.isRefreshing(floatState); each
 * distinct result goes to ScrollToTopCollector, which resets the top bar offset on true.
 */
package app.timeline.feeds

import androidx.compose.runtime.snapshotFlow

private suspend fun scrollToTopWhenVisible(
    listState: N.G_2,
    index: Int,
    floatState: v0.Z0_2,
    pageState: r0.Q0_2
) {
    snapshotFlow {
        listState.k() == index &&
                FeedsComposables.isRefreshing(floatState)
    }.collect(
        ScrollToTopCollector(pageState)
    )
}

package paging

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/**
 * Calls [loadMore] each time the list is scrolled to within [buffer] items of its end (once per
 * arrival there, not on every frame).
 */
@Composable
fun OnBottomReached(state: LazyListState, buffer: Int = 0, loadMore: () -> Unit) {
    LaunchedEffect(state, buffer) {
        snapshotFlow {
            val info = state.layoutInfo
            val last = info.visibleItemsInfo.lastOrNull()?.index ?: return@snapshotFlow false
            info.totalItemsCount > 0 && last >= info.totalItemsCount - 1 - buffer
        }.distinctUntilChanged().filter { it }.collect { loadMore() }
    }
}

package scroll

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/**
 * Calls [loadMore] each time the grid is scrolled to within [buffer] items of its end (once per
 * arrival there), as paging.OnBottomReached does for a list.
 */
@Composable
fun OnBottomReached(state: LazyGridState, buffer: Int = 0, loadMore: () -> Unit) {
    LaunchedEffect(state, buffer) {
        snapshotFlow {
            val info = state.layoutInfo
            val last = info.visibleItemsInfo.lastOrNull()?.index ?: return@snapshotFlow false
            info.totalItemsCount > 0 && last >= info.totalItemsCount - 1 - buffer
        }.distinctUntilChanged().filter { it }.collect { loadMore() }
    }
}

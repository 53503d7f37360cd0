package pagination

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/**
 * Calls [onLoadMore] once each time the list is scrolled to within [threshold] items of its end
 * (the next page is then asked for before the user reaches the last row).
 */
@Composable
fun LazyListState.LoadMoreOnScroll(threshold: Int = 5, onLoadMore: () -> Unit) {
    val currentOnLoadMore = rememberUpdatedState(onLoadMore)
    val nearEnd = remember(this, threshold) {
        derivedStateOf {
            val info = layoutInfo
            val lastVisible = info.visibleItemsInfo.lastOrNull()?.index ?: return@derivedStateOf false
            info.totalItemsCount > 0 && lastVisible >= info.totalItemsCount - 1 - threshold
        }
    }
    LaunchedEffect(nearEnd) {
        snapshotFlow { nearEnd.value }
            .distinctUntilChanged()
            .filter { it }
            .collect { currentOnLoadMore.value() }
    }
}

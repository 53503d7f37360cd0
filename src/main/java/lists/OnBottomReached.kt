package lists

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember

/**
 * Calls [loadMore] each time the list's last item comes into view (and again once the list has
 * grown and its new last item shows).
 */
@Composable
fun LazyListState.onBottomReached(loadMore: () -> Unit) {
    val atBottom by remember(this) {
        derivedStateOf {
            val last = layoutInfo.visibleItemsInfo.lastOrNull() ?: return@derivedStateOf false
            last.index == layoutInfo.totalItemsCount - 1
        }
    }
    LaunchedEffect(atBottom, layoutInfo.totalItemsCount) {
        if (atBottom) loadMore()
    }
}

package paging

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable

/**
 * Asks for the next page ([onLoadMore]) when the list shown by [lazyListState] is scrolled to
 * within [loadMoreThreshold] items of its end.
 */
@Composable
fun ItemCountProvider(lazyListState: LazyListState, loadMoreThreshold: Int, onLoadMore: () -> Unit) =
    OnBottomReached(state = lazyListState, buffer = loadMoreThreshold, loadMore = onLoadMore)

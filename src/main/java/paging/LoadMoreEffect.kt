package paging

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable

/** Loads the next page once the list is scrolled within [buffer] items of its end. */
@Composable
fun LoadMoreEffect(state: LazyListState, buffer: Int, onLoadMore: () -> Unit) {
    OnBottomReached(state, buffer, onLoadMore)
}

package app.ui.list

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable

/** Calls [loadMore] when the list's last visible item comes within [buffer] items of its end. */
@Composable
fun LazyListState.OnBottomReached(buffer: Int, loadMore: () -> Unit) = paging.OnBottomReached(this, buffer, loadMore)

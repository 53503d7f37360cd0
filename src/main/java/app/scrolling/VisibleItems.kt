package app.scrolling

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState

/**
 * The list's items of which at least [percent] per cent of the height lies inside the viewport.
 * Written from its caller (the thread list).
 */
fun LazyListState.visibleItemsWithThreshold(percent: Float): List<LazyListItemInfo> {
    val info = layoutInfo
    val start = info.viewportStartOffset
    val end = info.viewportEndOffset
    return info.visibleItemsInfo.filter { item ->
        if (item.size <= 0) return@filter false
        val shown = minOf(item.offset + item.size, end) - maxOf(item.offset, start)
        shown * 100f / item.size >= percent
    }
}

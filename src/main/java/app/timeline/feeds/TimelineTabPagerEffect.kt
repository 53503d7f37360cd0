package app.timeline.feeds

import androidx.compose.foundation.lazy.LazyListState

// Scrolls the list back to its first item.
internal suspend fun TimelineTabPagerEffect(pager: LazyListState) {
    // Offset zero aligns the first item's top with the viewport, and the jump has no animation.
    pager.scrollToItem(0, 0)
}

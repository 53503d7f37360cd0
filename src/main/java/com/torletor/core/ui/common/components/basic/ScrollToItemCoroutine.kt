package com.torletor.core.ui.common.components.basic

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Animates the list to the item at [index] after a short delay. Nothing happens unless
 * that item is currently fully inside the viewport, judged by the current layoutInfo.
 */
suspend fun LazyListState.scrollToItemCoroutine(
    scope: CoroutineScope,
    index: Int,
) {
    val layoutInfo = this.layoutInfo
    val viewportItem =
        layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
    // Fully visible means the item's start and end both lie within the viewport width, measured
    // along the main axis.
    val isVisibleInViewport =
        viewportItem?.run {
            offset >= 0 &&
                offset + size <= layoutInfo.viewportSize.width
        } ?: false
    // A missing or partly clipped item leaves the list where it is.
    if (!isVisibleInViewport) return
    delay(50L)
    // Aligns the item's start with the viewport start.
    animateScrollToItem(
        index = index,
        scrollOffset = 0,
    )
}

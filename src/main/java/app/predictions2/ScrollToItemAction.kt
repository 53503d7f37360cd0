/*
 * Scrolls the list so the item at index comes first, after a 50 ms pause. It does nothing if that
 * item already lies fully within the viewport width.
 */
package app.predictions2

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.delay

suspend fun scrollToItemAction(
	listState: LazyListState,
	index: Int
) {
	val layoutInfo = listState.layoutInfo
	val isFullyVisible = layoutInfo.visibleItemsInfo
		.any { it.index == index && it.offset >= 0 && it.offset + it.size <= layoutInfo.viewportSize.width }
	if (isFullyVisible) {
		return
	}
	delay(50)
	listState.scrollToItem(index, 0)
}

/*
 * When a load is pending, no scroll is running and the list is off its top, jumps to item 0;
 * onLoaded always runs.
 */
package app.alerts

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun AlertsListEffect(
  shouldLoad: Boolean,
  listState: LazyListState,
  onLoaded: () -> Unit
) {
  if (shouldLoad && !listState.isScrollInProgress &&
    (listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0)
  ) {
    listState.scrollToItem(0)
  }
  onLoaded()
}

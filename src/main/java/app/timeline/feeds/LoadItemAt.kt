package app.timeline.feeds

import androidx.compose.foundation.pager.PagerState

/**
 * No range check is made on index before it is passed to scrollToPage.
 */
private suspend fun loadItemAt(listState: PagerState, index: Int) {
    listState.scrollToPage(index)
}

package app.timeline.feeds

import androidx.compose.foundation.pager.PagerState

internal suspend fun updateSelectedState(viewModel: FeedViewModel, listState: PagerState, index: Int) {
    // The selected flag is recomputed on every call: true only when the current page equals index.
    viewModel.setIsSelected(listState.currentPage == index)
}

package app.timeline.feeds

internal suspend fun updateSelectedState(viewModel: FeedViewModel, listState: N.G_2, index: Int) {
    // The selected flag is recomputed on every call: true only when k() equals index.
    viewModel.setIsSelected(listState.k() == index)
}

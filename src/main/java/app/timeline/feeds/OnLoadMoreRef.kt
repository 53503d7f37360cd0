/*
 * Wraps FeedViewModel.onLoadMore as a one-argument function that takes the String argument
 * unchanged.
 */
package app.timeline.feeds

private class OnLoadMoreRef(
    private val receiver: FeedViewModel
): Function1<String, Unit> {
    fun onLoadMore2(p0: String) {
        receiver.onLoadMore(p0)
    }

    override fun invoke(p0: String) {
        onLoadMore2(p0)
    }
}

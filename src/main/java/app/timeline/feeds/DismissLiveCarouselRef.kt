/*
 * Adapts FeedViewModel.dismissLiveCarousel into a no-argument function bound to one view model.
 */
package app.timeline.feeds

private class DismissLiveCarouselRef(
    private val receiver: FeedViewModel
): Function0<Unit> {

    override fun invoke() {
        receiver.dismissLiveCarousel()
    }
}

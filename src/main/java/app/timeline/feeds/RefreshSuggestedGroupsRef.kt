/*
 * Adapts FeedViewModel.refreshSuggestedGroups into a no-argument function bound to one view model.
 */
package app.timeline.feeds

private class RefreshSuggestedGroupsRef(
    private val receiver: FeedViewModel
): Function0<Unit> {

    override fun invoke() {
        receiver.refreshSuggestedGroups()
    }
}

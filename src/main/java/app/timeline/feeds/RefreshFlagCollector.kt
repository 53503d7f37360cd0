/*
 * On a true refresh flag, reloads the feed or scrolls to top, but only while this tab is selected;
 * false values do nothing.
 */
package app.timeline.feeds

import kotlinx.coroutines.flow.FlowCollector

internal class RefreshFlagCollector(
    private val feedViewModel: FeedViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val state = feedViewModel.stateFlow.value
        if (state.isSelectedTab() && value) feedViewModel.reloadFeedOrScrollToTop()
    }
}

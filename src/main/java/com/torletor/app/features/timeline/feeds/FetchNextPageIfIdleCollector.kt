package com.torletor.app.features.timeline.feeds

import com.torletor.app.common.components.component.basic.LoadingState
import feedchecks.isGroup
import feedstate.FeedState
import kotlinx.coroutines.flow.FlowCollector

class FetchNextPageIfIdleCollector(
    private val model: FeedViewModel
) : FlowCollector<FeedState> {

    /**
     * A null feed stops the check before isGroup is read.
     */
    override suspend fun emit(value: FeedState) {
        val state = value

        // Shows the splash screen for group feeds once neither loading nor refreshing is in progress
        if (state.feed != null && state.feed.isGroup &&
            state.loadingState != LoadingState.LOADING &&
            state.refreshState != LoadingState.LOADING) {
            // This runs on every matching emission, so repeated idle states call show() again.
            model.splashScreenHelper.show()
        }
    }
}

/*
 * Stores a fetched page of trending hashtags in the shared search state, without deduplication,
 * and marks trending loading as succeeded.
 */
package com.torletor.app.features.discover

import paging.TopicPage
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.core.data.models.HashtagResponse
import kotlinx.coroutines.flow.update

class TrendingHashTagsUpdater(
    private val viewModel: DiscoverViewModel,
    val page: TopicPage<List<HashtagResponse>>
) {
    suspend operator fun invoke() {
        viewModel.searchState.update {
            it.copy(
                trendingLoadingState = LoadingState.SUCCEEDED,
                trendingHashTags = page.pages
            )
        }
        // The flag is cleared only after the hashtags are stored in state.
        viewModel.setTrendingHashTagsRequested(false)
    }
}

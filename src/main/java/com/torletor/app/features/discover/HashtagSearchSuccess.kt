/*
 * Applies a successful trending-hashtag fetch. When invoked, the returned lambda stores the page's
 * next cursor on the view model, then replaces the hashtag list with the page items and marks
 * loading SUCCEEDED.
 */
package com.torletor.app.features.discover

import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.core.data.models.HashtagResponse
import kotlinx.coroutines.flow.update
import paging.TopicPage

class HashtagSearchSuccess(
    private val model: DiscoverViewModel,
    private val page: TopicPage<List<HashtagResponse>>,
) {
    operator fun invoke(): suspend () -> Unit = {
        model.setHashTagsNextPage(page.nextPage)

        model.searchState.update {
            it.copy(
                areHashtagsAvailable = true,
                trendingHashTags = page.items,
                hashTagLoadingState = LoadingState.SUCCEEDED
            )
        }
    }
}

/*
 * Appends a further hashtag page by saving the page's next cursor and adding its items after the
 * current list.
 */
package com.torletor.app.features.discover

import com.torletor.core.data.models.HashtagResponse
import kotlinx.coroutines.flow.update
import paging.TopicPage

class HashtagsNextPageAppend(
    private val model: DiscoverViewModel,
    private val page: TopicPage<List<HashtagResponse>>,
) {
    operator fun invoke(): suspend () -> Unit = {
        model.setHashTagsNextPage(page.nextPage)

        model.searchState.update {
            // Plain concatenation keeps order and duplicates, so [a, b] + [b, c] gives [a, b, b,
            // c].
            it.copy(trendingHashTags = it.trendingHashTags + page.items)
        }
    }
}

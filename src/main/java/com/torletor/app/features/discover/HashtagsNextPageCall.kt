/*
 * Loads the next hashtag page inside a ViewModelScope by registering the next-page error handler,
 * fetching the page for query and passing it to the append step.
 */
package com.torletor.app.features.discover

import apicalls.ViewModelScope

class HashtagsNextPageCall(
    private val model: DiscoverViewModel,
    private val query: String,
) {
    suspend operator fun invoke(scope: ViewModelScope) {
        scope.apply {
            onError(HashtagsNextPageErrorHandler(model)::invoke)

            // call yields the unwrapped TopicPage, which HashtagsNextPageAppend takes directly.
            val hashtagsPage = call(TrendingHashtagsPageFetch(model, query)())
            onSuccess(HashtagsNextPageAppend(model, hashtagsPage)())
        }
    }
}

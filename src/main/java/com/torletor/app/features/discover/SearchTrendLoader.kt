/*
 * Runs the trending hashtags API call, without any query, passing HashtagSearchErrorHandler to
 * onError and HashtagSearchSuccess with the fetched page to onSuccess.
 */
package com.torletor.app.features.discover

import apicall.ViewModelScope
import topics.TopicPage

class SearchTrendLoader(
    private val model: DiscoverViewModel
) {
    suspend operator fun ViewModelScope.invoke() {

        // On failure handler
        onError(HashtagSearchErrorHandler(model))

        val trendsPage: TopicPage = apiCall(TrendingHashtagsFetch(model))
        // On success handler
        onSuccess(HashtagSearchSuccess(model, trendsPage))
    }
}

/*
 * Fetches one page of carousel suggestion profiles from the suggestions service and returns the
 * raw response.
 */
package com.torletor.app.features.timeline.feeds

import paging.TopicPage
import network.ApiResponse
import com.torletor.core.data.models.CarouselSuggestionProfile

internal suspend fun FeedViewModel.cylaVioFetcher(): ApiResponse<TopicPage<List<CarouselSuggestionProfile>>> {
    return suggestionsApiService.fetchCylaVio()
}

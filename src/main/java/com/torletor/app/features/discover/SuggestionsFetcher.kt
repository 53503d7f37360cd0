/*
 * Wraps one suggestions request as a suspend function. Each call asks the view model's suggestions
 * API service for the query fixed at construction and returns the response unchanged.
 */
package com.torletor.app.features.discover

import api.ApiResponse
import com.torletor.core.data.models.CarouselSuggestionProfile
import paging.TopicPage

class SuggestionsFetcher(
    private val model: DiscoverViewModel,
    private val query: String
) : suspend () -> ApiResponse<TopicPage<List<CarouselSuggestionProfile>>> {
    override suspend fun invoke(): ApiResponse<TopicPage<List<CarouselSuggestionProfile>>> =
        model.suggestionsApiService.fetchSuggestions(query)
}

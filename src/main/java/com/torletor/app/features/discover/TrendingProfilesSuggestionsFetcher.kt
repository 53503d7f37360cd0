/*
 * Returns the suggestions API service's fetchSuggestions call unchanged; its page type matches
 * what handleTrendingProfilesSuccess accepts.
 */
package com.torletor.app.features.discover

import com.torletor.core.data.models.CarouselSuggestionProfile
import network.Call2
import paging.TopicPage

public fun DiscoverViewModel.fetchTrendingProfileSuggestions(): Call2<TopicPage<List<CarouselSuggestionProfile>>> =
    getSuggestionsApiService().fetchSuggestions()

/*
 * Inserts a carousel built from a suggestions page into the view model's feed list at a given
 * position.
 */
package com.torletor.app.features.timeline.feeds

import paging.TopicPage
import feeditems.SuggestionsCarouselItem
import com.torletor.core.data.models.CarouselSuggestionProfile

suspend fun FeedViewModel.insertSuggestionsCarousel(
    result: TopicPage<List<CarouselSuggestionProfile>>,
    index: Int
) {

    // Needs a non-empty page and an index below the list size, so index 5 in a five-item list adds
    // nothing instead of appending.
    if (result.items.isNotEmpty() && feedItems.size > index) {
        feedItems.add(
            index = index, element = SuggestionsCarouselItem(suggestions = result.items)
        )
    }
}

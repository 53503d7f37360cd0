/*
 * Applies one fetched page of suggestions to the view model: it stores the page's next-page value,
 * requests truths for its profiles and appends its users to the search state.
 */
package com.torletor.app.features.discover

import com.torletor.core.data.models.CarouselSuggestionProfile
import kotlinx.coroutines.flow.update
import paging.TopicPage

class SuggestionsUpdater(
    private val model: DiscoverViewModel,
    private val page: TopicPage<List<CarouselSuggestionProfile>>
) : suspend () -> Unit {
    override suspend fun invoke() {
        model.setProfilesNextPage(page.nextPage())
        val users = page.items()
        // toSet drops any profile that appears more than once on the page.
        model.truthsRequests(users.map { it.profile() }.toSet())
        model.searchState.update { s -> s.copy(suggestions = s.suggestions + users) }
    }
}

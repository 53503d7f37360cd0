package app.profile.usecase

import search.UserProfileSearchRepository

class ClearProfileCaches(
    private val repository: UserProfileSearchRepository,
) {
    /**
     * Clear the cached search status IDs, link header and timeline used by the profile search.
     */
    fun clearCaches() {
        repository.clearStatusIds()
        repository.setLinkHeader(linkHeader = null)
        // Uses the same timeline ID that the search use cases write to and GetSearchResultsList
        // observes.
        repository.resetTimeline("user_profile_search_timeline")
    }
}

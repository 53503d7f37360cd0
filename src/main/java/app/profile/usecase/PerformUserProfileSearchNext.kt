/*
 * Fetches the page at a given next-page URL into the search timeline. On success it requests user
 * and group relationships for the page's statuses, refreshes the cached groups and replaces the
 * stored link header. The steps mirror PerformUserProfileSearch and differ only in the repository
 * call.
 */
package app.profile.usecase

import app.extension.groupNamesOfAll
import app.extension.toGroupViewData
import app.extension.userNamesOfAll
import app.support2.TruthResult
import app.support2.getOrNull
import app.usecase.accounts.GetUserRelationships
import app.usecase.groups.GetGroupRelationships
import app.usecase.groups.UpdateGroupCache
import search.SearchResultWithLinkHeader
import search.UserProfileSearchRepository

/**
 * Loads subsequent pages of search results.
 */
class PerformUserProfileSearchNext(
    private val repository: UserProfileSearchRepository,
    private val getUserRelationships: GetUserRelationships,
    private val getGroupRelationships: GetGroupRelationships,
    private val updateGroupCache: UpdateGroupCache,
) {
    suspend fun loadNextPage(
        nextPageUrl: String,
    ): TruthResult<Unit> {
        // Uses the same timeline id as the first search, so later pages go to that same timeline.
        val result = repository.performSearchNext(
            next = nextPageUrl,
            timelineId = "user_profile_search_timeline",
        )

        // On failure nothing else runs, so the relationships, the group cache and the link header
        // stay untouched.
        result.failureOf()?.let { return TruthResult.failure(it) }

        val searchResultWithLinkHeader = result.getOrNull() as SearchResultWithLinkHeader
        val searchResult = searchResultWithLinkHeader.searchResult
        val userNames = searchResult.truths.userNamesOfAll()
        getUserRelationships(ids = userNames)
        val groupNames = searchResult.truths.groupNamesOfAll()
        getGroupRelationships(accountIds = groupNames)
        for (status in searchResult.truths) {
            status.group?.let {
                updateGroupCache.updateGroup(groupDTO = it.toGroupViewData())
            }
        }
        // The stored header is replaced by the one returned with this page.
        repository.setLinkHeader(linkHeader = searchResultWithLinkHeader.linkHeader)

        return TruthResult.success(Unit)
    }
}

/*
 * Runs a profile search for the search timeline. On success it requests relationships for the
 * users and groups named in the returned statuses, refreshes the group cache from each status's
 * group, and stores the new link header. A repository failure is returned at once, and none of the
 * later steps run.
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
import com.torletor.core.data.models.SearchType
import search.SearchResultWithLinkHeader
import search.UserProfileSearchRepository

class PerformUserProfileSearch(
    private val repository: UserProfileSearchRepository,
    private val getUserRelationships: GetUserRelationships,
    private val getGroupRelationships: GetGroupRelationships,
    private val updateGroupCache: UpdateGroupCache,
) {
    /**
     * Perform a user profile search and write the results to [UserProfileSearchRepository].
     */
    suspend fun search(
        query: String,
        searchType: SearchType,
        acct: String,
        isRefreshing: Boolean,
    ): TruthResult<Unit> {
        // The timeline id matches the one that GetSearchResultsList observes and
        // ClearProfileCaches resets, so all three use cases address the same timeline.
        val result = repository.performSearch(
            query = query,
            searchType = searchType,
            timelineId = "user_profile_search_timeline",
        )

        result.failureOf()?.let {
            return TruthResult.failure(it)
        }

        // Once the failure check has passed, the result is read as a page of statuses together
        // with its link header.
        val searchResultWithLinkHeader = result.getOrNull() as SearchResultWithLinkHeader
        val searchResult = searchResultWithLinkHeader.searchResult
        val userNames = searchResult.truths.userNamesOfAll()
        // Relationships are requested for every user and group named in the page, and the values
        // these calls return are not used here.
        getUserRelationships(ids = userNames)
        val groupNames = searchResult.truths.groupNamesOfAll()
        getGroupRelationships(accountIds = groupNames)
        // Statuses without a group are skipped, and each grouped status updates the cache, so a
        // group that appears twice is updated twice.
        for (status in searchResult.truths) {
            status.group?.let {
                updateGroupCache.updateGroup(groupDTO = it.toGroupViewData())
            }
        }
        // Written last, so a failed search keeps the previous link header.
        repository.setLinkHeader(linkHeader = searchResultWithLinkHeader.linkHeader)

        return TruthResult.success(Unit)
    }
}

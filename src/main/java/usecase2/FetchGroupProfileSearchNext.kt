package usecase2

import app.extension.toGroupViewData
import app.groups.profile.GroupProfileSearchRepository
import app.groups.profile.GroupProfileSearchResult
import app.support2.Failure
import app.support2.TruthResult
import app.support2.errorOrNull
import app.paging2.PagedResponse
import com.torletor.core.data.models.SearchResponseModel
import app.usecase.accounts.GetUserRelationships
import app.usecase.groups.GetGroupRelationships
import app.usecase.groups.UpdateGroupCache
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

/**
 * Fetches the next page of group profile search results.
 *
 * Flow:
 * 1. Validates parameters
 * 2. Delegates the search to the repository
 * 3. Fetches user and group relationships for the returned IDs
 * 4. Extracts groups from statuses and updates the group cache
 * 5. Passes the response to the repository via loadGroupFirstPage()
 */
class FetchGroupProfileSearchNext(
    private val repository: GroupProfileSearchRepository,
    private val getUserRelationships: GetUserRelationships,
    private val getGroupRelationships: GetGroupRelationships,
    private val updateGroupCache: UpdateGroupCache,
) {
    suspend fun fetch(nextPageUrl: String, groupId: String): TruthResult<PagedResponse<SearchResponseModel>> {
        // Blank arguments throw IllegalArgumentException before any repository call.
        require(nextPageUrl.isNotBlank()) { "nextPageUrl cannot be blank" }
        require(groupId.isNotBlank()) { "groupId cannot be blank" }

        val response = repository.fetchSearchNext(nextPageUrl, groupId)
        // A failed fetch returns early, so relationships, group cache and page stay untouched.
        response.errorOrNull()?.let { error -> return TruthResult(Failure(error)) }
        // Any other success type throws ClassCastException here.
        val result = response.value as GroupProfileSearchResult

        // Stops here if cancelled during the fetch, before more lookups start.
        coroutineContext.ensureActive()

        // Empty ID lists skip the relationship lookup entirely.
        if (result.statusIds.isNotEmpty()) {
            getUserRelationships(result.statusIds)
            coroutineContext.ensureActive()
        }

        if (result.groupIds.isNotEmpty()) {
            getGroupRelationships(result.groupIds)
            coroutineContext.ensureActive()
        }

        // Extract group data and update the group cache
        for (status in result.paginated.payload.truths) {
            status.group?.let { group ->
                updateGroupCache.updateGroup(group.toGroupViewData())
            }
        }
        // Final cancellation check, so a cancelled request never hands a page to the repository.
        coroutineContext.ensureActive()

        // Runs only after relationships and the group cache are updated.
        repository.loadGroupFirstPage(groupId, result.paginated)

        return TruthResult(result.paginated)
    }
}

/*
 * Keeps the edit-history state for one status at a time and loads its pages. fetchStatusAndHistory
 * sets the current status id, then starts the status request and the first history request
 * concurrently. prependStatusToHistory turns their results into the first entry list and fills the
 * timeline cache; fetchNextHistory and appendHistory then add later pages. Both fetch methods
 * store the loaded page's link header in detailsState for paging. The timeline cache key follows
 * statusId, so the id must be set before any timeline call and cleared only after it.
 */
package app.edithistory

import app.chat.model.Identified
import app.paging2.LinkHeader
import app.paging2.PagedResponse
import app.status.AccountApi
import app.support2.Failure
import app.support2.TruthResult
import app.support2.getOrNull
import app.usecase.status.GetTruthDetails
import com.torletor.core.data.models.TruthStatus
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timeline.TimelineRepository

class EditHistoryRepository(
    private val statusRepository: AccountApi,
    private val timelineRepository: TimelineRepository,
    private val getTruthDetails: GetTruthDetails
) {
    private val statusId = MutableStateFlow<String?>(null)
    /**
     * Computed on every read, so each timeline call uses the id current at that moment; for id
     * "42" the key is "edit_history_42".
     */
    val statusCacheKey: String
        get() = "edit_history_${statusId.value.orEmpty()}"

    /**
     * Entries in display order; orderIndex values rise along the list, and ids are kept distinct
     * by the index suffix.
     */
    private val historyItems = MutableStateFlow<List<EditHistoryMetadata>>(emptyList())
    val historyItemsFlow: StateFlow<List<EditHistoryMetadata>> = historyItems.asStateFlow()

    /**
     * Link header of the last page loaded, or null before any page has loaded and while a reload
     * runs.
     */
    private val detailsState = MutableStateFlow<LinkHeader?>(null)
    val detailsStateFlow: StateFlow<LinkHeader?> = detailsState.asStateFlow()

    //region data loading, state updating
    suspend fun fetchStatusAndHistory(statusId: String): TruthResult<Pair<TruthStatus, PagedResponse<List<TruthStatus>>>> {
        // The id is set first so statusCacheKey already names the new status, and the old link
        // header is dropped so no stale next-page link is used during the reload.
        setStatusId(statusId)
        detailsState.value = null
        return coroutineScope {
            val statusDetails = async { getTruthDetails(statusId) }
            @Suppress("UNCHECKED_CAST")
            val history = async { statusRepository.muteAccount(statusId) as TruthResult<PagedResponse<List<TruthStatus>>> } // GET /api/v1/statuses/{id}/history

            // The status result is checked first, so when both requests fail the status failure is
            // returned; coroutineScope still waits for the history request before returning.
            val statusResult = statusDetails.await()
            val status = statusResult.getOrNull() ?: return@coroutineScope TruthResult(Failure(statusResult.failureOf()!!))

            val historyResult = history.await()
            val historyStatuses = historyResult.getOrNull() ?: return@coroutineScope TruthResult(Failure(historyResult.failureOf()!!))
            detailsState.value = historyStatuses.linkHeader

            TruthResult.success(status to historyStatuses)
        }
    }

    suspend fun fetchNextHistory(nextPageUrl: String): TruthResult<PagedResponse<List<TruthStatus>>> {
        @Suppress("UNCHECKED_CAST")
        val result = statusRepository.getAccountsPage(nextPageUrl) as TruthResult<PagedResponse<List<TruthStatus>>> // GET the next page of the history
        // On failure detailsState keeps the previous header.
        val historyStatuses = result.getOrNull() ?: run {
            return TruthResult(Failure(result.failureOf()!!))
        }
        detailsState.value = historyStatuses.linkHeader
        return TruthResult.success(historyStatuses)
    }

    fun appendHistory(
        history: PagedResponse<List<TruthStatus>>,
        feedItems: List<Identified>
    ) {
        // Only the feed items go into the timeline cache; the history page itself is used just for
        // numbering the new entries.
        timelineRepository.addStatuses(statusCacheKey, feedItems)

        historyItems.update { currentItems ->
            val newOrderIndex = currentItems.maxOfOrNull { it.orderIndex } ?: -1
            val newItems = history.payload.mapIndexed { index, status ->
                val i = index + newOrderIndex + 1
                EditHistoryMetadata(
                    statusId = "${status.id}_history_$i",
                    orderIndex = i
                )
            }
            currentItems + newItems
        }
    }

    /**
     * The timeline is cleared while statusId still holds the old id; nulling the id first would
     * point the cache key away from the timeline being cleared.
     */
    fun clearState() {
        timelineRepository.clearTimeline(statusCacheKey)
        historyItems.value = emptyList()
        detailsState.value = null
        statusId.value = null
    }

    fun prependStatusToHistory(
        status: TruthStatus,
        history: PagedResponse<List<TruthStatus>>,
        feedItems: List<Identified>
    ) {
        val allHistoricalStatuses: List<TruthStatus> = listOf(status) + history.payload

        // Clearing before adding leaves only the fresh feed items under this key.
        timelineRepository.clearTimeline(statusCacheKey)
        timelineRepository.addStatuses(statusCacheKey, feedItems)
        // Index 0 is the status itself under its own id; history entries get an _history_ suffix
        // from 1 on, so ids stay distinct and appendHistory continues the count. The history also
        // holds the current version (dated at the status's last edit); that entry is left out, so
        // the earlier versions do not repeat the status.
        val currentVersionAt = status.editedAt ?: status.createdAt
        // Example: status S edited at T2, history [v1 created T1, v2 created T2]; indices are 0 S,
        // 1 v1, 2 v2, and v2 is dropped, leaving [S under its own id, "v1_history_1"]. Dropped
        // indices leave gaps, and appendHistory continues from the largest index kept.
        historyItems.value = allHistoricalStatuses.mapIndexed { index, aStatus ->
            val entryId = if (index == 0) aStatus.id else "${aStatus.id}_history_$index"
            EditHistoryMetadata(entryId, index)
        }.filterIndexed { index, _ -> index == 0 || allHistoricalStatuses[index].createdAt != currentVersionAt }
    }
    //endregion

    fun setStatusId(statusId: String) {
        // Only the id changes; entries, link header and timeline cache stay as they are.
        this.statusId.value = statusId
    }

    companion object
}

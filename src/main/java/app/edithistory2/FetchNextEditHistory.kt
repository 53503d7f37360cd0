/*
 * Loads the next page of edit history from its URL and appends it to the repository. A failed page
 * fetch is returned as a failed result. Otherwise user and group relationships for the names in
 * the page are looked up concurrently, and their failures only show an info-bar message. Each
 * status is then copied under a page-unique id and wrapped as an edit-history feed item with
 * overlay states from both relationship caches. Its group is pushed into the group cache, and
 * videos are registered. The lookups finish before any overlay state is read, and appending comes
 * last.
 */
package app.edithistory2

import relationships.UserRelationshipsCache
import app.edithistory.EditHistoryRepository
import errormapping.ErrorMapper
import app.errors.ResId
import app.support2.onFailure
import app.support2.getOrNull
import com.torletor.core.data.models.FeedItemType
import app.errors.ErrorMessage
import app.errors.Str
import app.extension.groupNamesOfAll
import app.extension.toGroupViewData
import app.extension.userNamesOfAll
import app.feed.items.AdResultItem
import app.feed.items.TruthStatusState
import app.groups.GroupRelationshipStore
import app.lambdas.OverlayStateHelper.Companion as OverlayStateHelper
import app.result.ApiFailure
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import errorkinds.ErrorKind
import app.support2.Failure
import app.support2.TruthResult
import app.usecase.accounts.GetUserRelationships
import app.usecase.groups.GetGroupRelationships
import app.usecase.groups.UpdateGroupCache
import app.usecase.status.VideoAttachmentRegistrar
import com.torletor.core.common.error.ApiError
import infobar.InfoBarController
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class FetchNextEditHistory(
    private val editHistoryRepository: EditHistoryRepository,
    private val userRelationshipsCache: UserRelationshipsCache,
    private val groupRelationshipsCache: GroupRelationshipStore,
    private val getUserRelationships: GetUserRelationships,
    private val getGroupRelationships: GetGroupRelationships,
    private val updateGroupCache: UpdateGroupCache,
    private val registerVideos: VideoAttachmentRegistrar,
    private val infoBarManager: InfoBarController,
) {
    suspend operator fun invoke(nextPageUrl: String): TruthResult<Unit> {
        val historyResponse = editHistoryRepository.fetchNextHistory(nextPageUrl)
        // The early return leaves the function at once, wrapping the failure so callers get a
        // failed TruthResult and nothing is appended.
        historyResponse.onFailure { return TruthResult(Failure(it)) }

        // This line is reached only after a fetch that did not fail; a result that still yields
        // null would throw here.
        val response = historyResponse.getOrNull()!!
        val newItems = response.payload

        // Parallel Async Fetching
        coroutineScope {
            // Both lookups start before either is awaited, so they run side by side, and
            // coroutineScope does not return until both have completed.
            val userRelDeferred = async { getUserRelationships(newItems.userNamesOfAll()) }
            val groupRelDeferred = async { getGroupRelationships(newItems.groupNamesOfAll()) }

            // Failures are reported rather than returned, so the page is still processed; a group
            // failure shows before a user one.
            groupRelDeferred.await().onFailure { reportFailure(it) }
            userRelDeferred.await().onFailure { reportFailure(it) }
        }

        // Process items (Appending to existing offset)
        val currentOffset = (editHistoryRepository.historyItemsFlow.value.maxOfOrNull { it.orderIndex } ?: -1) + 1

        // Ids continue after the highest order index held (as appendHistory counts them) so that
        // pages stay distinct. With indices up to 19 held, the first new status becomes
        // "<id>_history_20".
        val processedItems = newItems.mapIndexed { index, status ->
            // Create a new status instance with a unique ID for history
            val historyStatus = status.copy(id = "${status.id}_history_${currentOffset + index}")

            AdResultItem(historyStatus, FeedItemType.EditHistoryTruth).apply {
                OverlayStateHelper.applyOverlayStates(
                    this,
                    userRelationshipsCache.relationships.value,
                    groupRelationshipsCache.relationshipsFlow.value,
                )
                historyStatus.group?.let { updateGroupCache.updateGroup(it.toGroupViewData()) }
            }
        }

        // Register videos
        registerVideos.registerAllVideos(processedItems.filterIsInstance<TruthStatusState>())

        // Update Repository
        editHistoryRepository.appendHistory(response, processedItems)

        // Success is returned even when a relationship lookup failed.
        return TruthResult(Unit)
    }

    /**
     * Turns a failure into one info-bar message: only the first of several Truth errors is shown,
     * and unmatched kinds pass null. File sizes go from bytes to whole megabytes by integer
     * division, so 5,500,000 bytes becomes 5371, then 5.
     */
    private fun reportFailure(failure: ApiFailure) {
        when (failure) {
            is ApiError.TruthErrors -> infoBarManager.showMessageDefault(failure.errors.firstOrNull()?.let { ErrorMapper.toMessage(it) })
            is ExceptionError -> infoBarManager.showMessageDefault(failure.exception.message?.let { Str(it) })
            is GenericError -> infoBarManager.showMessageDefault(Str(failure.message))
            is FileTooLargeError -> infoBarManager.showMessageDefault(
                ResId(ErrorKind.ErrorTypeNetwork, (failure.size / 1024L / 1024L).toString()),
            )
            is RateLimitError -> infoBarManager.showMessageDefault(
                ResId(ErrorKind.ErrorTypeRateLimit, failure.retryAfter.toString()),
            )
            else -> infoBarManager.showMessageDefault(null)
        }
    }
}

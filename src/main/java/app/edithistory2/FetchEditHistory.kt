/*
 * Loads a status with its edit history from the repository, then requests user and group
 * relationships for every status in parallel. A relationship failure is shown in the info bar and
 * does not fail the whole call. Each status is wrapped in a feed row that gets overlay states from
 * the two relationship caches, and any group on it is pushed to the group cache. Videos are
 * registered next, and then the rows are prepended to the repository together with the original
 * status and paging data. A repository failure, or a change of signed-in user during the fetch,
 * returns a failed result and stores nothing.
 */
package app.edithistory2

import app.edithistory.EditHistoryRepository
import errormapping.ErrorMapper
import errorkinds.ErrorKind.ErrorTypeNetwork
import errorkinds.ErrorKind.ErrorTypeRateLimit
import com.torletor.core.data.models.FeedItemType
import com.torletor.core.common.error.ErrorCode
import com.torletor.core.common.error.ErrorField
import app.support2.getOrNull
import app.errors.ResId
import app.errors.Str
import app.extension.groupNamesOfAll
import app.extension.toGroupViewData
import app.extension.userNamesOfAll
import app.feed.items.AdResultItem
import app.feed.items.TruthStatusState
import app.groups.GroupRelationshipStore
import relationships.UserRelationshipsCache
import app.lambdas.OverlayStateHelper.Companion as RelationshipsApplier
import app.result.ApiFailure
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import app.session.SessionManager
import app.support2.Failure
import app.support2.TruthResult
import app.usecase.accounts.GetUserRelationships
import app.usecase.groups.GetGroupRelationships
import app.usecase.groups.UpdateGroupCache
import app.usecase.status.VideoAttachmentRegistrar
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import infobar.InfoBarController
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Fetches a status and its edit history, loads user and group relationships
 * for all of them in parallel, and stores the resulting rows in the
 * repository. The fetch is abandoned if the signed-in account changes
 * while it is running.
 */
class FetchEditHistory(
    private val editHistoryRepository: EditHistoryRepository,
    private val sessionManager: SessionManager,
    private val userRelationshipsCache: UserRelationshipsCache,
    private val groupRelationshipsCache: GroupRelationshipStore,
    private val getUserRelationships: GetUserRelationships,
    private val getGroupRelationships: GetGroupRelationships,
    private val updateGroupCache: UpdateGroupCache,
    private val registerVideos: VideoAttachmentRegistrar,
    private val infoBarManager: InfoBarController,
) {
    /**
     * Succeeds once the rows are stored, even if relationship loading failed.
     */
    suspend operator fun invoke(statusId: String): TruthResult<Unit> {
        val userId = sessionManager.currentUserId()

        val repositoryResult = editHistoryRepository.fetchStatusAndHistory(statusId)

        repositoryResult.failureOf()?.let { return TruthResult(Failure(it)) }
        // The result held no failure, so the status and paging pair is expected here. The !!
        // operator throws if it is null.
        val (status, paging) = repositoryResult.getOrNull()!!

        if (sessionManager.currentUserId() != userId) {
            return TruthResult(Failure(ExceptionError(Exception("Account switched during fetch"))))
        }

        // The current status is at index 0, and the history entries follow in the order of the
        // paging payload.
        val allStatuses = listOf(status) + paging.payload

        // coroutineScope returns only after both async requests finish, so rows are built after
        // relationship loading. If either child throws, the other is cancelled and the exception
        // propagates.
        coroutineScope {

            val usersDeferred = async {
                getUserRelationships(allStatuses.userNamesOfAll())
            }

            val groupsDeferred = async {
                getGroupRelationships(allStatuses.groupNamesOfAll())
            }

            // Groups are awaited first, so when both requests fail the group failure is shown
            // before the user failure.
            groupsDeferred.await()
                .failureOf()
                ?.let { showFailure(it) }

            usersDeferred.await()
                .failureOf()
                ?.let { showFailure(it) }

        }

        // Keeps row ids distinct. Index 0 keeps its id, while status "42" at index 2 becomes
        // "42_history_2".
        val statusDataList = allStatuses.mapIndexed { index, status ->
            AdResultItem(
                status = status.copy(
                    id = if (index == 0) {
                        status.id
                    } else {
                        "${status.id}_history_${index}"
                    }
                ),
                feedItemType = FeedItemType.EditHistoryTruth
            )
                .also { board ->
                    RelationshipsApplier.applyOverlayStates(
                        board,
                        userRelationships = userRelationshipsCache.relationshipsFlow.value,
                        groupRelationships = groupRelationshipsCache.relationshipsFlow.value
                    )
                    board.status.group?.let { group ->
                        updateGroupCache.updateGroup(group.toGroupViewData())
                    }
                }
        }

        // Only rows that are TruthStatusState instances have their videos registered.
        registerVideos.registerAllVideos(statusDataList.filterIsInstance<TruthStatusState>())

        editHistoryRepository.prependStatusToHistory(
            status = status,
            history = paging,
            feedItems = statusDataList,
        )

        return TruthResult.success(Unit)
    }

    private fun showFailure(failure: ApiFailure) {

        // Picks a message per failure type. For FileTooLargeError the size is divided by 1024
        // twice, so 5242880 becomes 5. For RateLimitError the retryAfter value is inserted as
        // text. Auth, retry, MFA, new-device and unknown failures give null.
        val message = when (failure) {

            is TruthErrors -> {

                if (failure.errors.isNotEmpty()) {

                    // Both sets start empty and nothing adds to them, so the filter accepts the
                    // first error in the list.
                    val seenFields = mutableSetOf<ErrorField?>()
                    val seenCodes = mutableSetOf<ErrorCode?>()

                    failure.errors
                        .firstOrNull { error ->

                                error.errorField !in seenFields &&
                                        error.errorCode !in seenCodes
                            }
                        ?.let(ErrorMapper::toErrorMessage)

                } else {
                    // An empty error list produces no message.
                    null
                }

            }

            is ExceptionError ->
                failure.exception.message?.let(::Str)

            is GenericError ->
                Str(failure.message)

            is FileTooLargeError ->
                ResId(
                    ErrorTypeNetwork,
                    (failure.size / 1024 / 1024).toString()
                )

            is RateLimitError ->
                ResId(
                    ErrorTypeRateLimit,
                    failure.retryAfter.toString()
                )

            is ApiErrorRetry,
            is ApiErrorAuth,
            is ApiErrorOther,
            is MFAChallengeError,
            is NewDeviceDetectedError ->
                null

            else -> null
        }

        // Called for every failure, including those whose message is null.
        infoBarManager.showMessage(message)

    }

}

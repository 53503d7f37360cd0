package app.timeline.details

import androidx.lifecycle.SavedStateHandle
import app.api.deferred.ApiCalls
import app.api.deferred.DeferredApiCall
import app.data.FeedUpdater
import app.data.StatusEvent
import app.errors.ErrorKind
import app.feed.items.AdResultItem
import app.lambdas.OverlayStateHelper
import app.paging2.ApiFlow
import app.paging2.ApiResponse
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.data.models.TruthStatus
import kotlinx.coroutines.flow.update

private class TruthDetailViewModel(
    application: android.app.Application,
    private val savedStateHandle: SavedStateHandle,
) : StateBaseViewModel<TruthDetailViewModelState>(application) {

    private inner class AncestorsFetcher(
        private val ids: List<String>
    ) {
        suspend operator fun invoke() {
            // distinct() keeps a user who appears several times from being requested more than
            // once.
            getInteractors().getUserRelationshipsUseCase().getUserRelationships(ids.distinct())
        }
    }

    private inner class AncestorsPrevFetcher(
        private val ids: List<String>
    ) {
        suspend operator fun invoke() {
            getInteractors().getUserRelationshipsUseCase().getUserRelationships(ids.distinct())
        }
    }

    private inner class ThreadReplyStatusFetcher(
        private val replyId: String
    ) {
        suspend operator fun invoke(): ApiFlow<TruthStatus> = getStatusApiService().getStatus(statusId = replyId)
    }

    private inner class ThreadReplyErrorHandler {
        /**
         * Every error type reaches the info bar. Retry, auth, other, MFA and new-device errors
         * pass null instead of text.
         */
        suspend operator fun invoke(b: ApiResponse.Error) {
            val baseError = b.error
            val errorKeys = baseError.baseErrorKeys("baseError")
            val previouslyFetchedErrors = mutableSetOf<String>()
            val infoBar = getInfoBarManager()
            when (baseError) {
                is TruthErrors ->
                    if (baseError.errors.isNotEmpty()) {
                        // Only the first error whose field is not among the base error keys and
                        // whose code is not in previouslyFetchedErrors is shown. If every error is
                        // filtered out, no message appears at all, whereas an empty error list
                        // shows a null message.
                        baseError.errors
                            .firstOrNull { error ->
                                error.errorField !in errorKeys && error.errorCode !in previouslyFetchedErrors
                            }?.let { error -> infoBar.showMessage(error.map()) }
                    } else infoBar.showMessage(null)

                is ExceptionError ->
                    infoBar.showMessage(baseError.exception.message?.let { ApiText.Str(it) })

                is GenericError ->
                    infoBar.showMessage(ApiText.Str(baseError.message))

                is FileTooLargeError -> baseError.sizeBytes
                    .let { sizeBytes ->
                        val megabytes = sizeBytes / 1024 / 1024
                        // Integer division truncates: 5,500,000 bytes / 1024 / 1024 gives 5, and
                        // anything under 1 MiB gives 0.
                        infoBar.showMessage(
                            ApiText.ResId(
                                id = ErrorKind.ErrorTypeNetwork,
                                resourceString = megabytes.toString()
                            )
                        )
                    }

                is RateLimitError ->
                    infoBar.showMessage(
                        ApiText.ResId(
                            id = ErrorKind.ErrorTypeRateLimit,
                            resourceString = baseError.retryAfter.toString()
                        )
                    )

                is ApiErrorRetry, is ApiErrorAuth, is ApiErrorOther,
                is MFAChallengeError, is NewDeviceDetectedError -> infoBar.showMessage(null)
            }
        }
    }

    /**
     * This mapping matches ThreadReplyErrorHandler branch for branch, so a change to one should be
     * made to the other to keep the messages alike.
     */
    private inner class AncestorsPrevErrorHandler {
        suspend operator fun invoke(b: ApiResponse.Error) {
            val baseError = b.error
            val errorKeys = baseError.baseErrorKeys("baseError")
            val previouslyFetchedErrors = mutableSetOf<String>()
            val infoBar = getInfoBarManager()

            when (baseError) {
                is TruthErrors ->
                    if (baseError.errors.isNotEmpty()) {
                        baseError.errors
                            .firstOrNull { error ->
                                error.errorField !in errorKeys && error.errorCode !in previouslyFetchedErrors
                            }?.let { error -> infoBar.showMessage(error.map()) }
                    } else infoBar.showMessage(null)

                is ExceptionError ->
                    infoBar.showMessage(baseError.exception.message?.let { ApiText.Str(it) })

                is GenericError ->
                    infoBar.showMessage(ApiText.Str(baseError.message))

                is FileTooLargeError -> baseError.sizeBytes
                    .let { sizeBytes ->
                        val megabytes = sizeBytes / 1024 / 1024
                        infoBar.showMessage(
                            ApiText.ResId(
                                id = ErrorKind.ErrorTypeNetwork,
                                resourceString = megabytes.toString()
                            )
                        )
                    }

                is RateLimitError ->
                    infoBar.showMessage(
                        ApiText.ResId(
                            id = ErrorKind.ErrorTypeRateLimit,
                            resourceString = baseError.retryAfter.toString()
                        )
                    )

                is ApiErrorRetry, is ApiErrorAuth, is ApiErrorOther,
                is MFAChallengeError, is NewDeviceDetectedError -> infoBar.showMessage(null)
            }
        }
    }

    private inner class ThreadReplyInserter(
        private val replyId: String,
        private val apiCalls: ApiCalls,
        private val deferred: DeferredApiCall<TruthStatus>,
        private val repliesCount: Int
    ) {
        suspend operator fun invoke() {
            val stateFlow = stateFlow
            val repliedTo: String? = stateFlow.value.statusDetail?.status?.account?.userId

            // Whether the new reply was written by the author of the detailed status
            val isRepliedToUser = repliedTo == awaitStatus(apiCalls, deferred).account.userId
            // Whether the replied-to status is part of the descendant list
            val repliedToInDescendants = stateFlow.value.descendantList
                .filterIsInstance<AdResultItem>()
                .any { it.status.id == replyId }

            // The reply is only inserted as a new item when its author also wrote the detailed
            // status and its parent is already in the descendant list. Any other case only bumps
            // counters on the existing items.
            if (isRepliedToUser && repliedToInDescendants) {
                val newStatus = AdResultItem(status = awaitStatus(apiCalls, deferred))
                // Relationships already in state are applied before the item is stored, so the
                // stored copy carries them. loadRelationships then requests them for the new item.
                OverlayStateHelper.applyRelationships(
                    status = newStatus,
                    userRelationships = stateFlow.value.userRelationships,
                    groupRelationships = stateFlow.value.groupRelationships
                )
                storeStatuses(listOf(newStatus))
                loadRelationships(listOf(newStatus))
                // Whether the replies under the replied-to status are currently shown
                val replyIsVisible = replyId in getVisibleReplyIds()

                stateFlow.update {
                    val newState = when (replyIsVisible) {
                        true -> {
                            val list = it.descendantList
                            // With list [A, B, C] and the parent at B (index 1), the result is [A,
                            // B, new, C].
                            val index = list.indexOfFirst { status -> status is AdResultItem && status.status.id == replyId }
                            when {
                                // If the parent is not found, the new reply goes to the top.
                                index < 0 -> listOf(newStatus) + list
                                // If the parent is the last item, the reply is appended, which
                                // gives the same result as the general split.
                                index >= list.size - 1 -> list + listOf(newStatus)
                                // Put the new reply directly under its parent
                                else -> list.take(index + 1) + listOf(newStatus) + list.drop(index + 1)
                            }
                        }

                        // When the parent's replies are not shown, the reply is placed at the top
                        // of the list instead of under the parent.
                        false -> listOf(newStatus) + it.descendantList
                    }
                        .map { newStatus ->
                            when {
                                newStatus !is AdResultItem -> newStatus
                                else -> {
                                    // The lambda parameter shadows the outer newStatus. Only the
                                    // parent, whose id equals replyId, gets repliesCount as its
                                    // depth. apply changes that item in place rather than copying
                                    // it.
                                    if (newStatus.status.id == replyId) newStatus.apply { depth = repliesCount }
                                    else newStatus
                                }
                            }
                        }
                    it.copy(
                        descendantList = newState
                    )
                }
            } else {
                // Otherwise only update the replied-to status in the existing lists
                stateFlow.update { state ->
                    state.copy(
                        descendantList = FeedUpdater.apply(StatusEvent.Reply(statusId = replyId, delta = repliesCount), state.descendantList),
                        ancestorList = FeedUpdater.apply(StatusEvent.Reply(statusId = replyId, delta = repliesCount), state.ancestorList),
                        statusDetail = state.statusDetail?.apply {
                            // The detailed status gets the new depth only when it is the status
                            // being replied to.
                            if (status.id == replyId) depth = repliesCount
                        }
                    )
                }
            }
        }
    }
}

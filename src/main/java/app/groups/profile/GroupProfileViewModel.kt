/*
 * Reloads a group profile's content and turns failed API calls into messages for the user. The
 * reload handler decides whether the group's content may be fetched. If it may, it runs the
 * timeline, topics, members and media loads side by side and waits for all of them; if not, it
 * marks those four sections as succeeded. Three error handlers share one mapping from error type
 * to errorHandler.showError. Two of them react to a failed relationships lookup for one group. The
 * third reacts to an ApiResponse.Error and first flags the whole screen as failed.
 */
package app.groups.profile

import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.common.ui.loadingstate.UiLoadingState
import com.torletor.core.data.models.groups.GroupVisibility
import com.torletor.core.data.models.groups.TruthGroup
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import app.data.GroupEvent
import app.errors.ResId
import app.errors.Str
import mappers.toLabel
import app.paging2.ApiResponse
import resources.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/**
 * Each handler is an inner class called through a suspend invoke operator, so a caller must run it
 * inside a coroutine.
 */
class GroupProfileViewModel {

    /**
     * Reloads every content section of a group; force lets a members-only group load even when the
     * user is not a member.
     */
    internal inner class ReloadGroupHandler(
        private val viewModel: GroupProfileViewModel,
        private val scope: CoroutineScope,
        private val force: Boolean,
    ) {
        suspend operator fun invoke(group: TruthGroup?) {
            // Content loads only for a live group the user may see: a member, a non-members-only group, or a forced reload.
            val isToLoadData =
                group != null && group.deletedAt == null && (viewModel.groupRelationshipsCache.relationships.value[group.groupId]?.isMember == true || group.groupVisibility != GroupVisibility.MembersOnly || force)
            if (isToLoadData) {
                // joinAll suspends until all four launched jobs finish, so invoke returns only
                // after every section reload is done; the jobs run concurrently in scope.
                joinAll(
                    scope.launch {
                        viewModel.getGroupTimeline(goBackInTime = true, forceReload = true)
                    },
                    scope.launch {
                        viewModel.loadGroupTopics(refresh = true, forceReloadMembers = true)
                    },
                    scope.launch {
                        viewModel.loadGroupWithMembers(refresh = true, forceReloadMembers = true)
                    },
                    scope.launch {
                        viewModel.loadMediaForGroup(refresh = true, forceReloadMembers = true)
                    },
                )
            } else {
                // When nothing is loaded, the four section states are set to SUCCEEDED in one
                // update, so none is left waiting on a fetch that never starts.
                viewModel.stateFlow.update {
                    it.copy(
                        truthsLoadingState = LoadingState.SUCCEEDED,
                        mediaLoadingState = LoadingState.SUCCEEDED,
                        aboutLoadingState = LoadingState.SUCCEEDED,
                        membersLoadingState = LoadingState.SUCCEEDED,
                    )
                }
            }
        }
    }

    internal inner class FetchRelationshipsHandler(
        private val viewModel: GroupProfileViewModel,
        private val groupId: String,
    ) {
        /**
         * Looks up relationships for this single groupId; only a failure is acted on here, by
         * showing a message.
         */
        suspend operator fun invoke() {
            viewModel.groupUseCases.getGroupRelationships.invoke(
                idsList = listOf(groupId),
            ).onFailure { error ->
                // No error fields or codes are excluded.
                val ignoredFields = linkedSetOf<Any?>()
                val ignoredCodes = linkedSetOf<Any?>()
                when (error) {
                    is TruthErrors -> {
                        if (error.errors.isNotEmpty()) {
                            // With both sets empty every entry passes, so the first error in the
                            // list is labelled and shown; if entries were excluded and all
                            // matched, nothing would be shown.
                            val firstFunctionalError = error.errors.firstOrNull { nextError ->
                                val errorShouldAppear = nextError.errorField !in ignoredFields && nextError.errorCode !in ignoredCodes
                                errorShouldAppear
                            }
                            if (firstFunctionalError != null) {
                                viewModel.errorHandler.showError(firstFunctionalError.toLabel())
                            }
                        } else {
                            // An empty error list is reported as showError(null) rather than as a
                            // label.
                            viewModel.errorHandler.showError(null)
                        }
                    }
                    is ExceptionError -> {
                        // A null exception message makes let yield null, so null is passed on.
                        viewModel.errorHandler.showError(error.exception.message?.let { Str(it) })
                    }
                    is GenericError -> {
                        viewModel.errorHandler.showError(Str(error.message))
                    }
                    is FileTooLargeError -> {
                        // Dividing by 1024 twice turns the limit, read as bytes, into megabytes:
                        // 5242880 gives 5. If maxFilesize is an integer type the remainder is
                        // dropped, so 5767168 also gives 5.
                        val maxSize = (error.maxFilesize) / 1024 / 1024

                        viewModel.errorHandler.showError(ResId(R.string.error_type_network__file_too_large, maxSize.toString()))
                    }
                    is RateLimitError -> {
                        val limit = error.message
                        // The error's message is passed through toString as the argument to the
                        // rate-limit string.
                        viewModel.errorHandler.showError(ResId(R.string.error_type_rate_limit, limit.toString()))
                    }
                    is ApiErrorRetry,
                    is ApiErrorAuth,
                    is ApiErrorOther,
                    is MFAChallengeError,
                    is NewDeviceDetectedError,
                    -> {
                        // These error types are all reported with null, the same as an empty
                        // TruthErrors list.
                        viewModel.errorHandler.showError(null)
                    }
                }
            }
        }
    }

    /**
     * Handles a failed refresh response with the same error-to-message mapping that the
     * relationship handlers use.
     */
    internal inner class RefreshErrorHandler(private val viewModel: GroupProfileViewModel) {
        suspend operator fun invoke(error: ApiResponse.Error) {
            // The screen is flagged FAILED before a message is chosen, so the state changes even
            // when no message ends up shown.
            viewModel.stateFlow.update { it.copy(uiLoadingState = UiLoadingState.FAILED) }
            // The error wrapped inside the response, not the response itself, is what the branches
            // below match on.
            val baseError = error.error
            // No error fields or codes are excluded.
            val ignoredFields = linkedSetOf<Any?>()
            val ignoredCodes = linkedSetOf<Any?>()
            when (baseError) {
                is TruthErrors -> {
                    if (baseError.errors.isNotEmpty()) {
                        val firstFunctionalError = baseError.errors.firstOrNull { nextError ->
                            val errorShouldAppear = nextError.errorField !in ignoredFields && nextError.errorCode !in ignoredCodes
                            errorShouldAppear
                        }
                        if (firstFunctionalError != null) {
                            viewModel.errorHandler.showError(firstFunctionalError.toLabel())
                        }
                    } else {
                        viewModel.errorHandler.showError(null)
                    }
                }
                is ExceptionError -> {
                    viewModel.errorHandler.showError(baseError.exception.message?.let { Str(it) })
                }
                is GenericError -> {
                    viewModel.errorHandler.showError(Str(baseError.message))
                }
                is FileTooLargeError -> {
                    // This is the same megabyte conversion as in the relationships handler:
                    // 10485760 gives 10.
                    val maxSize = (baseError.maxFilesize) / 1024 / 1024

                    viewModel.errorHandler.showError(ResId(R.string.error_type_network__file_too_large, maxSize.toString()))
                }
                is RateLimitError -> {
                    val limit = baseError.message
                    viewModel.errorHandler.showError(ResId(R.string.error_type_rate_limit, limit.toString()))
                }
                is ApiErrorRetry,
                is ApiErrorAuth,
                is ApiErrorOther,
                is MFAChallengeError,
                is NewDeviceDetectedError,
                -> {
                    viewModel.errorHandler.showError(null)
                }
            }
        }
    }

    /**
     * Looks up the group's relationship again after an access request, taking the group id from
     * the event.
     */
    internal inner class SubscribeUpdateErrorHandler(
        private val viewModel: GroupProfileViewModel,
        private val event: GroupEvent.RequestedGroupAccess,
    ) {
        suspend operator fun invoke() {
            // Only a failure of this lookup is handled; its error maps to a message exactly as in
            // FetchRelationshipsHandler.
            viewModel.groupUseCases.getGroupRelationships.invoke(
                idsList = listOf(event.groupId),
            ).onFailure { error ->
                // No error fields or codes are excluded.
                val ignoredFields = linkedSetOf<Any?>()
                val ignoredCodes = linkedSetOf<Any?>()
                when (error) {
                    is TruthErrors -> {
                        if (error.errors.isNotEmpty()) {
                            val firstFunctionalError = error.errors.firstOrNull { nextError ->
                                val errorShouldAppear = nextError.errorField !in ignoredFields && nextError.errorCode !in ignoredCodes
                                errorShouldAppear
                            }
                            if (firstFunctionalError != null) {
                                viewModel.errorHandler.showError(firstFunctionalError.toLabel())
                            }
                        } else {
                            viewModel.errorHandler.showError(null)
                        }
                    }
                    is ExceptionError -> {
                        viewModel.errorHandler.showError(error.exception.message?.let { Str(it) })
                    }
                    is GenericError -> {
                        viewModel.errorHandler.showError(Str(error.message))
                    }
                    is FileTooLargeError -> {
                        val maxSize = (error.maxFilesize) / 1024 / 1024

                        viewModel.errorHandler.showError(ResId(R.string.error_type_network__file_too_large, maxSize.toString()))
                    }
                    is RateLimitError -> {
                        val limit = error.message
                        viewModel.errorHandler.showError(ResId(R.string.error_type_rate_limit, limit.toString()))
                    }
                    is ApiErrorRetry,
                    is ApiErrorAuth,
                    is ApiErrorOther,
                    is MFAChallengeError,
                    is NewDeviceDetectedError,
                    -> {
                        // As in the other handlers, these error types are shown with null.
                        viewModel.errorHandler.showError(null)
                    }
                }
            }
        }
    }
}

/*
 * Loads a paged list of groups into the shared GroupsStateOwner and shows any load error through
 * InfoBarManager. The first page is requested when the object is built, and later pages are added
 * by loadMoreGroups using the stored paging state. Each load runs in a ViewModelScope launch
 * block: it registers an error handler, awaits the API call, then on success clears isLoading,
 * updates groups and stores the next cursor. Failures go to handleError, which clears isLoading
 * and turns the mapped error into an info-bar message, or into none.
 */
package com.torletor.app.features.timeline.galtanex.postto

import B5.BaseViewModel
import Q6.ViewModelScope
import T6.ApiResponse
import X9.GroupsStateOwner
import a7.PagingState
import com.torletor.app.core.common.error.ApiError
import i6.InfoBarManager
import i7.GroupsApiService
import L6.ApiResult
import L6.ApiResultCodeError
import L6.ApiResultHttpError
import L6.ApiResultMessage
import L6.ApiResultNetworkError
import L6.ApiResultNoConnection
import L6.ApiResultOffline
import L6.ApiResultRateLimited
import L6.ApiResultTimeout
import P7.ErrorDetails
import t6.ApiErrorMapper
import t6.ErrorMessage
import t6.cursorOf
import z5.ErrorStrings

class PostToBottomSheetViewModel(
    val stateOwner: GroupsStateOwner,
    val groupsApiService: GroupsApiService,
    private val infoBarManager: InfoBarManager,
) : BaseViewModel() {
    /**
     * Paging state from the last successful response. It stays null until the first fetch
     * succeeds.
     */
    private var paging: PagingState? = null

    init {
        fetchGroups()
    }

    fun loadMoreGroups() {
        // If cursorOf yields null, the method returns without a request. This is the case when no
        // next cursor is known.
        val cursor = cursorOf(paging?.next) ?: return

        with(ViewModelScope) {
            launch {
                onError {
                    handleError(it)
                }

                val groups by await {
                    groupsApiService.getGroups(cursor = cursor)
                }

                onSuccess {
                    stateOwner.isLoading = false
                    // New items are appended after the existing ones, so earlier pages keep their
                    // order.
                    stateOwner.groups = stateOwner.groups + groups.items

                    // Replacing the cursor makes the next call continue from this page.
                    paging = groups.nextCursor
                }
            }
        }
    }

    fun fetchGroups() {
        with(ViewModelScope) {
            launch {
                onError {
                    handleError(it)
                }

                val groups by await {
                    groupsApiService.fetchGroups()
                }

                onSuccess {
                    stateOwner.isLoading = false
                    // Replaces the list outright, so a repeat call starts again from the first
                    // page.
                    stateOwner.groups = groups.items
                    paging = groups.nextCursor
                }
            }
        }
    }

    private fun handleError(it: ApiResponse.ApiResponseSuccess) {
        val error = it.error

        // Cleared before mapping, so loading stops even when no message is shown.
        stateOwner.isLoading = false

        val mapper = ApiErrorMapper(error)

        when (val details = mapper.error) {
            is ApiError.TruthErrors ->
                when {
                    details.errors.isEmpty() ->
                        infoBarManager.show(null)

                    else ->
                        details.errors.firstOrNull {
                            // Shows the first error whose type and code are both outside the
                            // mapper's ignored sets. If every error is ignored, nothing is shown.
                            !mapper.ignoredTypes.contains(it.type) &&
                                !mapper.ignoredCodes.contains(it.code)
                        }?.let { detail ->
                            infoBarManager.show(
                                mapper.toMessage(detail),
                            )
                        }
                }

            is ApiResult.ApiResultFailure -> {
                infoBarManager.show(
                    details.throwable.message?.let {
                        ErrorMessage.Text(it)
                    },
                )
            }

            is ApiResultMessage -> {
                infoBarManager.show(
                    message = ErrorMessage.Text(details.message),
                )
            }

            is ApiResultCodeError -> {
                infoBarManager.show(
                    message =
                        ErrorMessage.Resource(
                            ErrorStrings.errorWithDetails,
                            ErrorDetails.format(details),
                        ),
                )
            }

            is ApiResultHttpError ->
                infoBarManager.show(
                    message =
                        ErrorMessage.Resource(
                            ErrorStrings.errorWithCode,
                            details.code.toString(),
                        ),
                )

            is ApiResultNoConnection,
            is ApiResultNetworkError,
            is ApiResultTimeout,
            is ApiResultOffline,
            is ApiResultRateLimited,
            is ApiError.MFAChallengeError,
            -> {
                // NewDeviceDetectedError shows nothing, and every other listed type calls
                // show(null).
                when (details) {
                    is ApiError.NewDeviceDetectedError -> Unit

                    else -> infoBarManager.show(null)
                }
            }
            else -> {
                // No message
            }
        }
    }
}

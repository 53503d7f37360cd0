/*
 * Reacts to a failed groups search by marking the groups loading state as failed and then showing
 * at most one error on the model's info bar. ApiErrorMapper turns the raw failure into a typed
 * error, and the when picks what to show for each type. It may show plain text, a string resource
 * with a detail argument, or a null message. A NewDeviceDetectedError shows nothing.
 */
package com.torletor.app.features.discover

import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.core.common.error.ApiError
import kotlinx.coroutines.flow.update
import errors.ApiResult
import errors.ApiResultHttpError
import errors.ApiResultCodeError
import errors.ApiResultMessage
import errors.ApiResultNetworkError
import errors.ApiResultNoConnection
import errors.ApiResultOffline
import errors.ApiResultRateLimited
import errors.ApiResultTimeout
import mapping.ApiErrorMapper
import mapping.ErrorMessage
import strings.ErrorStrings
import formatting.ErrorDetails
import response.ApiCallResult

internal class SearchGroupsFailureHandler(
    private val model: DiscoverViewModel,
    private val result: ApiCallResult.Failure
) {
    suspend fun handleGroupsFailure() {
        val error = result.error

        // Only groupsLoadingState changes here; the general loadingState is left to the statuses
        // search.
        model.getSearchState().update { state ->
            state.copy(groupsLoadingState = LoadingState.FAILED)
        }

        val mapper = ApiErrorMapper(error)
        val infoBarManager = model.getInfoBarManager()
        when (val apiError = mapper.apiError) {
            is ApiError.TruthErrors -> {
                // An empty error list still shows the info bar with a null message. A list whose
                // items all carry ignored codes or types shows nothing, because firstOrNull yields
                // null and the let block is skipped.
                if (apiError.errors.isEmpty()) {
                    infoBarManager.showError(null)
                } else {
                    // first error that the mapper does not filter out
                    apiError.errors.firstOrNull { item ->
                        !(mapper.ignoredCodes.contains(item.code) || mapper.ignoredTypes.contains(item.type))
                    }?.let { validItem ->
                        infoBarManager.showError(
                            mapper.toMessage(validItem)
                        )
                    }
                }
            }

            is ApiResult.ApiResultFailure -> {
                // When the throwable has no message, showError receives null.
                infoBarManager.showError(
                    apiError.throwable.message?.let { message ->
                        ErrorMessage.Text(message)
                    }
                )
            }

            is ApiResultMessage -> {
                infoBarManager.showError(ErrorMessage.Text(apiError.message))
            }

            is ApiResultHttpError -> {
                // HTTP errors use the httpError resource, filled with the text that ErrorDetails
                // builds from the error.
                infoBarManager.showError(
                    ErrorMessage.Resource(
                        ErrorStrings.httpError,
                        ErrorDetails.describe(apiError)
                    )
                )
            }

            is ApiResultCodeError -> {
                // The numeric code is passed as text, so a code of 500 becomes the argument "500".
                infoBarManager.showError(
                    ErrorMessage.Resource(
                        ErrorStrings.codeError,
                        apiError.code.toString()
                    )
                )
            }

            is ApiResultNoConnection,
            is ApiResultNetworkError,
            is ApiResultTimeout,
            is ApiResultOffline,
            is ApiResultRateLimited,
            is ApiError.MFAChallengeError -> {
                // Connection, network, timeout, offline, rate-limit and MFA challenge errors all
                // share the null-message case.
                infoBarManager.showError(null)
            }

            is ApiError.NewDeviceDetectedError -> { }
        }
    }
}

/*
 * Handles a failed relationships response. It marks the screen's loading state as FAILED, then
 * maps the response's error through an ApiErrorMapper and shows at most one info bar message,
 * chosen by the mapped kind. HTTP and code errors get localized strings. Message results get their
 * raw text, and so do failures whose throwable has a message. Truth errors show their first
 * non-ignored entry. Connectivity, rate-limit, MFA-challenge and new-device errors get null.
 */
package com.torletor.app.features.groups.profile

import apiresponse.ApiResponse
import apiresult.ApiResult
import apiresult.ApiResultCodeError
import apiresult.ApiResultHttpError
import apiresult.ApiResultMessage
import apiresult.ApiResultNetworkError
import apiresult.ApiResultNoConnection
import apiresult.ApiResultOffline
import apiresult.ApiResultRateLimited
import apiresult.ApiResultTimeout
import com.torletor.app.common.components.component.basic.UiLoadingState
import com.torletor.app.core.common.error.ApiError
import errorformat.ErrorDetails
import errormapping.ApiErrorMapper
import errormapping.ErrorMessage
import kotlinx.coroutines.flow.update
import strings.ErrorStrings

/** Marks loading as failed and shows the error carried by a failed relationships response. */
private fun relationshipsErrorHandler(viewModel: GroupProfileViewModel, result: ApiResponse.ApiResponseError) {
    val error = result.error()
    // The state is set to FAILED before any mapping, so it holds even when no message is shown.
    viewModel.uiState.update { it.copy(loadingState = UiLoadingState.FAILED) }
    val apiErrorMapper = ApiErrorMapper(error)
    val infoBarManager = viewModel.infoBarManager()
    val apiError = apiErrorMapper.result()
    when (apiError) {
        is ApiError.TruthErrors -> {
            // An empty truth-error list passes null to show().
            if (apiError.errors().isEmpty()) {
                infoBarManager.show(null)
            } else {
                // An entry qualifies only if both its code and its message are outside the ignored
                // sets.
                apiError.errors().firstOrNull {
                    !apiErrorMapper.ignoredCodes().contains(it.code()) && !apiErrorMapper.ignoredMessages().contains(it.message())
                }?.let { error ->
                    infoBarManager.show(apiErrorMapper.toErrorMessage(error))
                }
            }
        }

        is ApiResult.ApiResultFailure -> infoBarManager.show(apiError.throwable().message?.let { ErrorMessage.Text(it) })

        is ApiResultMessage -> infoBarManager.show(ErrorMessage.Text(apiError.message()))

        is ApiResultHttpError -> infoBarManager.show(ErrorMessage.Localized(ErrorStrings.httpError, ErrorDetails.of(apiError)))

        is ApiResultCodeError -> infoBarManager.show(ErrorMessage.Localized(ErrorStrings.errorCode, apiError.code().toString()))

        is ApiResultNetworkError,
        is ApiResultTimeout,
        is ApiResultOffline,
        is ApiResultRateLimited,
        is ApiResultNoConnection,
        is ApiError.MFAChallengeError,
        is ApiError.NewDeviceDetectedError,
        -> infoBarManager.show(null)

        else -> {}
    }
}

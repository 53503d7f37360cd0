/*
 * Turns a failed timeline request into UI feedback. It first marks the timeline loading state
 * failed, then maps the error with ApiErrorMapper and shows an info bar whose message depends on
 * the mapped type. Error lists show the first error outside the mapper's ignored codes and types.
 * Exception and message errors show their text, and HTTP and code errors use resource strings.
 * Connectivity, timeout, rate-limit, MFA and new-device errors show the bar with a null message.
 */
package com.torletor.app.features.groups.profile

import api.RequestResult
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.core.common.error.ApiError
import errors.ApiErrorMapper
import errors.ErrorMessage
import failures.ApiResult
import failures.ApiResultMessage
import failures.ApiResultHttpError
import failures.ApiResultCodeError
import failures.ApiResultTimeout
import failures.ApiResultOffline
import failures.ApiResultRateLimited
import failures.ApiResultNetworkError
import failures.ApiResultNoConnection
import formatting.ErrorDetails
import kotlinx.coroutines.flow.update
import resources.ErrorStrings

internal class GroupTimelineErrorHandler(private val model: GroupProfileViewModel) {

    suspend fun invokeWithResult(result: RequestResult.Failure) {
        val error = result.error
        // The failed state is set before any message is chosen, so it holds even when no info bar
        // appears.
        model.uiState.update { it.copy(truthsLoadingState = LoadingState.FAILED) }
        val mapper = ApiErrorMapper(error)
        // In the exception branch, an exception without a message passes null rather than empty
        // text.
        when (val apiError = mapper.apiError) {
            is ApiError.TruthErrors -> when (apiError.errors.isEmpty()) {
                // An empty list still shows the bar with a null message, while a non-empty list
                // where every error is ignored shows nothing.
                true -> model.infoBarManager.show(null)
                // First error that is on neither of the mapper's ignore lists
                else -> apiError.errors.firstOrNull { error ->
                    error.code !in mapper.ignoredCodes && error.type !in mapper.ignoredTypes
                }?.let { firstError ->
                    model.infoBarManager.show(mapper.toMessage(firstError))
                }
            }
            is ApiResult.Failure -> model.infoBarManager.show(apiError.exception.message?.let { ErrorMessage.Text(it) })
            is ApiResultMessage -> model.infoBarManager.show(ErrorMessage.Text(apiError.message))
            is ApiResultHttpError -> model.infoBarManager.show(
                ErrorMessage.Res(ErrorStrings.errorWithDetails, ErrorDetails.describe(apiError))
            )
            is ApiResultCodeError -> model.infoBarManager.show(
                ErrorMessage.Res(ErrorStrings.errorWithCode, apiError.code.toString())
            )
            is ApiResultNoConnection -> model.infoBarManager.show(null)
            is ApiResultNetworkError -> model.infoBarManager.show(null)
            is ApiResultTimeout -> model.infoBarManager.show(null)
            is ApiResultOffline -> model.infoBarManager.show(null)
            is ApiResultRateLimited -> model.infoBarManager.show(null)
            is ApiError.MFAChallengeError -> model.infoBarManager.show(null)
            is ApiError.NewDeviceDetectedError -> model.infoBarManager.show(null)
        }
    }
}

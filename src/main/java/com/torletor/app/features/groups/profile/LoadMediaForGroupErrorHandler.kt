/*
 * Handles a failed media load for a group by marking media as failed in the UI state and showing
 * at most one info bar message. ApiErrorMapper classifies the raw error, and each result kind
 * builds its own text from server error lists, exception text, plain messages, HTTP details or
 * numeric codes. Connection, timeout, offline, rate-limit and challenge cases show the bar with no
 * message. Only the media state field is changed here.
 */
package com.torletor.app.features.groups.profile

import api.ApiCallResult
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.core.common.error.ApiError
import details.ErrorDetails
import kotlinx.coroutines.flow.update
import mapping.ApiErrorMapper
import mapping.ErrorMessage
import resources.ErrorStrings
import results.ApiResult
import results.ApiResultCodeError
import results.ApiResultHttpError
import results.ApiResultMessage
import results.ApiResultNetworkError
import results.ApiResultNoConnection
import results.ApiResultOffline
import results.ApiResultRateLimited
import results.ApiResultTimeout

/**
 * Handles errors returned when loading media for group.
 */
internal suspend fun GroupProfileViewModel.loadMediaForGroupErrorHandler(
    failure: ApiCallResult.Failure
) {
    val apiError = failure.error

    uiState.update {
        it.copy(
            mediaLoadingState = LoadingState.FAILED
        )
    }

    val errorMapper = ApiErrorMapper(apiError)
    when (val result = errorMapper.getResult()) {
        is ApiError.TruthErrors -> {
            // An empty error list shows the bar with no message and returns early.
            if (result.errors.isEmpty()) {
                infoBarManager.show(null)
                return
            }
            // Shows the first error whose code and type are not in the mapper's ignored sets; when
            // all errors are ignored, no bar appears.
            result.errors.firstOrNull { !(errorMapper.ignoredCodes().contains(it.code) || errorMapper.ignoredTypes().contains(it.type)) }
                ?.let { error -> infoBarManager.show(errorMapper.toErrorMessage(error)) }
        }
        is ApiResult.ApiResultFailure -> {
            val message = result.cause.message
            // A cause with a null message shows the bar without text.
            val errorMessage = if (message != null) ErrorMessage.Text(message) else null
            infoBarManager.show(errorMessage)
        }
        is ApiResultMessage -> {
            infoBarManager.show(ErrorMessage.Text(result.message))
        }
        is ApiResultHttpError -> {
            infoBarManager.show(
                ErrorMessage.Resource(ErrorStrings.HTTP_ERROR, ErrorDetails.fromResult(result))
            )
        }
        is ApiResultCodeError -> {
            infoBarManager.show(
                ErrorMessage.Resource(ErrorStrings.CODE_ERROR, result.code.toString())
            )
        }
        is ApiResultNoConnection,
        is ApiResultNetworkError,
        is ApiResultTimeout,
        is ApiResultOffline,
        is ApiResultRateLimited,
        is ApiError.MFAChallengeError,
        is ApiError.NewDeviceDetectedError -> {
            infoBarManager.show(null)
        }
    }
}

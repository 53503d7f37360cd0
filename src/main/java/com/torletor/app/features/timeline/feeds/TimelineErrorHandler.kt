/*
 * Marks the timeline load as failed, then turns an error carried by a successful API response into
 * at most one info-bar message. The FAILED state is written to _uiState before any branch runs, so
 * every error kind sets it, including kinds that fall into the empty else branch. ApiErrorMapper
 * classifies the error and supplies the ignore lists and message conversion. The branches match
 * cylaVioErrorHandler's.
 */
package com.torletor.app.features.timeline.feeds

import apiresult.ApiResult
import apiresult.ApiResultCodeError
import apiresult.ApiResultHttpError
import apiresult.ApiResultMessage
import apiresult.ApiResultNetworkError
import apiresult.ApiResultNoConnection
import apiresult.ApiResultOffline
import apiresult.ApiResultRateLimited
import apiresult.ApiResultTimeout
import errordetails.ErrorDetails
import network.ApiResponse2.ApiResponseSuccess
import kotlinx.coroutines.flow.update
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.core.common.error.ApiError
import errormessages.ApiErrorMapper
import errormessages.ErrorMessage
import resources.ErrorStrings

suspend fun FeedViewModel.timelineErrorHandler(apiError: ApiResponseSuccess) {

    // Runs first, so even the early return on an empty error list leaves the loading state at
    // FAILED.
    _uiState.update {
        it.copy(
            loadingState = LoadingState.FAILED
        )
    }

    val mapper = ApiErrorMapper(apiError.error)
    val bar = infoBarManager
    when (val result = mapper.result) {
        is ApiError.TruthErrors -> {
            val errors = result.errors
            if (errors.isEmpty()) {
                bar.show(null)
                return
            }

            // Skips errors whose code or field is on the mapper's ignore lists; if all are
            // skipped, no message is shown, but the state stays FAILED.
            val firstMeaningful = errors.firstOrNull { error ->
                error.code !in mapper.ignoredCodes &&
                        error.field !in mapper.ignoredFields
            }

            if (firstMeaningful != null) {
                val msg = mapper.toErrorMessage(firstMeaningful)
                bar.show(msg)
            }
        }

        is ApiResult.ApiResultFailure -> {
            // A throwable without a message leads to show(null).
            val msg = result.throwable.message?.let { ErrorMessage.Text(it) }
            bar.show(msg)
        }

        is ApiResultMessage -> {
            val msg = ErrorMessage.Text(result.message)
            bar.show(msg)
        }

        is ApiResultHttpError -> {
            val msg = ErrorMessage.Resource(
                messageRes = ErrorStrings.http_error_details,
                args = ErrorDetails.from(result)
            )
            bar.show(msg)
        }

        is ApiResultCodeError -> {
            // The numeric code is passed as a string, so code 404 becomes the argument "404".
            val msg = ErrorMessage.Resource(
                messageRes = ErrorStrings.error_with_code,
                args = result.code.toString()
            )
            bar.show(msg)
        }

        is ApiResultNoConnection,
        is ApiResultNetworkError,
        is ApiResultTimeout,
        is ApiResultOffline,
        is ApiResultRateLimited,
        is ApiError.MFAChallengeError,
        is ApiError.NewDeviceDetectedError,
            -> {
            bar.show(null)
        }

        else -> {
            // Generic fallback: do nothing
        }
    }
}

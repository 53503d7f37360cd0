/*
 * Turns the error carried by a mark-seen response into an info bar message. ApiErrorMapper
 * classifies the error and supplies ignore lists and message conversion, and the when block picks
 * what to show, passing null to showInfoBar for the listed connectivity, rate-limit, MFA and
 * new-device cases.
 */
package com.torletor.app.features.timeline.feeds

import results.ApiResult
import results.ApiResultCodeError
import results.ApiResultHttpError
import results.ApiResultMessage
import results.ApiResultNetworkError
import results.ApiResultNoConnection
import results.ApiResultOffline
import results.ApiResultRateLimited
import results.ApiResultTimeout
import errordetails.ErrorDetails
import responses.ApiCallResult
import com.torletor.app.core.common.error.ApiError
import errormapping.ApiErrorMapper
import errormapping.ErrorMessage
import resources.ErrorStrings

internal suspend fun FeedViewModel.handleSeenResult(response: ApiCallResult.ApiResponseSuccess<*>) {
    val error = response.error
    val bar = infoBarManager
    val mapper = ApiErrorMapper(error)

    when (val apiResult = mapper.result) {
        is ApiError.TruthErrors -> {
            // Picks the first error whose code and message key are both outside the mapper's
            // ignore lists; when every error is ignored, nothing is shown.
            val firstToShow = apiResult.errors.firstOrNull { truthError ->
                truthError.code !in mapper.ignoredIds &&
                    truthError.messageKey !in mapper.ignoredMessages
            }
            if (firstToShow != null) {
                val errorMessage = mapper.toErrorMessage(firstToShow)
                bar.showInfoBar(errorMessage)
            }
            // An empty error list passes null to the bar instead.
            if (apiResult.errors.isEmpty()) {
                bar.showInfoBar(null)
            }
        }
        is ApiResult.ApiResultFailure -> {
            // A failure with no exception message also passes null.
            bar.showInfoBar(apiResult.exception?.message?.let { msg ->
                ErrorMessage.Text(msg)
            })
        }
        is ApiResultMessage -> {
            bar.showInfoBar(ErrorMessage.Text(apiResult.message))
        }
        is ApiResultHttpError -> {
            // HTTP errors use the shared string resource with details built from the error, while
            // code errors pass the numeric code as text.
            bar.showInfoBar(
                ErrorMessage.Resource(ErrorStrings.httpError, ErrorDetails.fromHttpError(apiResult))
            )
        }
        is ApiResultCodeError -> {
            bar.showInfoBar(
                ErrorMessage.Resource(ErrorStrings.codeError, apiResult.code.toString())
            )
        }
        is ApiResultNoConnection,
        is ApiResultNetworkError,
        is ApiResultTimeout,
        is ApiResultOffline,
        is ApiResultRateLimited,
        is ApiError.MFAChallengeError,
        is ApiError.NewDeviceDetectedError,
        -> {
            bar.showInfoBar(null)
        }
        else -> {}
    }
}

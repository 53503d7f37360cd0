/*
 * Turns a failed next-page timeline request into an info bar message. ErrorHandler classifies the
 * error. Server error lists show the first error not already handled. Failures that carry text
 * show that text. HTTP and code errors show formatted string resources. Connection, timeout,
 * offline, rate limit, MFA and new device errors show the bar with no message.
 */
package com.torletor.app.features.groups.profile

import errors.ApiResult
import errors.ApiResultCodeError
import errors.ApiResultHttpError
import errors.ApiResultMessage
import errors.ApiResultNetworkError
import errors.ApiResultNoConnection
import errors.ApiResultRateLimited
import errors.ApiResultTimeout
import errors.ApiResultOffline
import network.ApiCallResult
import com.torletor.app.core.common.error.ApiError
import support.ErrorHandler
import support.ErrorMessage
import formatting.toErrorDetails
import resources.ErrorStrings

context(viewModel@GroupProfileViewModel)
internal fun handleGroupTimelineNextError(result: ApiCallResult.Failure) {
    val handler = ErrorHandler(result.error)
    val infoBar = infoBarManager

    when (val error = handler.apiError()) {
        is ApiError.TruthErrors -> {
            // An empty list shows the bar with no message; if every listed error's code or type is
            // already handled, no bar is shown at all.
            if (error.errors.isEmpty())
                infoBar.show(null)
            // Show the first error whose code and type are not handled yet
            else error.errors
                .firstOrNull { it.code !in handler.handledCodes && it.type !in handler.handledTypes }
                ?.let { truthError ->
                    infoBar.show(handler.toMessage(truthError))
                }
        }
        is ApiResult.Failure -> infoBar.show(error.throwable.message?.let { ErrorMessage.Text(it) })
        is ApiResultMessage -> infoBar.show(ErrorMessage.Text(error.message))
        is ApiResultHttpError -> infoBar.show(ErrorMessage.Resource(ErrorStrings.httpErrorMessage, error.toErrorDetails()))
        is ApiResultCodeError -> infoBar.show(ErrorMessage.Resource(ErrorStrings.errorCodeMessage, error.code.toString()))
        is ApiResultNoConnection ,
        is ApiResultNetworkError ,
        is ApiResultTimeout ,
        is ApiResultOffline ,
        is ApiResultRateLimited ,
        is ApiError.MFAChallengeError ,
        is ApiError.NewDeviceDetectedError
        -> infoBar.show(null)
    }
}

/*
 * Turns a failed API response into at most one info-bar message on the group profile view model,
 * and can be passed around as a suspend function value because invoke only delegates to
 * handleSubscriptionError. The error is first wrapped in an ErrorMapper, and its concrete type
 * then decides which message is built; an error type that matches no branch produces no call to
 * show at all.
 */
package com.torletor.app.features.groups.profile

import com.torletor.app.core.common.error.ApiError
import errors.ApiResultCodeError
import errors.ApiResultFailure
import errors.ApiResultHttpError
import errors.ApiResultMessage
import errors.ApiResultNetworkError
import errors.ApiResultNoConnection
import errors.ApiResultOffline
import errors.ApiResultRateLimited
import errors.ApiResultTimeout
import formatting.toDisplayText
import messages.ErrorMapper
import messages.ErrorMessage
import resources.R
import responses.ApiResponse

internal class GroupNotificationErrorHandler(
    private val viewModel: GroupProfileViewModel
) : suspend (ApiResponse.Failure) -> Unit {

    suspend fun handleSubscriptionError(response: ApiResponse.Failure) {
        val mapper = ErrorMapper(response.error)
        val infoBar = viewModel.infoBar
        when (val error = mapper.error) {
            is ApiError.TruthErrors -> {
                if (error.errors.isEmpty()) {
                    infoBar.show(null)
                } else {
                    // Picks the first error whose code and message are both outside the mapper's
                    // ignore lists. If every entry is ignored, firstError is null and nothing is
                    // shown, unlike the empty-list case above, which still calls show with null.
                    val firstError = error.errors.firstOrNull {
                        !mapper.ignoredCodes.contains(it.code) && !mapper.ignoredMessages.contains(it.message)
                    }
                    if (firstError != null) {
                        infoBar.show(mapper.toMessage(firstError))
                    }
                }
            }
            is ApiResultFailure.Thrown -> {
                val message = error.throwable.message
                infoBar.show(if (message != null) ErrorMessage.Text(message) else null)
            }
            is ApiResultMessage -> infoBar.show(ErrorMessage.Text(error.text))
            is ApiResultHttpError -> infoBar.show(ErrorMessage.Resource(R.string.http_error, error.toDisplayText()))
            is ApiResultCodeError -> infoBar.show(ErrorMessage.Resource(R.string.error_code, error.code.toString()))
            else -> {
                // Only the listed types call show with null. Any other unmatched type, and any
                // NewDeviceDetectedError, leaves the info bar untouched.
                if ((error is ApiResultNetworkError || error is ApiResultNoConnection || error is ApiResultOffline ||
                        error is ApiResultRateLimited || error is ApiResultTimeout || error is ApiError.MFAChallengeError) &&
                    error !is ApiError.NewDeviceDetectedError
                ) {
                    infoBar.show(null)
                }
            }
        }
    }

    override suspend fun invoke(response: ApiResponse.Failure) {
        handleSubscriptionError(response)
    }

}

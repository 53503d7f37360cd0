/*
 * Maps the error carried by a delete-group response to an info bar message, without touching any
 * view model state. An ApiErrorMapper classifies the error, and each result kind picks a resource
 * message, text, or null. Truth errors are filtered against the mapper's ignored codes and
 * messages.
 */
package com.torletor.app.features.groups.manage.delete

import com.torletor.app.core.common.error.ApiError
import details.ErrorDetails
import errors.ApiErrorMapper
import errors.ErrorMessage
import network.ApiResponse2
import resources.ErrorStrings
import results.ApiResult.ApiResultFailure
import results.ApiResultCodeError
import results.ApiResultHttpError
import results.ApiResultMessage
import results.ApiResultNetworkError
import results.ApiResultNoConnection
import results.ApiResultOffline
import results.ApiResultRateLimited
import results.ApiResultTimeout

class DeleteGroupErrorHandler(private val viewModel: DeleteGroupViewModel) {

    internal suspend fun handleResponse(response: ApiResponse2.ApiResponseSuccess<Unit>) {
        val error = response.error()

        // The mapper is kept so the TruthErrors branch can reuse its ignore lists and message
        // conversion.
        val mapper = ApiErrorMapper(error)
        val infoBarManager = viewModel.infoBarManager()
        when (val apiResult = mapper.result()) {
            is ApiResultHttpError -> {
                infoBarManager.show(
                    ErrorMessage.Resource(
                        resId = ErrorStrings.httpError,
                        details = ErrorDetails.fromHttpError(error = apiResult),
                    ),
                )
            }

            is ApiResultCodeError -> {
                // The code becomes the details text, so code 500 appears as "500" with the
                // error-code string.
                infoBarManager.show(
                    ErrorMessage.Resource(
                        resId = ErrorStrings.errorCode,
                        details = apiResult.code().toString(),
                    ),
                )
            }

            is ApiResultNoConnection -> {
                infoBarManager.show(null)
            }
            is ApiResultNetworkError -> {
                infoBarManager.show(null)
            }
            is ApiResultTimeout -> {
                infoBarManager.show(null)
            }
            is ApiResultFailure -> {
                // A throwable without a message makes the ?. call yield null, so the info bar gets
                // null, as in the connectivity branches.
                infoBarManager.show(
                    apiResult.throwable().message?.let { ErrorMessage.Text(it) },
                )
            }

            is ApiResultMessage -> {
                infoBarManager.show(
                    ErrorMessage.Text(apiResult.message()),
                )
            }

            is ApiResultOffline -> {
                infoBarManager.show(null)
            }
            is ApiResultRateLimited -> {
                infoBarManager.show(null)
            }
            is ApiError.MFAChallengeError -> {
                infoBarManager.show(null)
            }
            is ApiError.NewDeviceDetectedError -> {
                infoBarManager.show(null)
            }
            is ApiError.TruthErrors -> {
                // An empty error list shows null and returns early.
                if (apiResult.errors.isEmpty()) {
                    infoBarManager.show(null)
                    return
                }

                // Show the first error that the mapper does not ignore.
                val error = apiResult.errors.firstOrNull { error ->
                    !mapper.ignoredCodes().contains(error.code) &&
                        !mapper.ignoredMessages().contains(error.message)
                }
                // When every error is ignored, nothing is shown: errors [ignored code, kept code]
                // shows the second error, while [ignored code] alone shows nothing.
                error?.let {
                    infoBarManager.show(mapper.toErrorMessage(it))
                }
            }
        }
    }
}

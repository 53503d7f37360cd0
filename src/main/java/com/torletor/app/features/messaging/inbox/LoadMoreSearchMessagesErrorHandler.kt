/*
 * Maps the error of a failed load of more search messages to at most one info-bar message. An
 * ApiErrorMapper wraps the response's error, and one when over its result chooses what to pass to
 * the view model's info-bar manager. The state is left unchanged.
 */
package com.torletor.app.features.messaging.inbox

import apiresponse.ApiResponse2
import apiresults.ApiResult
import apiresults.ApiResultCodeError
import apiresults.ApiResultHttpError
import apiresults.ApiResultMessage
import apiresults.ApiResultNetworkError
import apiresults.ApiResultNoConnection
import apiresults.ApiResultOffline
import apiresults.ApiResultRateLimited
import apiresults.ApiResultTimeout
import com.torletor.app.core.common.error.ApiError
import errorformat.ErrorDetails
import errormessages.ApiErrorMapper
import errormessages.ErrorMessage
import resources.ErrorStrings

class LoadMoreSearchMessagesErrorHandler(private val model: MessagesInboxViewModel) {
    suspend operator fun invoke(response: ApiResponse2.ApiResponseSuccess) {
        val error = response.error()
        val errorMapper = ApiErrorMapper(error)
        val manager = model.getInfoBarManager()
        // Every branch re-reads apiResult() and casts it to the matched type to reach that type's
        // fields.
        when (errorMapper.apiResult()) {
            is com.torletor.app.core.common.error.ApiError.TruthErrors -> {
                if ((errorMapper.apiResult() as com.torletor.app.core.common.error.ApiError.TruthErrors).errors()
                        .isEmpty()
                ) {
                    // With no errors in the list, show receives null instead of a message.
                    manager.show(null)
                } else {
                    (errorMapper.apiResult() as com.torletor.app.core.common.error.ApiError.TruthErrors).errors()
                        .find {
                            // The first error whose field and code are both outside the ignored
                            // sets wins. For [A with an ignored code, B with neither ignored], B
                            // is shown. When all are ignored, find returns null and show is
                            // skipped entirely.
                            !errorMapper.ignoredFields.contains(it.field) && !errorMapper.ignoredCodes.contains(
                                it.code
                            )
                        }?.let {
                            val errorMessage = errorMapper.toErrorMessage(it)
                            manager.show(errorMessage)
                        }
                }
            }
            is ApiResult.ApiResultFailure -> {
                val exception = (errorMapper.apiResult() as ApiResult.ApiResultFailure).exception
                // A null exception message becomes a null argument to show.
                manager.show(exception.message?.let { ErrorMessage.Text(it) })
            }
            is ApiResultMessage -> {
                val message = (errorMapper.apiResult() as ApiResultMessage).message
                val errorMessage = ErrorMessage.Text(message)
                manager.show(errorMessage)
            }
            is ApiResultHttpError -> {
                val apiError = errorMapper.apiResult() as ApiResultHttpError
                val errorDetails = ErrorDetails.fromHttpError(apiError)
                val errorMessage = ErrorMessage.Resource(
                    ErrorStrings.HTTP_ERROR,
                    errorDetails
                )
                manager.show(errorMessage)
            }
            is ApiResultCodeError -> {
                // The code passes through toString into the CODE_ERROR resource.
                val errorMessage = ErrorMessage.Resource(
                    ErrorStrings.CODE_ERROR,
                    (errorMapper.apiResult() as ApiResultCodeError).code.toString()
                )
                manager.show(errorMessage)
            }
            is ApiResultNoConnection,
            is ApiResultNetworkError,
            is ApiResultTimeout,
            is ApiResultOffline,
            is ApiResultRateLimited,
            is ApiError.MFAChallengeError,
            is ApiError.NewDeviceDetectedError,
            -> {
                // Connectivity, timeout, rate-limit, MFA-challenge and new-device results all pass
                // null to show.
                manager.show(null)
            }
        }
    }
}

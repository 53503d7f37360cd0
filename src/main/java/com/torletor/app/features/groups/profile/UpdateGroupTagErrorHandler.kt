/*
 * Turns the error carried by an update-tag response into an info bar error. ApiErrorMapper
 * converts the raw error into an ApiResult, and the kind of that result decides what reaches
 * infoBarManager.showError: nothing specific, a plain message, the first field error that is not
 * ignored, or a titled detail. The same mapper also supplies the ignore lists and the message text
 * for field errors.
 */
package com.torletor.app.features.groups.profile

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
import network.ApiResponse2
import com.torletor.app.core.common.error.ApiError
import com.torletor.core.data.models.groups.TruthGroupTag
import errormessage.ApiErrorMapper
import errormessage.ErrorMessage
import strings.ErrorStrings

class UpdateGroupTagErrorHandler(private val model: GroupProfileViewModel) {
    fun handleUpdateError(response: ApiResponse2.ApiResponseSuccess<TruthGroupTag>) {
        val apiError = ApiErrorMapper(response.error)
        when (val error = apiError.toApiResult()) {
            is ApiResult.ApiResultFailure -> {
                // When the exception has no message, null is passed as the error.
                model.infoBarManager.showError(error = error.exception.message
                    ?.let { msg -> ErrorMessage.Plain(msg) })
            }
            is ApiResultRateLimited, is ApiResultOffline, is ApiResultNetworkError,
            is ApiResultNoConnection, is ApiResultTimeout, is ApiError.MFAChallengeError,
            is ApiError.NewDeviceDetectedError -> {
                // These transient and device or auth kinds carry no text worth showing, so only
                // the call with no arguments is made.
                model.infoBarManager.showError()
            }
            is ApiResultMessage -> {
                model.infoBarManager.showError(ErrorMessage.Plain(error.message))
            }
            is ApiError.TruthErrors -> {
                val errors = error.errors
                if (errors.isEmpty()) {
                    // An empty error list still shows an error, so the failure is not silent.
                    model.infoBarManager.showError()
                } else {
                    // Skips errors whose field or code the mapper lists as ignored; with [error on
                    // an ignored field, error with a valid field and code], the second one is
                    // shown.
                    val firstError = errors.firstOrNull { err ->
                        val field = err.field
                        val code = err.code
                        !(apiError.ignoredFields().contains(field) || apiError.ignoredCodes()
                            .contains(code))
                    }

                    // If every error is ignored, no error is shown at all.
                    if (firstError != null) {
                        val errorMessage = apiError.toErrorMessage(firstError)
                        model.infoBarManager.showError(errorMessage)
                    }
                }
            }
            is ApiResultHttpError -> {
                // HTTP errors get details built from the whole error, under a fixed title.
                val errorDetails = ErrorDetails.fromHttpError(error)
                model.infoBarManager
                    .showError(
                        ErrorMessage.Detailed(
                            ErrorStrings.HTTP_ERROR_TITLE,
                            errorDetails
                        )
                    )
            }
            is ApiResultCodeError -> {
                // Code errors show only the numeric code as text under their own title.
                model.infoBarManager
                    .showError(
                        ErrorMessage.Detailed(
                            ErrorStrings.CODE_ERROR_TITLE,
                            error.code.toString()
                        )
                    )
            }
        }
    }
}

/*
 * Handles a failed search response by first marking the inbox state as failed and then choosing at
 * most one message for the view model's info bar. ApiErrorMapper sorts the error into a kind, and
 * the when picks the message text for that kind.
 */
package com.torletor.app.features.messaging.inbox

import apiresults.ApiResult
import apiresults.ApiResultCodeError
import apiresults.ApiResultHttpError
import apiresults.ApiResultMessage
import apiresults.ApiResultNetworkError
import apiresults.ApiResultNoConnection
import apiresults.ApiResultOffline
import apiresults.ApiResultRateLimited
import apiresults.ApiResultTimeout
import errordetails.displayDetails
import apiresponses.ApiResponse2
import kotlinx.coroutines.flow.update
import com.torletor.app.common.components.component.basic.UiLoadingState
import com.torletor.app.core.common.error.ApiError
import errormapping.ApiErrorMapper
import errormapping.ErrorMessage
import strings.ErrorStrings

class ExecuteSearchFailureHandler(private val model: MessagesInboxViewModel) {

    suspend operator fun invoke(searchResult: ApiResponse2.Failure) {
        val error = searchResult.error
        // The state becomes FAILED before any message is chosen, so it changes even when no text
        // reaches the info bar.
        model.state.update {
            it.copy(
                uiLoadingState = UiLoadingState.FAILED,
            )
        }
        val errorMapper = ApiErrorMapper(error)
        when (val result = errorMapper.result) {
            is ApiError.TruthErrors -> {
                // An empty error list still calls show, with null.
                if (result.errors.isEmpty()) {
                    model.getInfoBarManager.show(null)
                } else {
                    // Only the first error whose code and field are both outside the mapper's
                    // ignored sets is shown. For errors [A with an ignored code, B], B is shown.
                    // If every error is ignored, show is never called.
                    result.errors.filter {
                        it.code !in errorMapper.ignoredCodes && it.field !in errorMapper.ignoredFields
                    }
                        .firstOrNull()?.let { error ->
                            model.getInfoBarManager.show(errorMapper.toMessage(error))
                        }
                }
            }
            is ApiResult.Failure -> {
                // If the exception carries no message, show receives null.
                model.getInfoBarManager.show(result.exception.message?.let { ErrorMessage.Text(it) })
            }
            is ApiResultMessage -> {
                model.getInfoBarManager.show(ErrorMessage.Text(result.message))
            }
            is ApiResultHttpError -> {
                model.getInfoBarManager.show(ErrorMessage.Resource(ErrorStrings.httpError, result.displayDetails()))
            }
            is ApiResultCodeError -> {
                // The numeric code is turned into a string and passed as the resource's argument.
                model.getInfoBarManager.show(ErrorMessage.Resource(ErrorStrings.errorCode, "${result.code}"))
            }
            is ApiResultNoConnection,
            is ApiResultNetworkError,
            is ApiResultTimeout,
            is ApiResultOffline,
            is ApiResultRateLimited,
            is ApiError.MFAChallengeError,
            is ApiError.NewDeviceDetectedError,
            -> {
                // Connectivity, timeout, rate-limit, MFA and new-device results all pass null, so
                // this handler gives no text for them.
                model.getInfoBarManager.show(null)
            }
        }
    }
}

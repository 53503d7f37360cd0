/*
 * Handles a failed suggested-groups request. It ends loading, maps the API error with
 * ApiErrorMapper and shows one message, or null, on the view model's info bar. For TruthErrors,
 * the message is the first error that is not ignored. Other results can give an exception message,
 * plain text, or a string resource for HTTP and code errors. Connectivity, timeout, rate-limit,
 * MFA and new-device results show null.
 */
package com.torletor.app.features.groups.main

import apiresponse.RequestResult
import apiresult.ApiResult
import apiresult.ApiResultCodeError
import apiresult.ApiResultHttpError
import apiresult.ApiResultMessage
import apiresult.ApiResultNetworkError
import apiresult.ApiResultNoConnection
import apiresult.ApiResultOffline
import apiresult.ApiResultRateLimited
import apiresult.ApiResultTimeout
import com.torletor.app.core.common.error.ApiError
import errordetails.ErrorDetails
import errormessages.ApiErrorMapper
import errormessages.ErrorMessage.Resource
import errormessages.ErrorMessage.Text
import strings.ErrorStrings

class SuggestedGroupsErrorHandler(private val model: GroupsViewModel) {

    operator fun invoke(result: RequestResult.Failure) {
        val error = result.apiError

        // This is set before the branch runs, so loading ends whichever case below applies.
        model.suggestedGroupsLoading.value = false

        val mapper = ApiErrorMapper(error)

        val infoBarManager = model.infoBarManager

        when (val result = mapper.result) {

            is ApiError.TruthErrors -> {
                if (result.errors.isEmpty()) {
                    infoBarManager.show(null)
                } else {
                    // Errors whose code or detail the mapper ignores are skipped. If all of them
                    // are ignored, nothing is shown at all, while an empty list shows null.
                    result.errors.firstOrNull { !mapper.ignoredCodes.contains(it.code) && !mapper.ignoredMessages.contains(it.detail) }
                        ?.let { error ->
                            infoBarManager.show(mapper.toMessage(error))
                        }
                }
            }

            is ApiResult.ApiResultFailure -> {
                val message = result.exception.message
                // An exception without a message shows null.
                infoBarManager.show(message?.let { msg -> Text(msg) })
            }

            is ApiResultMessage -> {
                infoBarManager.show(Text(result.message))
            }

            is ApiResultHttpError -> {
                infoBarManager.show(
                    Resource(
                        res = ErrorStrings.HTTP_ERROR,
                        details = ErrorDetails.fromHttpError(result)
                    )
                )
            }

            is ApiResultCodeError -> {
                // The numeric code is passed as text, so code 404 becomes "404".
                infoBarManager.show(
                    Resource(
                        ErrorStrings.CODE_ERROR,
                        result.code.toString()
                    )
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
}

/*
 * Reports a failed load-more request on the info bar. It maps the error through ApiErrorMapper and
 * picks at most one message. Its branches match BrivoBexErrorHandler, so a change to one usually
 * needs the same change in the other.
 */
package com.torletor.app.features.groups.main

import apiresponse.ApiResponse2
import apiresult.ApiResult.ApiResultFailure
import apiresult.ApiResultCodeError
import apiresult.ApiResultHttpError
import apiresult.ApiResultMessage
import apiresult.ApiResultNetworkError
import apiresult.ApiResultNoConnection
import apiresult.ApiResultOffline
import apiresult.ApiResultRateLimited
import apiresult.ApiResultTimeout
import com.torletor.app.core.common.error.ApiError
import common.ApiErrorMapper
import common.ErrorMessage
import errorformat.toErrorDetails
import resources.ErrorStrings

/**
 * Reports the error only. Loading state and the requested flag are left untouched, unlike
 * BrivoBexErrorHandler.
 */
internal class LoadMoreErrorHandler(
    private val model: GroupsViewModel
) {
    /**
     * Only response.error is read from the response.
     */
    suspend fun handleResult(response: ApiResponse2.ApiResponseSuccess) {
        val error = response.error
        val errorMapper = ApiErrorMapper(error)
        with(model.infoBarManager) {
            when (val apiError = errorMapper.result) {
                is ApiError.TruthErrors -> {
                    val errors = apiError.errors
                    // An empty list calls show(null). If the list is non-empty but every entry is
                    // ignored, nothing is shown at all.
                    if (errors.isEmpty()) {
                        show(null)
                    } else {
                        // Show the first error whose code and type are not ignored
                        errors.firstOrNull {
                            // An error is skipped when either its code or its type is ignored. For
                            // example, a list with one ignored type followed by a plain error
                            // shows the second error.
                            !errorMapper.ignoredCodes.contains(it.code) &&
                                    !errorMapper.ignoredTypes.contains(it.type)
                        }?.let { show(errorMapper.toErrorMessage(it)) }
                    }
                }
                is ApiResultFailure -> {
                    // If the exception message is null, show receives null.
                    show(apiError.exception.message?.let { ErrorMessage.Text(it) })
                }
                is ApiResultMessage -> {
                    show(ErrorMessage.Text(apiError.message))
                }
                is ApiResultHttpError -> {
                    show(
                        ErrorMessage.Resource(
                            ErrorStrings.httpError,
                            apiError.toErrorDetails()
                        )
                    )
                }
                is ApiResultCodeError -> {
                    // The numeric code is passed to codeError as a string.
                    show(ErrorMessage.Resource(ErrorStrings.codeError, apiError.code.toString()))
                }
                is ApiResultNoConnection,
                is ApiResultNetworkError,
                is ApiResultTimeout,
                is ApiResultOffline,
                is ApiResultRateLimited,
                is ApiError.MFAChallengeError,
                is ApiError.NewDeviceDetectedError -> {
                    // These error types clear or blank the info bar through show(null) rather than
                    // showing text.
                    show(null)
                }
            }
        }
    }
}

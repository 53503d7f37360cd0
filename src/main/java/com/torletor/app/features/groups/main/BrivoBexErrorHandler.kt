/*
 * Handles a failed trending (BrivoBex) request. It first clears the requested flag and sets the
 * loading state to FAILED. It then maps the error through ApiErrorMapper and passes at most one
 * message to the info bar. Each branch of the when decides what show receives, and several
 * branches pass null.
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
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.core.common.error.ApiError
import common.ApiErrorMapper
import common.ErrorMessage
import errorformat.toErrorDetails
import kotlinx.coroutines.flow.update
import resources.ErrorStrings

internal class BrivoBexErrorHandler(
    private val model: GroupsViewModel
) {
    /**
     * Only response.error is read from the response. The state changes run before the error is
     * classified, so they happen for every error type.
     */
    suspend fun handleResult(response: ApiResponse2.ApiResponseSuccess) {
        val error = response.error
        // Cleared here as in BrivoBexSaver, so the flag is reset after either outcome.
        model.setTrendingRequested(false)
        model.state.update {
            it.copy(loadingState = LoadingState.FAILED)
        }
        val errorMapper = ApiErrorMapper(error)
        with(model.infoBarManager) {
            when (val apiError = errorMapper.result) {
                is ApiError.TruthErrors -> {
                    val errors = apiError.errors
                    // An empty error list still calls show(null). This differs from the case where
                    // every error is ignored.
                    if (errors.isEmpty()) {
                        show(null)
                    } else {
                        // Show the first error whose code and type are not ignored
                        errors.firstOrNull {
                            !errorMapper.ignoredCodes.contains(it.code) &&
                                    !errorMapper.ignoredTypes.contains(it.type)
                        }?.let { show(errorMapper.toErrorMessage(it)) }
                    }
                }
                is ApiResultFailure -> {
                    // If the exception has no message, show receives null.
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
                    // The numeric code becomes the string argument of the codeError resource.
                    show(ErrorMessage.Resource(ErrorStrings.codeError, apiError.code.toString()))
                }
                is ApiResultNoConnection,
                is ApiResultNetworkError,
                is ApiResultTimeout,
                is ApiResultOffline,
                is ApiResultRateLimited,
                is ApiError.MFAChallengeError,
                is ApiError.NewDeviceDetectedError -> {
                    // Connection, timeout, offline and rate-limit failures, and the MFA and
                    // new-device errors, all pass null to show.
                    show(null)
                }
            }
        }
    }
}

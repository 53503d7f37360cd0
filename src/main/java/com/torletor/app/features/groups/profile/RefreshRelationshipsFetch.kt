/*
 * Fetches relationships for one group and, if the call fails, turns the failure into at most one
 * info bar message. The exception is wrapped in an ApiErrorMapper, and the kind that result()
 * returns chooses the message. Truth errors show their first non-ignored entry. HTTP and code
 * errors show localized strings. Bare failures show the throwable's message. Connectivity,
 * rate-limit, MFA-challenge and new-device errors pass null to show().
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
import com.torletor.app.core.common.error.ApiError
import errorformat.ErrorDetails
import errormapping.ApiErrorMapper
import errormapping.ErrorMessage
import strings.ErrorStrings

/** Fetches relationships for the given group; shows an error if the fetch failed. */
private suspend fun refreshRelationshipsFetch(viewModel: GroupProfileViewModel, group: String) {
    // The group goes in as a one-element list, and a successful result is not read.
    val result = viewModel.getGroupProfileInteractors().relationships().invoke(listOf(group))
    result.exceptionOrNull()?.let { error ->
        val apiErrorMapper = ApiErrorMapper(error)
        val infoBarManager = viewModel.infoBarManager()
        val apiError = apiErrorMapper.result()
        // Error kinds not listed here reach else and show nothing.
        when (apiError) {
            is ApiError.TruthErrors -> {
                if (apiError.errors().isEmpty()) {
                    infoBarManager.show(null)
                } else {
                    // For errors [X with an ignored code, Y], only Y is shown; if every entry is
                    // ignored, show() is never called.
                    apiError.errors().firstOrNull {
                        !apiErrorMapper.ignoredCodes().contains(it.code()) && !apiErrorMapper.ignoredMessages().contains(it.message())
                    }?.let { error ->
                        infoBarManager.show(apiErrorMapper.toErrorMessage(error))
                    }
                }
            }

            is ApiResult.ApiResultFailure -> infoBarManager.show(apiError.throwable().message?.let { ErrorMessage.Text(it) })

            is ApiResultMessage -> infoBarManager.show(ErrorMessage.Text(apiError.message()))

            is ApiResultHttpError -> infoBarManager.show(ErrorMessage.Localized(ErrorStrings.httpError, ErrorDetails.of(apiError)))

            is ApiResultCodeError -> infoBarManager.show(ErrorMessage.Localized(ErrorStrings.errorCode, apiError.code().toString()))

            is ApiResultNetworkError,
            is ApiResultTimeout,
            is ApiResultOffline,
            is ApiResultRateLimited,
            is ApiResultNoConnection,
            is ApiError.MFAChallengeError,
            is ApiError.NewDeviceDetectedError,
            -> infoBarManager.show(null)

            else -> {}
        }
    }
}

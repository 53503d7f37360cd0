/*
 * Handles a failed truth search by marking search loading as failed in the view model's shared
 * state, then showing at most one info-bar message. ApiErrorMapper classifies the error. Truth
 * errors are filtered against its ignored codes and messages. HTTP and code errors become
 * localized strings, and plain failures and messages become text. Connectivity, rate-limit,
 * MFA-challenge and new-device cases pass null to the info bar.
 */
package com.torletor.app.features.discover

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
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.core.common.error.ApiError
import errormapping.ApiErrorMapper
import errormapping.ErrorMessage
import kotlinx.coroutines.flow.update
import resources.ErrorStrings

class SearchTruthsErrorHandler(private val viewModel: DiscoverViewModel) {

    suspend fun invokeWithResult(result: ApiResponse2.Failure) {
        val error = result.error()
        // This is set before mapping, so the failed state holds even when an early return below
        // skips the info bar.
        viewModel.searchState.update {
            it.copy(
                searchLoadingState = LoadingState.FAILED
            )
        }
        val mapper = ApiErrorMapper(error)
        // A return inside this when, from the all-ignored or else branch, exits before show runs,
        // so nothing reaches the info bar.
        viewModel.infoBarManager().show(
            when (val result = mapper.apiResult()) {
                is ApiError.TruthErrors -> {
                    // An empty list passes null to show instead of returning.
                    if (result.errors().isEmpty()) {
                        null
                    } else {
                        // When every error is ignored, nothing is shown
                        val shownError = result.errors()
                            .firstOrNull { it.code() !in mapper.ignoredCodes && it.message() !in mapper.ignoredMessages }
                            ?: return
                        // Only the first error that passes both filters is mapped; later ones are
                        // dropped.
                        mapper.toErrorMessage(shownError)
                    }
                }

                is ApiResult.ApiResultFailure -> result.exception().message?.let(ErrorMessage::Text)
                is ApiResultMessage -> ErrorMessage.Text(result.message())
                is ApiResultHttpError -> ErrorMessage.Localized(
                    ErrorStrings.httpError,
                    ErrorDetails.fromHttpError(result)
                )

                is ApiResultCodeError -> ErrorMessage.Localized(
                    ErrorStrings.codeError,
                    result.code().toString()
                )

                is ApiResultNoConnection,
                is ApiResultNetworkError,
                is ApiResultTimeout,
                is ApiResultOffline,
                is ApiResultRateLimited,
                is ApiError.MFAChallengeError,
                is ApiError.NewDeviceDetectedError -> null

                else -> return
            }
        )
    }
}

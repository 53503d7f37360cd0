/*
 * Handles a failed trending-profiles request in the same steps as the BrivoBex handler. It sets
 * the trending loading state to FAILED and clears the trending requested flag. It then maps the
 * apiError and shows at most one message, chosen by the first result type that matches in the
 * when.
 */
package com.torletor.app.features.discover

import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.core.common.error.ApiError
import details.ErrorDetails
import failures.ApiResult
import failures.ApiResultCodeError
import failures.ApiResultHttpError
import failures.ApiResultMessage
import failures.ApiResultNetworkError
import failures.ApiResultNoConnection
import failures.ApiResultOffline
import failures.ApiResultRateLimited
import failures.ApiResultTimeout
import kotlinx.coroutines.flow.update
import network.ApiResponse2
import presentation.ApiErrorMapper
import presentation.ErrorMessage
import resources.ErrorStrings

public suspend fun DiscoverViewModel.invokeTrendingProfilesError(error: ApiResponse2.Failure) {
    val apiError = error.apiError
    // The failure state is written first, whatever message follows.
    getSearchState().update {
        it.copy(trendingProfilesLoadingState = LoadingState.FAILED)
    }
    setTrendingProfilesRequested(false)

    val mappedError = ApiErrorMapper(apiError)

    when (val result = mappedError.toResult()) {
        is ApiError.TruthErrors -> {
            // With no errors, null is passed to infoBar.show.
            if (result.errors.isEmpty()) {
                infoBar.show(null)
            } else {
                // Ignored codes and ignored messages both exclude an error; the first remaining
                // one is shown. If none remain, show is never called.
                val firstError = result.errors.firstOrNull { error ->
                    error.code !in mappedError.ignoredCodes() &&
                            error.message !in mappedError.ignoredMessages()
                }
                if (firstError != null) {
                    infoBar.show(mappedError.toMessage(firstError))
                }
            }
        }

        is ApiResultMessage -> {
            infoBar.show(ErrorMessage.Text(result.message))
        }

        is ApiResult.Failure -> {
            val message = result.throwable.message
            // The throwable's message may be null, and then show receives null.
            infoBar.show(message?.let { ErrorMessage.Text(it) })
        }

        is ApiResultHttpError -> {
            // HTTP errors use the errorWithDetails resource with details built from the result.
            infoBar.show(
                ErrorMessage.Resource(ErrorStrings.errorWithDetails, ErrorDetails.of(result)),
            )
        }

        is ApiResultCodeError -> {
            infoBar.show(
                ErrorMessage.Resource(
                    ErrorStrings.errorWithCode,
                    result.code.toString(),
                ),
            )
        }

        is ApiResultNoConnection,
        is ApiResultNetworkError,
        is ApiResultTimeout,
        is ApiResultOffline,
        is ApiResultRateLimited,
        is ApiError.MFAChallengeError,
        -> infoBar.show(null)

        // New-device errors and any other result show nothing.
        else -> { }
    }
}

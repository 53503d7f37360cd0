/*
 * Handles a failed BrivoBex request on the DiscoverViewModel. It marks the BrivoBex loading state
 * FAILED and clears the requested flag. It then maps the response's apiError through
 * ApiErrorMapper and decides what, if anything, to pass to infoBar.show. The when tests result
 * types in order, so the first branch that matches picks the message.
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

public suspend fun DiscoverViewModel.invokeBrivoBexError(error: ApiResponse2.ApiResponseSuccess) {
    val apiError = error.apiError
    // The state is updated before any message is chosen, so FAILED is set even when no branch
    // shows anything.
    getSearchState().update {
        it.copy(brivoBexLoadingState = LoadingState.FAILED)
    }
    setBrivoBexRequested(false)

    val mappedError = ApiErrorMapper(apiError)

    when (val result = mappedError.toResult()) {
        is ApiError.TruthErrors -> {
            // An empty error list still calls infoBar.show, passing null.
            if (result.errors.isEmpty()) {
                infoBar.show(null)
            } else {
                // Takes the first error whose code and message are both outside the mapper's
                // ignored sets; for errors [ignoredCode, ok1, ok2] only ok1 is shown.
                val firstError = result.errors.firstOrNull { error ->
                    error.code !in mappedError.ignoredCodes() &&
                            error.message !in mappedError.ignoredMessages()
                }
                // If every error is ignored, infoBar.show is not called at all.
                if (firstError != null) {
                    infoBar.show(mappedError.toMessage(firstError))
                }
            }
        }

        is ApiResultMessage -> {
            infoBar.show(ErrorMessage.Text(result.message))
        }

        is ApiResult.Failure -> {
            // A throwable without a message yields null, which is passed to show unchanged.
            val message = result.throwable.message
            infoBar.show(message?.let { ErrorMessage.Text(it) })
        }

        is ApiResultHttpError -> {
            infoBar.show(
                ErrorMessage.Resource(ErrorStrings.errorWithDetails, ErrorDetails.of(result)),
            )
        }

        is ApiResultCodeError -> {
            // The numeric code is converted to text for the errorWithCode resource.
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

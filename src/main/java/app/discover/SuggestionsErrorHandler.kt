/*
 * Turns a failed suggestions load into UI feedback, using the same rules as the search error path.
 * It sets searchLoadingState, the field the search handlers also use, to FAILED, then chooses an
 * info-bar message from the ApiError subtype. A branch may pass a mapped field error, the
 * exception or failure text, a resource message with one argument, or null.
 */
package app.discover

import app.errors.ErrorMessage
import com.torletor.core.common.error.ApiError
import com.torletor.core.common.ui.loadingstate.LoadingState
import kotlinx.coroutines.flow.update

internal suspend fun DiscoverViewModel.suggestionsErrorHandler(error: ApiError) {
    uiState.update {
        it.copy(searchLoadingState = LoadingState.FAILED)
    }

    // Error fields too generic to show to the user
    val genericErrors = setOf("baseError")
    // An empty set, so the errorCode test passes every error and only "baseError" fields are
    // skipped.
    val errorCodesToIgnore = setOf<String>()

    when (error) {
        is ApiError.TruthErrors -> {
            if (error.errors.isNotEmpty()) {
                // Only the first error whose field is not generic is shown. If all of them are
                // generic, relatedError is null and showMessage is not called.
                val relatedError = error.errors.firstOrNull { err ->
                    err.errorField !in genericErrors && err.errorCode !in errorCodesToIgnore
                }
                // pick the first error we want to show to user and use it
                relatedError?.let { errorToShowToUser ->
                    infoBarManager.showMessage(infoBarMessage = ErrorMapper.map(errorToShowToUser))
                }
            } else {
                infoBarManager.showMessage(null)
            }
        }

        is ApiError.ExceptionError -> {
            // A null exception message falls through to showMessage(null).
            error.exception.message?.let {
                infoBarManager.showMessage(ErrorMessage.Str(it))
            } ?: infoBarManager.showMessage(null)
        }

        is ApiError.ApiFailure -> {
            infoBarManager.showMessage(ErrorMessage.Str(error.message))
        }

        is ApiError.FileTooLargeError -> {
            // Byte-style arithmetic: 10485760 / 1024 / 1024 gives 10 as the argument.
            infoBarManager.showMessage(
                infoBarMessage = ErrorMessage.ResId(
                    errorType = ErrorKind.NetworkError,
                    ((error.size / 1024) / 1024).toString()
                )
            )
        }

        is ApiError.RateLimitError -> {
            // retryAfter is passed as text for the rate-limit message.
            infoBarManager.showMessage(
                ErrorMessage.ResId(
                    errorType = ErrorKind.RateLimit,
                    error.retryAfter.toString()
                )
            )
        }

        is ApiError.ApiErrorAuth,
        is ApiError.ApiErrorOther,
        is ApiError.ApiErrorRetry,
        is ApiError.MFAChallengeError,
        is ApiError.NewDeviceDetectedError -> {
            infoBarManager.showMessage(null)
        }
    }
}

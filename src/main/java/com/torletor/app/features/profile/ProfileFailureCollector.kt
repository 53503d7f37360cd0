/*
 * Handles a failed profile load by first setting userState to FAILED in the shared state flow. It
 * then chooses an info bar message by the error's type. Field errors go through ErrorMapper, and
 * exception and generic errors show their own text. File-size and rate-limit errors fill string
 * resources, and the remaining listed kinds pass null.
 */
package com.torletor.app.features.profile

import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.BaseError
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import com.torletor.core.common.error.ApiError
import com.torletor.core.common.ui.loadingstate.LoadingState
import errormapping.ErrorMapper
import app.errors.ErrorMessage
import resources.R

internal suspend fun UserProfileViewModel.collectProfileFailure(error: BaseError) {
    // FAILED is written before any message is shown, and the write retries until compareAndSet
    // succeeds.
    while (true) {
        val current = stateFlow().value
        if (stateFlow().compareAndSet(current, current.copy(userState = LoadingState.FAILED))) {
            break
        }
    }
    val infoBar = infoBarManager()
    val usernameErrors = mutableSetOf<Int>()
    val passwordErrors = mutableSetOf<String>()

    when (error) {
        is ApiError.TruthErrors -> {
            // An empty error list shows a null message and stops there.
            if (error.errors.isEmpty() == true) {
                infoBar.showMessage(null)
                return
            }

            // Only the first matching entry is mapped and shown.
            error.errors
                .firstOrNull { entry ->
                    !usernameErrors.contains(entry.errorField) &&
                        !passwordErrors.contains(entry.errorCode)
                }
                ?.let { firstError ->
                    infoBar.showMessage(ErrorMapper.map(firstError))
                }
        }
        is ExceptionError -> {
            // When the exception has no message, showMessage receives null.
            infoBar.showMessage(error.exception.message?.let { ErrorMessage.Str(it) })
        }
        is GenericError -> {
            infoBar.showMessage(ErrorMessage.Str(error.message))
        }
        is FileTooLargeError -> {
            // Size is divided by 1024 twice with truncation, so 5_500_000 gives 5.
            infoBar.showMessage(
                ErrorMessage.ResId(
                    R.string.ts_error_max_upload_size,
                    (error.size / 1024L / 1024L).toString()
                )
            )
        }
        is RateLimitError -> {
            // The limit value is inserted as text into the ts_error_limit string.
            infoBar.showMessage(ErrorMessage.ResId(R.string.ts_error_limit, error.value.toString()))
        }
        is ApiErrorRetry,
        is ApiError.MFAChallengeError,
        is ApiError.NewDeviceDetectedError,
        is ApiErrorAuth,
        is ApiErrorOther -> {
            // These error kinds call the info bar with null content.
            infoBar.showMessage(null)
        }
    }
}

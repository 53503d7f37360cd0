/*
 * Handles a failed replies request by first marking the replies tab as failed, then choosing one
 * info-bar message by error type. Server field errors show the first error not filtered out, and
 * exceptions and generic errors show their own text. Size and rate-limit errors show a resource
 * message with a number. Auth, retry, MFA, new-device and other API errors pass null to
 * showMessageDefault.
 */
package com.torletor.app.features.profile

import app.paging2.ApiResponse
import com.google.android.gms.internal.measurement.a_2
import com.torletor.core.common.error.ApiError
import com.torletor.core.common.ui.loadingstate.LoadingState
import app.errors.ResId
import app.errors.Str
import infobar.InfoBarController
import kotlinx.coroutines.flow.update
import mapping.toErrorMessage
import res.ErrorKind
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError

class ReplyErrorHandler(
    private val model: UserProfileViewModel,
) {
    suspend operator fun invoke(response: ApiResponse.Error) {
        val error = response.error
        // The state becomes FAILED before any message is shown, whatever the error type.
        model._state.update {
            it.copy(
                repliesTabLoadingState = LoadingState.FAILED,
            )
        }

        // Errors whose errorField is in the collection returned by a_2.u for this error and
        // "baseError" are skipped below.
        val alreadyTakenFields = a_2.u(error, "baseError")

        val alreadyCheckedErrors = mutableSetOf<String>()
        when (error) {
            is ApiError.TruthErrors -> {
                // If every error is skipped, firstOrNull finds nothing and no message is shown,
                // while an empty list shows the null-message default instead.
                if (error.errors.isNotEmpty()) {
                    // Only the first error that is not skipped is shown
                    error.errors.firstOrNull { error ->
                        if (alreadyTakenFields.contains(error.errorField) || alreadyCheckedErrors.contains(error.errorCode)) {
                            false
                        } else {
                            error.let {
                                InfoBarController.showMessageDefault(model.infoBarManager, it.toErrorMessage())
                            }
                            true
                        }
                    }
                } else {
                    InfoBarController.showMessageDefault(model.infoBarManager, null)
                }
            }

            is ExceptionError -> {
                // An exception without a message passes null, as the last branch does.
                InfoBarController.showMessageDefault(
                    model.infoBarManager,
                    error.exception.message?.let { Str(it) }
                )
            }

            is GenericError -> {
                InfoBarController.showMessageDefault(model.infoBarManager, Str(error.message))
            }

            is FileTooLargeError -> {
                // Bytes become megabytes by dividing by 1024 twice, so 3,145,728 bytes gives 3.
                InfoBarController.showMessageDefault(
                    model.infoBarManager,
                    ResId(ErrorKind.ErrorTypeNetwork, (error.sizeBytes / 1024 / 1024).toString())
                )
            }

            is RateLimitError -> InfoBarController.showMessageDefault(
                model.infoBarManager,
                ResId(ErrorKind.ErrorTypeRateLimit, error.retryAfter.toString())
            )

            is ApiError.MFAChallengeError,
            is ApiError.NewDeviceDetectedError,
            is ApiErrorRetry,
            is ApiErrorAuth,
            is ApiErrorOther -> {
                InfoBarController.showMessageDefault(
                    model.infoBarManager,
                    null,
                )
            }
        }
    }
}

/*
 * Shows one info bar message on the profile view model's info bar controller for a failed
 * ApiResponse, choosing the text by the error's type. Truth errors show their first entry that
 * passes the ignore sets, mapped through ErrorMapper. Exception and generic errors show their raw
 * message. File-size and rate-limit errors fill a string resource with a number. The retry, auth,
 * other, MFA and new-device errors pass null tags.
 */
package com.torletor.app.features.profile

import com.torletor.core.common.error.ApiError
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import infobar.InfoBarController
import mapping.ErrorMapper
import app.errors.ResId
import app.errors.Str
import app.paging2.ApiResponse
import strings.ErrorStrings

class ActionErrorHandler(private val model: UserProfileViewModel) {
    suspend operator fun invoke(response: ApiResponse.Error) {
        val baseError = response.error
        // Holds the error fields that are never shown; it is matched against each error's
        // errorField below.
        val truthErrorsToIgnore = com.google.android.gms.internal.measurement.a_2.u(baseError, "baseError")
        val customErrorsToIgnore = mutableSetOf<String>()
        when (baseError) {
            is ApiError.TruthErrors -> {
                if (baseError.errors.isNotEmpty()) {
                    // Only the first error passing both checks is shown. If every entry is
                    // filtered out, error is null and no info bar appears at all, unlike the
                    // empty-list branch.
                    val error = baseError.errors.firstOrNull { it.errorField !in truthErrorsToIgnore && it.errorCode !in customErrorsToIgnore }
                    error?.let {
                        InfoBarController.showMessageDefault(
                            infoBarManager = UserProfileViewModel.infoBarController(model),
                            msgTags = ErrorMapper.toErrorMessage(it),
                        )
                    }
                } else {
                    // An empty error list falls back to the default message
                    InfoBarController.showMessageDefault(
                        infoBarManager = UserProfileViewModel.infoBarController(model),
                        msgTags = null,
                    )
                }
            }

            is ExceptionError -> {
                // A null exception message gives null tags, the same path the empty error list
                // takes.
                InfoBarController.showMessageDefault(
                    infoBarManager = UserProfileViewModel.infoBarController(model),
                    msgTags = baseError.exception.message?.let(::Str),
                )
            }

            is GenericError -> {
                InfoBarController.showMessageDefault(
                    infoBarManager = UserProfileViewModel.infoBarController(model),
                    msgTags = Str(baseError.message),
                )
            }

            is FileTooLargeError -> {
                // Divides size by 1024 twice before formatting, so 3145728 becomes "3".
                InfoBarController.showMessageDefault(
                    infoBarManager = UserProfileViewModel.infoBarController(model),
                    msgTags = ResId(ErrorStrings.fileTooLargeError, (baseError.size / 1024 / 1024).toString()),
                )
            }

            is RateLimitError -> {
                // Unlike the file-size case, size is passed to the resource as is, without
                // scaling.
                InfoBarController.showMessageDefault(
                    infoBarManager = UserProfileViewModel.infoBarController(model),
                    msgTags = ResId(ErrorStrings.rateLimitError, baseError.size.toString()),
                )
            }

            is ApiErrorRetry,
            is ApiErrorAuth,
            is ApiErrorOther,
            is ApiError.MFAChallengeError,
            is ApiError.NewDeviceDetectedError,
            -> {
                InfoBarController.showMessageDefault(
                    infoBarManager = UserProfileViewModel.infoBarController(model),
                    msgTags = null,
                )
            }
        }
    }
}

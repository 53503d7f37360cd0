/*
 * Turns a failed likes request into at most one info-bar message, shown through the view model's
 * info bar manager. The when chooses the message by the error's type. Challenge, device, auth,
 * retry and other API errors pass null to showMessageDefault. TruthErrors use the first usable
 * entry, mapped by ErrorMapper. Size, rate-limit, exception and generic errors build the message
 * from their own fields.
 */
package com.torletor.app.features.profile

import app.errors.ResId
import app.errors.Str
import app.paging2.ApiResponse
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import com.google.android.gms.internal.measurement.a_2
import com.torletor.core.common.error.ApiError
import infobar.InfoBarController
import errorkind.ErrorKind
import errormapper.ErrorMapper

suspend fun handleLikesError(model: UserProfileViewModel, response: ApiResponse.Error) {
    val baseError = response.error
    // Any TruthErrors entry whose errorField is contained in errorFields, or whose errorCode is in
    // errorCodeBlackList, is passed over when choosing the message.
    val errorFields = a_2.u(baseError, "baseError")
    val errorCodeBlackList = LinkedHashSet<String>()
    val im = model.infoBarManager()

    // An error of a type not listed here takes no branch, so nothing is shown. File sizes are
    // truncated by integer division: 5,500,000 bytes becomes 5,371, then 5, and anything under
    // 1,048,576 bytes shows 0. An exception with a null message passes null.
    when (val error = baseError) {
        is ApiError.MFAChallengeError,
        is ApiError.NewDeviceDetectedError,
        is ApiErrorOther,
        is ApiErrorRetry,
        is ApiErrorAuth,
            -> {
            InfoBarController.showMessageDefault(im, null)
        }

        is ApiError.TruthErrors -> when {
            error.errors.isNotEmpty() -> {
                val validError = error.errors.firstOrNull { err ->
                    !errorFields.contains(err.errorField) && !errorCodeBlackList.contains(err.errorCode)
                }

                // If every entry is filtered out, nothing is shown at all. An empty error list
                // instead passes null.
                if (validError != null) {
                    InfoBarController.showMessageDefault(im, ErrorMapper.toErrorMessage(validError))
                }
            }

            else -> InfoBarController.showMessageDefault(im, null)
        }

        is FileTooLargeError -> {
            // size is reported in bytes, shown in megabytes
            InfoBarController.showMessageDefault(
                im,
                ResId(ErrorKind.FILE_TOO_LARGE, (error.sizeBytes / 1024 / 1024).toString())
            )
        }

        is RateLimitError -> {
            // The limit is shown as its plain toString value, with no unit conversion.
            InfoBarController.showMessageDefault(
                im,
                ResId(ErrorKind.RATE_LIMITED, error.limit.toString())
            )
        }

        is ExceptionError -> InfoBarController.showMessageDefault(
            im,
            error.exception.message?.let { Str(it) }
        )

        is GenericError -> InfoBarController.showMessageDefault(
            im,
            Str(error.message)
        )
    }
}

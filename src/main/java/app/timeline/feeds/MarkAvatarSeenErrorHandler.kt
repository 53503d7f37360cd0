/*
 * Turns a failed mark-avatar-seen response into one info-bar message, with the error type choosing
 * the message. Server error lists map their first entry through ErrorMapper. Exception and generic
 * errors show their own text, and size and rate-limit errors fill a string resource with a number.
 * The remaining known types pass null to showMessageDefault.
 */
package app.timeline.feeds

import app.errors.ErrorMessage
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
import com.torletor.core.common.error.ApiError

internal suspend fun FeedViewModel.markAvatarSeenErrorHandler(response: ApiResponse.Error) {
    val baseError = response.error

    fun showError(message: ErrorMessage?) =
        infoBarManager.showMessageDefault(message)

    // No fields or codes are excluded from the shown error
    val errorFields = mutableSetOf<Any?>()
    val errorCodes = mutableSetOf<Any?>()

    // Size errors show size divided by 1024 twice, so 3145728 becomes 3; rate-limit errors show
    // retryAfter as given.
    when (baseError) {
        is ApiError.TruthErrors -> {
            // Because both exclusion sets are empty, a non-empty list always yields its first
            // error, while an empty list shows null.
            if (baseError.errors.isNotEmpty()) {
                baseError.errors.firstOrNull { error ->
                    error.errorField !in errorFields && error.errorCode !in errorCodes
                }?.let {
                    // ExceptionError with a null message also ends up passing null here, through
                    // the safe call above.
                    showError(ErrorMapper.map(it))
                }
            } else {
                showError(null)
            }
        }

        is ExceptionError -> showError(baseError.exception.message?.let { Str(it) })
        is GenericError -> showError(Str(baseError.message))
        is FileTooLargeError -> showError(
            ResId(
                R.string.the_file_that_tried_to_be_uploaded_is_too_large,
                (baseError.size / 1024 / 1024).toString()
            )
        )

        is RateLimitError -> showError(
            ResId(
                R.string.rate_limit_exceeded,
                baseError.retryAfter.toString()
            )
        )

        is ApiErrorRetry, is ApiErrorAuth, is ApiErrorOther,
        is ApiError.MFAChallengeError, is ApiError.NewDeviceDetectedError -> showError(null)
    }
}

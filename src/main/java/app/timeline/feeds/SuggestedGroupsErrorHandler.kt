/*
 * Handles a failed suggested-groups request by resetting suggestedGroupsState to false and then
 * showing one info-bar message chosen by the error type. Server error lists map their first entry
 * through ErrorMapper. Exception and generic errors show their own text, and size and rate-limit
 * errors fill string resources with a number. Other known types pass null to showMessageDefault.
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

internal suspend fun FeedViewModel.suggestedGroupsErrorHandler(
    response: ApiResponse.Error
) {
    val baseError = response.error
    // The reset comes before the when, so it happens for every error type, including those that
    // show null.
    suggestedGroupsState.value = false
    fun showError(message: ErrorMessage?) =
        infoBarManager.showMessageDefault(message)

    // No fields or codes are excluded from the shown error
    val errorFields = mutableSetOf<Any?>()
    val errorCodes = mutableSetOf<Any?>()

    // Size errors show size divided by 1024 twice, so 3145728 becomes 3, and retryAfter is shown
    // unchanged.
    when (baseError) {
        is ApiError.TruthErrors -> {
            // With both exclusion sets empty, the first error is always taken; an empty list shows
            // null instead.
            if (baseError.errors.isNotEmpty()) {
                baseError.errors.firstOrNull { error ->
                    error.errorField !in errorFields && error.errorCode !in errorCodes
                }?.let {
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

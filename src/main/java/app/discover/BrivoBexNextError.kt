/*
 * Reports a failed next-page load of the trending list by clearing the next-page loading flag,
 * then turning the response's error into at most one info bar message through
 * viewModel.infoBarManager. Field-level truth errors show the first error that is not filtered
 * out. Every other error kind maps to a plain string, a resource with one argument, or null.
 */
package app.discover

import app.errormapper.toErrorMessage
import app.errors.ResId
import app.errors.Str
import app.paging2.ApiResponse
import app.paging2.PagedResponse
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.RateLimitError
import app.strings.ErrorKind
import com.torletor.core.common.error.ApiError
import com.torletor.core.common.error.Error
import com.torletor.core.data.models.TruthStatus
import infobar.InfoBarController
import kotlin.NoWhenBranchMatchedException

suspend fun Result<PagedResponse<List<TruthStatus>>>.BrivoBexNextError(viewModel: DiscoverViewModel, apiError: ApiResponse.Error) {
    // Cleared before anything else, so the flag is reset even when the when below throws for an
    // unmatched error type.
    viewModel.setBrivoBexNextLoading(false)
    val baseError = apiError.error
    val ignoredErrorFields = baseError.ignoredErrorFields()
    // Empty, so only ignoredErrorFields can filter errors out in the firstOrNull below.
    val ignoredErrorCodes = setOf<String>()
    with(viewModel.infoBarManager) {
        val fieldErrors = baseError as? ApiError.TruthErrors
        if (fieldErrors != null) {
            if (fieldErrors.errors.isNotEmpty()) {
                val error: Error? = fieldErrors.errors.firstOrNull { error ->
                    error.errorField !in ignoredErrorFields && error.errorCode !in ignoredErrorCodes
                }
                // If every error is ignored, nothing is shown at all, whereas an empty error list
                // still shows the default message below.
                if (error != null) {
                    InfoBarController.showMessageDefault(this, error.toErrorMessage())
                }
            } else {
                InfoBarController.showMessageDefault(this, null)
            }
        } else {
            when (baseError) {
                is ExceptionError -> {
                    // A null exception message passes null on, the same value the auth and retry
                    // cases use.
                    InfoBarController.showMessageDefault(this, baseError.exception.message?.let { Str(it) })
                }

                is GenericError -> {
                    InfoBarController.showMessageDefault(this, Str(baseError.message))
                }

                is FileTooLargeError -> {
                    // Two integer divisions truncate to whole mebibytes: a size of 3,670,016 bytes
                    // gives 3,670,016 / 1024 = 3584, then 3584 / 1024 = 3.
                    val megabytes = (baseError.size / 1024L) / 1024L
                    InfoBarController.showMessageDefault(
                        this,
                        ResId(
                            ErrorKind.FILE_TOO_LARGE,
                            megabytes.toString()
                        )
                    )
                }

                is RateLimitError -> {
                    InfoBarController.showMessageDefault(
                        this,
                        ResId(
                            ErrorKind.RATE_LIMIT,
                            baseError.retryAfter.toString()
                        )
                    )
                }

                is ApiError.MFAChallengeError, is ApiError.NewDeviceDetectedError, is ApiErrorAuth, is ApiErrorOther, is ApiErrorRetry -> {
                    InfoBarController.showMessageDefault(this, null)
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}

/*
 * Turns a failed reply-fetch response into one info-bar message on the view model. Each error
 * subtype picks its text. Exception and generic errors show their own message. Size and rate-limit
 * errors fill a resource with one number. An API error list shows its first acceptable entry. The
 * auth, retry, other, MFA and new-device cases pass null.
 */
package app.timeline.details

import app.errors.ErrorKind
import app.errors.ResId
import app.errors.Str
import app.result.ApiErrorAuth
import app.result.ApiErrorRetry
import app.result.ApiErrorOther
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import app.paging2.ApiResponse
import com.torletor.core.common.error.ApiError

internal class FetchReplyErrorLambda(private val viewModel: TruthDetailViewModel) {
    suspend operator fun invoke(response: ApiResponse.Error) {
        val apiError = response.error
        // Codes contained in this result are skipped when choosing which API error entry to show.
        val ignoredCodes = com.google.android.gms.internal.measurement.a_2.u(apiError, "baseError")
        when (apiError) {
            is ExceptionError -> {
                // A null exception message passes null through to the info bar.
                val message = apiError.exception.message?.let { Str(it) }
                viewModel.infoBarManager.showMessageDefault(message)
            }
            is GenericError -> {
                viewModel.infoBarManager.showMessageDefault(Str(apiError.message))
            }
            is FileTooLargeError -> {
                // The size, divided by 1024 twice, is the only argument given to the
                // ErrorTypeNetwork resource.
                viewModel.infoBarManager.showMessageDefault(ResId(ErrorKind.ErrorTypeNetwork, (apiError.size / 1024 / 1024).toString()))
            }
            is RateLimitError -> {
                viewModel.infoBarManager.showMessageDefault(ResId(ErrorKind.ErrorTypeRateLimit, apiError.retryAfter.toString()))
            }
            is ApiError.TruthErrors -> {
                val i18nParams = apiError.errors
                if (i18nParams.isNotEmpty()) {
                    val errors = LinkedHashSet<String>()
                    // Takes the first entry whose code is not ignored and whose field is null or
                    // not already in errors; if none qualifies, no message is shown at all.
                    val firstNonEmptyError = i18nParams.firstOrNull { !ignoredCodes.contains(it.errorCode) && (
                            it.errorField == null ||
                                    it.errorField !in errors
                            )}
                    if (firstNonEmptyError != null) {
                        viewModel.infoBarManager.showMessageDefault(firstNonEmptyError.toErrorMessage)
                    }
                } else {
                    viewModel.infoBarManager.showMessageDefault(null)
                }
            }
            is ApiError.MFAChallengeError,
            is ApiError.NewDeviceDetectedError,
            is ApiErrorAuth,
            is ApiErrorRetry,
            is ApiErrorOther -> viewModel.infoBarManager.showMessageDefault(null)
        }
    }
}

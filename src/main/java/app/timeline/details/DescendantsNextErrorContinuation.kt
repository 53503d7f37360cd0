/*
 * Turns an error response into one info-bar message chosen by the type of its base error. A
 * TruthErrors value shows its first entry that is not excluded. Exceptions, generic errors, rate
 * limits and oversized files get text or string resources. Auth, MFA, new-device and the other API
 * errors show a null message.
 */
package app.timeline.details

import errormapping.ErrorMapper
import app.errors.ErrorStrings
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
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.error.Error

internal suspend fun TruthDetailViewModel.descendantsNextErrorContinuation(response: ApiResponse.Error) {
    val baseError = response.error
    val excludedFields = a_2.u(baseError, "baseError")
    // This set starts empty and nothing here adds to it, so only excludedFields can skip an entry.
    val excludedCodes = LinkedHashSet<Any?>()
    // For FileTooLargeError the size is divided by 1024 twice using integer division, so 5,242,880
    // gives "5" and 1,048,575 gives "0".
    when (baseError) {
        is TruthErrors -> {
            val errors: List<Error> = baseError.errors
            if (!errors.isEmpty()) {
                // Shows only the first error whose field and code are not excluded
                var found = false
                // Once found is true, the remaining entries return early, so at most one message
                // shows. If every entry is excluded, no message shows.
                errors.forEach { error -> if (found) { return@forEach }
                    found = !excludedFields.contains(error.errorField) && !excludedCodes.contains(error.errorCode)
                    if (found) {
                        _infoBarManager.showMessageDefault(ErrorMapper.action(error))
                    }
                }
            } else {
                // An empty error list still shows a message, with null content.
                _infoBarManager.showMessageDefault(null)
            }
        }
        is ExceptionError -> {
            val message = baseError.throwable.message
            // A throwable without a message gives a null message.
            _infoBarManager.showMessageDefault(if (message != null) Str(message) else null)
        }
        is FileTooLargeError -> { _infoBarManager.showMessageDefault(ResId(ErrorStrings.fileTooLarge, (baseError.size / 1024L / 1024L).toString())) }
        is GenericError -> { _infoBarManager.showMessageDefault(Str(baseError.message)) }
        is MFAChallengeError -> { _infoBarManager.showMessageDefault(null) }
        is NewDeviceDetectedError -> { _infoBarManager.showMessageDefault(null) }
        is RateLimitError -> { _infoBarManager.showMessageDefault(ResId(ErrorStrings.rateLimited, baseError.code.toString())) }
        is ApiErrorAuth, is ApiErrorOther, is ApiErrorRetry -> { _infoBarManager.showMessageDefault(null) }
    }
}

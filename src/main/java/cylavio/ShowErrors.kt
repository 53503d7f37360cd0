package cylavio

import app.errors.ErrorMessage
import app.errors.ResId
import app.errors.Str
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ApiFailure
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import errorkinds.ErrorKind
import errormapping.ErrorMapper

/**
 * Shows a failure through [showErrorInfoBar]: the first server error whose field and code are not
 * excluded (nothing when every one is), the default message for an empty error list and for the
 * auth, retry, MFA and new-device failures, the exception's or the failure's own text otherwise, the
 * size limit in megabytes for a file too large and the seconds to wait when rate limited.
 */
fun showErrors(
    error: ApiFailure,
    excludeErrorFields: Set<Any?>,
    excludeErrorCodes: Set<Any?>,
    showErrorInfoBar: (ErrorMessage?) -> Unit,
) {
    when (error) {
        is TruthErrors -> {
            if (error.errors.isNotEmpty()) {
                error.errors.firstOrNull { it.errorField !in excludeErrorFields && it.errorCode !in excludeErrorCodes }
                    ?.let { showErrorInfoBar(ErrorMapper.toMessage(it)) }
            } else {
                showErrorInfoBar(null)
            }
        }
        is ExceptionError -> showErrorInfoBar(error.exception.message?.let { Str(it) })
        is GenericError -> showErrorInfoBar(Str(error.message))
        is FileTooLargeError -> showErrorInfoBar(ResId(ErrorKind.ErrorTypeNetwork, (error.size / 1024 / 1024).toString()))
        is RateLimitError -> showErrorInfoBar(ResId(ErrorKind.ErrorTypeRateLimit, error.retryAfter.toString()))
        is MFAChallengeError, is NewDeviceDetectedError, is ApiErrorAuth, is ApiErrorOther, is ApiErrorRetry -> showErrorInfoBar(null)
        else -> showErrorInfoBar(null)
    }
}

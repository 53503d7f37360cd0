package newchat

import app.errors.ErrorMessage
import app.errors.ResId
import app.errors.Str
import app.result.ApiFailure
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import com.torletor.core.common.error.ApiError
import errorkinds.ErrorKind
import errormapping.ErrorMapper

/**
 * Shows one message for a failed call through [showMessage]: the first server error whose field
 * and code are not skipped (none when every one is), the text of an exception or generic error,
 * the size limit or wait time of a too-large or rate-limited call, else the default message (null).
 */
internal fun ApiFailure.parseRestError(
    showMessage: (ErrorMessage?) -> Unit,
    fieldsToSkip: Set<Any?>,
    httpErrorCodesToSkip: Set<Any?>,
) {
    when (this) {
        is ApiError.TruthErrors -> if (errors.isEmpty()) {
            showMessage(null)
        } else {
            errors.firstOrNull { it.errorField !in fieldsToSkip && it.errorCode !in httpErrorCodesToSkip }
                ?.let { showMessage(ErrorMapper.toErrorMessage(it)) }
        }
        is ExceptionError -> showMessage(exception.message?.let(::Str))
        is GenericError -> showMessage(Str(message))
        is FileTooLargeError -> showMessage(ResId(ErrorKind.ErrorTypeNetwork, (size / 1024 / 1024).toString()))
        is RateLimitError -> showMessage(ResId(ErrorKind.ErrorTypeRateLimit, retryAfter.toString()))
        else -> showMessage(null)
    }
}

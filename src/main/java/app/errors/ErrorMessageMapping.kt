package app.errors

import app.result.ApiFailure
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.error.Error
import errorkinds.ErrorKind

/**
 * The message to show for one error of a server answer: the server's own text, shown as it is.
 * Null when the server gave no text, so the caller shows its default message instead.
 */
fun Error.toErrorMessage(): ErrorMessage? = errorMessage?.takeIf { it.isNotBlank() }?.let(::Str)

/**
 * The message to show for a failed call: the server's text of its first error, the text of a
 * local failure, or the size / wait time of the two refusals that carry a number. Null for the
 * failures that carry no text, so the caller shows its default message.
 */
fun ApiFailure.toErrorMessage(): ErrorMessage? = when (this) {
    is TruthErrors -> errors.firstOrNull()?.toErrorMessage()
    is ExceptionError -> exception.message?.let(::Str)
    is GenericError -> Str(message)
    is FileTooLargeError -> ResId(ErrorKind.ErrorTypeNetwork, (size / 1024 / 1024).toString())
    is RateLimitError -> ResId(ErrorKind.ErrorTypeRateLimit, retryAfter.toString())
    else -> null
}

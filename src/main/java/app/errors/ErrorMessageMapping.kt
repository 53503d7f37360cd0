package app.errors

import app.result.ApiFailure
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.error.Error
import com.torletor.core.common.error.ErrorField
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

/** The server's error list of this failure, or null for a failure found on the client side. */
fun ApiFailure.truthErrorOrNull(): TruthErrors? = this as? TruthErrors

/**
 * The info-bar message of this failure when the errors on [handledFields] show under their
 * fields: the text of the first other server error, or the failure's own; null (the default text)
 * when there is none.
 */
fun ApiFailure.fallbackDefaultMessage(handledFields: Set<ErrorField>): ErrorMessage? = when (this) {
    is TruthErrors -> errors.firstOrNull { it.errorField !in handledFields }?.toErrorMessage()
    else -> toErrorMessage()
}

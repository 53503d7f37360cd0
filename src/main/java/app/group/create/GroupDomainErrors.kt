package app.group.create

import app.errors.ErrorMessage
import app.errors.Str
import app.errors.toErrorMessage
import app.result.ApiFailure
import app.result.ApiFailureResultException
import app.result.GenericError
import com.torletor.core.common.error.ApiError.TruthErrors

/**
 * The message the info bar shows for a failed group call: the server's first error text, the
 * text of a plain error, or null for the default message.
 */
internal fun ApiFailure.toDomainError(): ErrorMessage? = when (this) {
    is TruthErrors -> errors.firstOrNull()?.toErrorMessage()
    is GenericError -> Str(message)
    else -> null
}

/** The same for a failed kotlin [Result], which carries its API failure in the exception. */
internal fun Throwable.toDomainError(): ErrorMessage? = (this as? ApiFailureResultException)?.failure?.toDomainError()

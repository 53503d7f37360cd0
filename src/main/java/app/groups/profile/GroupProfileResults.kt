package app.groups.profile

import app.result.ApiFailure
import app.result.ApiFailureResultException
import app.result.ExceptionError

/** The API failure a [Result] of the group use cases carries, or null on success. */
internal fun Result<*>.errorOrNull(): ApiFailure? = exceptionOrNull()?.let { error ->
    (error as? ApiFailureResultException)?.failure ?: ExceptionError(error)
}

package app.verifyemail

import app.errors.ErrorMessage
import app.result.ApiFailure
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.error.ErrorField
import errormapping.ErrorMapper

/**
 * Gives the message of the first error on [field] to [onFieldError] (the form shows it under the
 * field) and returns what is shown inline that way, so the info bar skips it.
 */
internal fun handleBaseFieldError(error: ApiFailure, field: ErrorField, onFieldError: (ErrorMessage) -> Unit): Set<Any> {
    (error as? TruthErrors)?.errors?.firstOrNull { it.errorField == field }
        ?.let { ErrorMapper.toErrorMessage(it) }
        ?.let(onFieldError)
    return setOf(field)
}

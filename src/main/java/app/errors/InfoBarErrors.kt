package app.errors

import app.result.ApiFailure
import app.result.ExceptionError
import app.result.GenericError
import app.result.RateLimitError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.error.ErrorField
import infobar.InfoBarController
import resources.R.string

/**
 * Shows this failure in the info bar, except an error on [specialErrorField]: that one's message
 * goes to [onSpecialErrorCodeFound] (the form shows it under its field) and the info bar shows
 * the first other error, if any.
 */
fun ApiFailure.showInfoBarErrorOnUnhandledCodes(
    infoBarManager: InfoBarController,
    specialErrorField: ErrorField? = null,
    onSpecialErrorCodeFound: (ErrorMessage?) -> Unit = {},
) {
    when (this) {
        is TruthErrors -> {
            val special = specialErrorField?.let { field -> errors.firstOrNull { it.errorField == field } }
            if (special != null) onSpecialErrorCodeFound(special.toErrorMessage())
            val other = errors.firstOrNull { specialErrorField == null || it.errorField != specialErrorField }
            when {
                other != null -> infoBarManager.showMessageDefault(other.toErrorMessage())
                special == null -> infoBarManager.showMessageDefault(null)
            }
        }
        is ExceptionError -> infoBarManager.showMessageDefault(exception.message?.let { Str(it) })
        is GenericError -> infoBarManager.showMessageDefault(Str(message))
        is RateLimitError -> infoBarManager.showMessageDefault(ResId(string.ErrorTypeRateLimit, retryAfter.toString()))
        else -> infoBarManager.showMessageDefault(null)
    }
}

/**
 * Shows [baseError]: [fieldErrorsMapper] first gets it (a form puts its field's error under the
 * field) and may give the info-bar message instead; otherwise the info bar shows the failure's own.
 */
fun mapApiError(
    baseError: ApiFailure,
    infoBarController: InfoBarController,
    fieldErrorsMapper: (ApiFailure) -> ErrorMessage? = { null },
) {
    val message = fieldErrorsMapper(baseError)
    if (message != null) infoBarController.showMessageDefault(message)
    else baseError.showInfoBarErrorOnUnhandledCodes(infoBarController)
}

/** The message of the first error of [error] on [field], if any. */
fun handleFieldErrors(error: ApiFailure, field: ErrorField): ErrorMessage? =
    (error as? TruthErrors)?.errors?.firstOrNull { it.errorField == field }?.toErrorMessage()

/** [message] as text. */
fun errorMessage(message: ErrorMessage, context: android.content.Context): String = message.asString(context)

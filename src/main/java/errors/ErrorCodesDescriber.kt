package errors

import app.result.ApiFailure
import com.torletor.core.common.error.ApiError

/** Text naming what went wrong in a failure, for crash reports. */
object ErrorCodes {
    /** One line per server error (code, field, message); other failures as their own text. */
    fun describe(error: ApiFailure): String = when (error) {
        is ApiError.TruthErrors -> error.errors.joinToString("\n") {
            "${it.errorCode} (${it.errorField}): ${it.errorMessage.orEmpty()}"
        }
        else -> error.toString()
    }
}

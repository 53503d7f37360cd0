package app.usecase.status

import android.util.Log
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.error.Error
import com.torletor.core.common.error.ErrorCode
import app.result.ApiFailure
import errormapping.ErrorMapper

/** The errors with [code] that a failed call's body carries (none for a failure without an error list). */
internal fun ApiFailure.errorsOf(code: ErrorCode): List<Error> =
    (this as? TruthErrors)?.errors.orEmpty().filter { it.errorCode == code }

/** Logs an error the server answered with, for the ones a use case reports rather than shows. */
internal fun ErrorMapper.reportError(error: Error) {
    Log.w("StatusUseCases", "server error ${error.errorCode}: ${error.errorMessage}")
}

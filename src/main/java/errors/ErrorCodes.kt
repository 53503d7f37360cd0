package errors

import app.result.ApiFailure
import com.torletor.core.common.error.ApiError
import com.torletor.core.common.error.ErrorCode

/** Whether the failure is a server error list holding an error with [code]. */
fun hasErrorCode(error: ApiFailure, code: ErrorCode): Boolean =
    error is ApiError.TruthErrors && error.errors.any { it.errorCode == code }

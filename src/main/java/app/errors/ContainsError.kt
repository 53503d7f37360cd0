package app.errors

import app.result.ApiFailure
import com.torletor.core.common.error.ErrorCode
import errors.hasErrorCode

/** Whether this failure is an error list from the server carrying [code]. */
fun ApiFailure.containsError(code: ErrorCode): Boolean = hasErrorCode(this, code)

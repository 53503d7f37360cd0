package app.result

/**
 * The server refused the session (401 or 403): the credentials are missing, expired or revoked.
 */
data object ApiErrorAuth : ApiFailure

/**
 * A failure that may pass when tried again: no connection, a timeout, or a server fault (5xx).
 */
data object ApiErrorRetry : ApiFailure

/**
 * Any other unsuccessful HTTP answer whose body held no error the app understands; [code] is its
 * HTTP status, when one is known.
 */
data class ApiErrorOther(
    val code: Int? = null,
) : ApiFailure

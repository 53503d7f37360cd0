package app.result

/**
 * Thrown into a failed [Result] so that its [failure] travels with it to the caller.
 */
class ApiFailureResultException(val failure: ApiFailure) : Exception("API failure: $failure")

/**
 * This API failure as a failed [Result]; [Result.exceptionOrNull] holds it in an
 * [ApiFailureResultException].
 */
fun <T> ApiFailure.asResult(): Result<T> = Result.failure(ApiFailureResultException(this))

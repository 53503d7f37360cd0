package app.common

import app.result.ApiFailure

/**
 * Carries an API failure through kotlin.Result, which holds only throwables.
 */
class ApiFailureException(val failure: ApiFailure) : Exception("API failure: $failure")

/**
 * A failed Result whose exception carries the API failure.
 */
fun failureResult(failure: ApiFailure): Result<Nothing> = Result.failure(ApiFailureException(failure))

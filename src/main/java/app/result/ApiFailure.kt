package app.result

/**
 * Every way a call to the app's server can fail: the error bodies the server sends
 * ([com.torletor.core.common.error.ApiError]) and the failures found on the client side
 * ([ExceptionError], [GenericError], [FileTooLargeError], [RateLimitError], [ApiErrorAuth],
 * [ApiErrorRetry], [ApiErrorOther]).
 *
 * Not sealed: the server errors live in another package, so a `when` over a failure needs an
 * `else` branch when it is used as an expression.
 */
interface ApiFailure

/** The same failure, under the names its callers use. */
typealias ApiError = ApiFailure
typealias BaseError = ApiFailure
typealias AppError = ApiFailure

/**
 * The 429 answer, parsed from its `x-ratelimit-reset` header. The class stands in
 * [com.torletor.app.core.network.data.BaseError] next to its Moshi adapter.
 */
typealias RateLimitError = com.torletor.app.core.network.data.BaseError.RateLimitError

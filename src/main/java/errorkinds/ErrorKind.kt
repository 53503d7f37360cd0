package errorkinds

import app.R

/**
 * The string resources of the error kinds whose message carries a number, as the ViewModels'
 * error handling passes them to ResId with that number.
 */
object ErrorKind {
    /** A file over the upload limit; the argument is the limit in megabytes. */
    val ErrorTypeNetwork: Int get() = R.string.file_too_large_error

    /** Too many requests; the argument is the number of seconds to wait. */
    val ErrorTypeRateLimit: Int get() = R.string.rate_limit_error

    /** The same two kinds under the names the group ViewModels use. */
    val FileTooLarge: Int get() = ErrorTypeNetwork
    @get:JvmName("getFileTooLargeLower") val fileTooLarge: Int get() = ErrorTypeNetwork
    val RateLimited: Int get() = ErrorTypeRateLimit
    @get:JvmName("getRateLimitedLower") val rateLimited: Int get() = ErrorTypeRateLimit
    val RateLimit: Int get() = ErrorTypeRateLimit
    val NETWORK: Int get() = ErrorTypeNetwork
    val FILE_TOO_LARGE: Int get() = ErrorTypeNetwork
    val RATE_LIMIT: Int get() = ErrorTypeRateLimit
    val RATE: Int get() = ErrorTypeRateLimit
}

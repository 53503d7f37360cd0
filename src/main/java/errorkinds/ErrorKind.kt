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

    /** [ErrorTypeNetwork] and [ErrorTypeRateLimit], under the names the timeline ViewModels use. */
    val fileTooLarge: Int get() = ErrorTypeNetwork
    val rateLimited: Int get() = ErrorTypeRateLimit
}

package errorstrings

import app.R

/** The messages of the failures that carry a number (a size in megabytes, a count). */
object ErrorStrings {
    val fileTooLarge: Int get() = R.string.file_too_large_error
    val limitExceeded: Int get() = R.string.limit_exceeded_error
}

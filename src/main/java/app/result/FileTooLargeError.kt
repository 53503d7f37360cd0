package app.result

/**
 * A file over the allowed limit; [size] is that limit in bytes, shown to the user in megabytes.
 */
data class FileTooLargeError(
    val size: Long,
) : ApiFailure {
    /** [size], under the name some callers read it by. */
    val sizeBytes: Long get() = size
    val maxSizeBytes: Long get() = size
    val maxSizeInBytes: Long get() = size
    val displayValue: Long get() = size
}

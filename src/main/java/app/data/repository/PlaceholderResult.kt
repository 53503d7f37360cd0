package app.data.repository

/**
 * Pairs a Result with the id it belongs to; the id may be null.
 */
data class PlaceholderResult<T>(
    val id: String?,
    val result: Result<T>
)

package app.profile

/**
 * Equality compares both fields; query may be null.
 */
private data class LocalSearchQuery(
    val query: String?,
    val isRefreshing: Boolean,
)

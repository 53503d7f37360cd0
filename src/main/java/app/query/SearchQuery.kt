package app.query

/**
 * The query may be null, and the debounce flag applies only when a search runs.
 */
data class SearchQuery(
    val query: String?,
    /**
     * If we need to do a search, this indicates we want to do this after the debounce time.
     */
    val withDebounce: Boolean,
)

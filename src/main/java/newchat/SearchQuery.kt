package newchat

/**
 * Een search-iteratie met query tekst en eventueel debounce.
 */
internal data class SearchQuery(
    val query: String,
    val withDebounce: Boolean,
)

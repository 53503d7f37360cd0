package app.query

/**
 * The query may be null; the three flags control refresh, paging and indicator visibility.
 */
data class SearchRequest(
    val query: String?,
    val isRefreshing: Boolean,
    /**
     * Whether we should load next page.
     */
    val fetchNextPage: Boolean,
    /** Whether the loading indicator stays hidden. */
    val hideLoading: Boolean,
)

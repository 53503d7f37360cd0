/*
 * Pairs a nullable search query with a flag for an in-progress refresh.
 */
package app.profile

internal data class LocalSearchQuery(
    val query: String?,
    val isRefreshing: Boolean,
)

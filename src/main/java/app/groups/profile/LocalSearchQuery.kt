/*
 * Pairs a nullable search query with a flag for whether refreshing is underway.
 */
package app.groups.profile

internal data class LocalSearchQuery(
    val query: String?,
    val isRefreshing: Boolean,
)

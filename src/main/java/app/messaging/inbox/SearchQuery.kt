/*
 * Pairs a search string with a flag for whether to debounce it.
 */
package app.messaging.inbox

internal data class SearchQuery(
    val query: String,
    val withDebounce: Boolean,
)

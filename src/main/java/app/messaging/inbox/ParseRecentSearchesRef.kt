/*
 * Suspending wrapper that forwards the stored recent searches string to parseJsonRecentSearches.
 */
package app.messaging.inbox

private suspend fun MessagesInboxViewModel.parseRecentSearchesSuspend(recentSearchesString: String)
    = parseJsonRecentSearches(recentSearchesString)

/*
 * Hands a recent-searches JSON string to the view model for parsing.
 */
package app.groups.main

internal class RecentSearchesParser(
    private val viewModel: GroupsViewModel
) {
    suspend fun parseRecentSearchesJson(jsonString: String): List<String> {
        return viewModel.parseJsonRecentSearches(jsonString)
    }
}

/*
 * Keeps the given SearchRepository as a private property, and the class body declares no members.
 */
package app.search2

import app.data.repository.SearchRepository

class SearchSuggestionsViewModel(
    private val searchRepository: SearchRepository,
) {


}

/*
 * Groups the four group profile search use cases (first fetch, next-page fetch, reading results,
 * clearing) into one value so they travel together.
 */
package app.groups.profile

import usecase2.FetchGroupProfileSearch
import usecase2.FetchGroupProfileSearchNext
import usecase2.GetGroupProfileSearchResults
import usecase2.GroupProfileSearchClearer

data class GroupProfileSearchInteractors(
    val fetchGroupProfileSearch: FetchGroupProfileSearch,
    val fetchGroupProfileSearchNext: FetchGroupProfileSearchNext,
    val getGroupProfileSearchResults: GetGroupProfileSearchResults,
    val clearGroupProfileSearch: GroupProfileSearchClearer,
)

/*
 * Reloads the model's members as a search and ignores the contents of the given state. It serves
 * as the collectLatest action.
 */
package com.torletor.app.features.groups.members

import groupitems.SearchState

class ReloadOnSearchChange(
    private val model: GroupMembersViewModel
) {
    suspend operator fun invoke(
        searchState: SearchState
    ) {
        model.loadGroupWithMembers(isSearching = true)
    }
}

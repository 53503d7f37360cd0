package app.groups.profile

import app.chat.model.Identified
import app.ui.state.RelationshipState
import com.torletor.core.common.ui.loadingstate.LoadingState
import app.common.base.UiState

/**
 * Immutable state for the group search screen; loadingState fulfils the UiState contract, the
 * other fields are plain values.
 */
data class GroupProfileSearchUiState(
    val loadingState: LoadingState,
    val groupId: String,
    val groupName: String,
    val relationships: RelationshipState,
    val searchValue: String,
    val isSearching: Boolean,
    val adScopeKey: String,
    val scrollToTop: Boolean,
    val searchResults: List<Identified>,
    val hasPerformedSearch: Boolean,
    val isPaginating: Boolean
) : UiState {
    /** The found truths, the text searched and whether a search ran, by the names the screen reads. */
    val truths: List<Identified> get() = searchResults
    val searchQuery: String get() = searchValue
    val hasSearched: Boolean get() = hasPerformedSearch
}

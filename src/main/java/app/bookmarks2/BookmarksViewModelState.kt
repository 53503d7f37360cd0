/*
 * Keeps the view model's internal bookmarks state and turns it into the UI state by copying each
 * field.
 */
package app.bookmarks2

import app.chat.model.Identified
import app.common.base.ViewModelState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.UserRelationship

/**
 * The defaults describe a first load: LOADING, no relationships, accounts or bookmarks, a count of
 * zero and the dialog hidden.
 */
data class BookmarksViewModelState(
    val loadingState: LoadingState = LoadingState.LOADING,
    val userRelationships: Map<String, UserRelationship> = emptyMap(),
    val autoFollowAccounts: Map<String, Set<TorleTorUser>> = mutableMapOf(),
    val showRemoveAlBookmarksDialog: Boolean = false,
    val bookmarks: List<Identified> = emptyList(),
    val numberOfBookmarks: Int = 0
) : ViewModelState {
    /**
     * Each call builds a new BookmarksUiState, and showRemoveAlBookmarksDialog maps to
     * showRemoveAllBookmarksDialog, the only field whose name differs.
     */
    override fun toUiState(): BookmarksUiState = BookmarksUiState(
        userRelationships = userRelationships,
        autoFollowAccounts = autoFollowAccounts,
        loadingState = loadingState,
        showRemoveAllBookmarksDialog = showRemoveAlBookmarksDialog,
        bookmarks = bookmarks,
        numberOfBookmarks = numberOfBookmarks
    )
}

/*
 * Holds the read-only bookmarks screen state that the UI renders, built by
 * BookmarksViewModelState.toUiState.
 */
package app.bookmarks2

import app.chat.model.Identified
import app.common.base.UiState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.UserRelationship

/**
 * numberOfBookmarks is a separate field and is not computed from the size of bookmarks.
 */
data class BookmarksUiState(
    val userRelationships: Map<String, UserRelationship>,
    val autoFollowAccounts: Map<String, Set<TorleTorUser>>,
    val loadingState: LoadingState,
    val showRemoveAllBookmarksDialog: Boolean,
    val bookmarks: List<Identified>,
    val numberOfBookmarks: Int
) : UiState

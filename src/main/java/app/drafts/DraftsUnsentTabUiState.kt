/*
 * Holds the unsent drafts tab's loading state, its scroll-to-top flag and the draft placeholders
 * it shows.
 */
package app.drafts

import app.chat.model.StatusPlaceholder
import com.torletor.core.common.ui.loadingstate.LoadingState
import app.common.base.UiState

data class DraftsUnsentTabUiState(
    val loadingState: LoadingState,
    val scrollToTop: Boolean,
    val drafts: List<StatusPlaceholder>,
) : UiState

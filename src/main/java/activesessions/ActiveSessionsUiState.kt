/*
 * Holds what the active sessions screen renders: loading progress, the current session apart from
 * the others, and flags for the remove-all dialog and the more button.
 */
package activesessions

import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.activesessions.ActiveSession
import app.common.base.UiState

data class ActiveSessionsUiState(
    val loadingState: LoadingState,
    val currentActiveSession: ActiveSession?,
    val notCurrentSessions: List<ActiveSession>,
    val showRevokeAllActiveSessionsDialog: Boolean,
    val moreButtonEnabled: Boolean
) : UiState

/*
 * Holds the feature's view-model state and turns it into ActiveSessionsUiState. It starts as
 * loading, with no sessions, the dialog hidden and the more button disabled.
 */
package activesessions

import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.activesessions.ActiveSession
import app.common.base.ViewModelState

/**
 * View Model state of active Sessions feature.
 */
internal data class ActiveSessionsViewModelState(
    val loadingState: LoadingState = LoadingState.LOADING,
    val currentActiveSession: ActiveSession? = null,
    val notCurrentSessions: List<ActiveSession> = listOf(),
    val showRevokeAllActiveSessionsDialog: Boolean = false,
    val moreButtonEnabled: Boolean = false,
) : ViewModelState {
    /**
     * All five fields are copied unchanged. A field added to this class must also be passed here
     * to reach the UI.
     */
    override fun toUiState() = ActiveSessionsUiState(
        loadingState = loadingState,
        currentActiveSession = currentActiveSession,
        notCurrentSessions = notCurrentSessions,
        showRevokeAllActiveSessionsDialog = showRevokeAllActiveSessionsDialog,
        moreButtonEnabled = moreButtonEnabled,
    )
}

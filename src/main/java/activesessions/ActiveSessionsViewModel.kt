/*
 * Backs the active-sessions screen by loading the user's sessions into a state flow, separating
 * the current session from the others, and handling revoke and navigation requests. Construction
 * marks the state as loading and starts the first fetch. A successful revoke of another session,
 * or of all sessions, fetches the list again, while a revoke with refreshing set signs the user
 * out instead. The loading state moves from LOADING or REFRESHING to SUCCEEDED or FAILED.
 */
package activesessions

import accounts.AccountsApiService
import app.R
import app.common.base.BaseViewModel
import app.gems.leaderboard.onFailure
import app.gems.leaderboard.onSuccess
import app.groups.GroupRelationshipStore as GroupRelationshipsCache
import app.navigation.routes.HelpCenterGraph
import app.navigation.routes.ActiveSessionsAcceptSheetRoute
import appstate.AppStateManager
import com.torletor.app.features.startup.TruthAppAuthStateManager as AuthStateManager
import com.torletor.core.common.ui.loadingstate.LoadingState
import infobar.InfoBarController as InfoBarManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import relationships.UserRelationshipsCache

internal class ActiveSessionsViewModel(
    override val accountsApiService: AccountsApiService,
    override val userRelationshipsCache: UserRelationshipsCache,
    override val groupRelationshipsCache: GroupRelationshipsCache,
    override val appStateManager: AppStateManager,
    private val infoBarManager: InfoBarManager,
    private val activeSessionsInteractors: ActiveSessionsInteractors,
    val truthAppAuthStateManager: AuthStateManager,
) : BaseViewModel<ActiveSessionsUiState, ActiveSessionsViewModelState>() {
    override val stateFlow = MutableStateFlow(ActiveSessionsViewModelState())

    init {
        // LOADING is set before the first fetch, which runs with refreshing false and so does not
        // overwrite it.
        stateFlow.update {
            it.copy(loadingState = LoadingState.LOADING)
        }
        getActiveSessions()
    }

    fun getActiveSessions(refreshing: Boolean = false) {
        // Without refreshing, the state keeps its current loading value until the result arrives,
        // so a refetch after a revoke shows no loader.
        if (refreshing) stateFlow.update { it.copy(loadingState = LoadingState.REFRESHING) }
        launch {
            val result = activeSessionsInteractors.getActiveSessions()
            result.onSuccess { response ->
                val sessions = response.activeSessions
                val currentSession = response.currentSession
                stateFlow.update {
                    // The current session is stored on its own and removed from the list by its
                    // currentToken flag. The more button counts every session, so 3 sessions
                    // enable it and only the current one does not.
                    it.copy(
                        loadingState = LoadingState.SUCCEEDED,
                        currentActiveSession = currentSession,
                        notCurrentSessions = sessions.filter { session -> !session.currentToken },
                        moreButtonEnabled = sessions.size > 1
                    )
                }
            }
            result.onFailure {
                // On failure the earlier session fields stay in the copied state and only the
                // loading state becomes FAILED.
                infoBarManager.showError(null)
                stateFlow.update {
                    it.copy(
                        loadingState = LoadingState.FAILED,
                    )
                }
            }
        }
    }

    /** Opens the sheet that offers signing out of every other session. */
    fun navigateToActiveSessionsBottomSheet() {
        navHandler.navigate(ActiveSessionsAcceptSheetRoute.ActiveSessionsAcceptEntry, null)
    }

    fun navigateToHelp() {
        navHandler.navigate(HelpCenterGraph.HelpCenterRoute.HelpCenterEntry, null)
    }

    fun revokeActiveSession(tokenId: String, refreshing: Boolean) {
        launch {
            val result = activeSessionsInteractors.revokeActiveSession(
                tokenId = tokenId
            )

            result.onSuccess {
                // When refreshing is true, a successful revoke signs out instead of reloading the
                // list.
                if (refreshing) {
                    // Signs out and clears the back stack up to the main route.
                    // The app leaves the signed-in host once the session is gone.
                    truthAppAuthStateManager.logoutCurrentUser()
                } else {
                    // Shows the confirmation and then reloads the list without a refresh
                    // indicator.
                    infoBarManager.enqueueInfoBar(R.string.sessionRevoked)
                    getActiveSessions()
                }
            }
        }
    }

    fun revokeAllActiveSessions() {
        launch {
            val result = activeSessionsInteractors.revokeAllActiveSessions()

            result.onSuccess {
                getActiveSessions()
            }
        }
    }

    fun setRefreshing(state: Boolean) {
        return stateFlow.update {
            // Passing false leaves the loading state as it is, so a REFRESHING state stays until a
            // fetch completes.
            it.copy(loadingState = if (state) LoadingState.REFRESHING else it.loadingState)
        }
    }

    /** Shows or hides the sign-out-everywhere sheet. */
    fun setSpinnerVisible(visible: Boolean) {
        stateFlow.update { it.copy(showRevokeAllActiveSessionsDialog = visible) }
    }
}

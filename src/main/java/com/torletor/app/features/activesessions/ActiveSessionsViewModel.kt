package com.torletor.app.features.activesessions

import base.BaseTimelineViewModel
import video.VideoManager
import app.actions.EngagementActions as BaseTimelineInteractors
import screens.Screen
import navigation.Routes
import sessions.ActiveSessionsEvent
import sessions.ActiveSessionsUiState
import sessions.ActiveSessionsInteractors
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.data.GroupsUpdateService
import app.data.StatusEventEmitter as StatusUpdateService
import accounts.AccountsApiService
import relationships.UserRelationshipsCache
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.data.api.service.status.StatusApiService
import com.torletor.app.features.startup.AuthStateManager
import ads.AdImpressionManager
import infobar.InfoBarManager
import groups.GroupsApiService
import groups.GroupRelationshipsCache
import rumble.RumbleApiService
import appstate.AppStateManager
import strings.ErrorStrings

class ActiveSessionsViewModel(
    statusApiService: StatusApiService,
    rumbleApiService: RumbleApiService,
    groupsApiService: GroupsApiService,
    videoPlayerManager: VideoManager,
    accountsApiService: AccountsApiService,
    userRelationshipsCache: UserRelationshipsCache,
    groupRelationshipsCache: GroupRelationshipsCache,
    appStateManager: AppStateManager,
    statusUpdateService: StatusUpdateService,
    infoBarManager: InfoBarManager,
    groupsUpdateService: GroupsUpdateService,
    adImpressionManager: AdImpressionManager,
    baseTimelineInteractors: BaseTimelineInteractors,
    private val activeSessionsInteractors: ActiveSessionsInteractors,
    val truthAppAuthStateManager: AuthStateManager,
) :
    BaseTimelineViewModel<ActiveSessionsEvent, ActiveSessionsUiState>(
        statusApiService,
        rumbleApiService,
        groupsApiService,
        videoPlayerManager,
        infoBarManager,
        statusUpdateService,
        groupsUpdateService,
        adImpressionManager,
        baseTimelineInteractors,
    ) {
    override val uiState = MutableStateFlow(ActiveSessionsUiState())

    override val accountsApiService: AccountsApiService = accountsApiService

    override val userRelationshipsCache: UserRelationshipsCache = userRelationshipsCache

    override val groupRelationshipsCache: GroupRelationshipsCache = groupRelationshipsCache

    private val appStateManager: AppStateManager = appStateManager

    /**
     * LOADING is set only here, before the first fetch. Later reloads keep the current list on
     * screen until the reply arrives.
     */
    init {
        uiState.update {
            it.copy(loadingState = LoadingState.LOADING)
        }
        getActiveSessions()
    }

    fun getActiveSessions() {
        launch {
            val result = activeSessionsInteractors.fetchSessions()
            result.onSuccess { response ->
                val sessions = response.sessions
                val currentSession = response.currentSession
                uiState.update {
                    it.copy(
                        loadingState = LoadingState.SUCCEEDED,
                        currentSession = currentSession,
                        otherSessions = sessions.filter { session -> !session.isCurrent },
                        canRevokeAll = sessions.size > 1
                    )
                }
            }
            result.onFailure {
                // A null message shows the generic error. Lists already loaded stay in the state.
                infoBarManager.showError(null)
                uiState.update {
                    it.copy(
                        loadingState = LoadingState.FAILED,
                    )
                }
            }
        }
    }

    fun navigateToHelp() {
        navigator.open(
            screen = Screen.Help
        )
    }

    fun revokeActiveSession(tokenId: String, refreshing: Boolean) {
        launch {
            val result = activeSessionsInteractors.revokeSession(
                tokenId = tokenId
            )

            // A failed revoke shows nothing and leaves the state unchanged.
            result.onSuccess {
                if (refreshing) {
                    // Signs out and clears the back stack up to the main route.
                    truthAppAuthStateManager.logout()
                    navigator.navigateTo(Routes.Auth.Landing) {
                        // With inclusive set, the Main entry itself is removed too, so back from
                        // the landing screen cannot return to it.
                        popUpTo(Routes.Main.toString()) {
                            inclusive = true
                        }
                    }
                } else {
                    infoBarManager.showMessage(message = ErrorStrings.sessionRevoked)
                    // The reload removes the revoked session from the list without going back to
                    // LOADING.
                    getActiveSessions()
                }
            }
        }
    }

    fun revokeAllActiveSessions() {
        launch {
            val result = activeSessionsInteractors.revokeAllSessions()

            result.onSuccess {
                // The list is reloaded only on success. A failure leaves it as is.
                getActiveSessions()
            }
        }
    }

    /**
     * This only sets the flag. Reloading is left to the caller.
     */
    fun setRefreshing(state: Boolean) {
        return uiState.update {
            it.copy(isRefreshing = state)
        }
    }
}

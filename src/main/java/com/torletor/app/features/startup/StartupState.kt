/*
 * Lists the startup outcomes as a closed set of UI states, so an exhaustive when must handle each
 * one.
 */
package com.torletor.app.features.startup

import com.torletor.core.data.models.MinAppVersion
import app.common.base.UiState

sealed interface StartupState : UiState {
    data class Authenticated(val currentAccountId: String) : StartupState
    data class Unauthenticated(val appAuthState: AppAuthState.NotAuthenticated) : StartupState
    data class MinAppUpgrade(val minAppVersion: MinAppVersion) : StartupState
    /**
     * A data object carrying no data, so one shared instance serves everywhere.
     */
    data object SplashScreen : StartupState
}

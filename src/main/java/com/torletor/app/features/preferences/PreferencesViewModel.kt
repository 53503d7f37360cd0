/*
 * Backs a preferences screen by joining BaseViewModel with the PreferenceHost contract, whose
 * overridden service and manager properties are supplied through the constructor. Building it runs
 * the initial state load and then starts the two-factor status fetch. The fetched flag is written
 * into preferencesManager, and the accepting-messages toggle is passed on to the host's
 * setAcceptingMessages.
 */
package com.torletor.app.features.preferences

import accounts.AccountsApiService
import base.BaseViewModel
import app.preferences.PreferencesManager
import com.torletor.app.data.preferences.TruthPrefKey
import com.torletor.app.features.startup.AuthStateManager
import infobar.InfoBarManager
import infobar.showError
import login.LoginApiService
import notification.TruthNotificationManager
import scope.ViewModelScope.Companion.launch
import app.session.SessionManager
import usersettings.UserSettingsService

class PreferencesViewModel (
    val truthNotificationManager: TruthNotificationManager,
    private val truthAppAuthStateManager: AuthStateManager,
    override val infoBarManager: InfoBarManager,
    override var accountsApiService: AccountsApiService,
    override var sessionManager: SessionManager,
    override val loginApiService: LoginApiService,
    override var preferencesManager: PreferencesManager,
    private val userSettingsService: UserSettingsService,
) : BaseViewModel(), PreferenceHost {

    /**
     * The initial state load runs first, and only then is the two-factor fetch launched.
     */
    init {
        loadInitialState()
        get2FAState()
    }

    // Fetches the two-factor status and stores it in the preferences; failures are shown in the info bar.
    private fun get2FAState() {
        launch {
            // The failure handler is registered before the request is made.
            onFailure { infoBarManager.showError(it.error) }

            val mfaStatusResponse = request { userSettingsService.mfaStatus() }

            onSuccess {
                // Writing this key keeps the stored two-factor flag in step with the server's
                // latest answer.
                preferencesManager[TruthPrefKey.TwoFaAuthEnabled] = mfaStatusResponse.data.enabled
            }
        }
    }

    /**
     * The work runs through launchInScope rather than directly, and the function returns whatever
     * launchInScope returns.
     */
    fun acceptingMessages(acceptingMessages: Boolean) = launchInScope {
        setAcceptingMessages(acceptingMessages)
    }
}

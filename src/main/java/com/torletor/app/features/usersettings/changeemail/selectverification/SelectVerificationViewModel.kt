/*
 * Holds the state for a screen where the user picks a verification method. The state starts with
 * an MFA flag from the current session user, and init fetches the MFA status from the settings
 * service. The fetch moves loadingState from LOADING to SUCCEEDED with mfaEnabled filled in, or to
 * FAILED with an info-bar error. setSelectedMethod records the user's choice, which
 * navigateToVerification later turns into a navigation event.
 */
package com.torletor.app.features.usersettings.changeemail.selectverification

import B5.BaseViewModel
import Ga.NavHandler
import Ia.SettingsEvent
import Q6.ViewModelScope
import A7.UserSettingsService
import app.session.SessionManager
import com.torletor.app.common.components.component.basic.LoadingState
import i6.InfoBarManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import t6.ApiErrorMapper

class SelectVerificationViewModel(
    override val navHandler: NavHandler,
    override val sessionManager: SessionManager,
    private val userSettingsService: UserSettingsService,
    private val infoBarManager: InfoBarManager
) : BaseViewModel<SelectVerificationEvent, SelectVerificationState>() {

    private val mutableState: MutableStateFlow<SelectVerificationState> = MutableStateFlow(
        SelectVerificationState(
            sourceMfaEnabled = sessionManager.currentUserFlow.value?.source?.isMfaEnabled == true
        )
    )
    override val state: MutableStateFlow<SelectVerificationState>
        get() = mutableState

    init {
        launch { getMfaState() }
    }

    private fun getMfaState() {
        // Set synchronously, so loading shows before the request starts.
        mutableState.update { it.copy(loadingState = LoadingState.LOADING) }

        ViewModelScope.launch(this) {
            onFailure { failure ->
                val error = failure.error
                mutableState.update { it.copy(loadingState = LoadingState.FAILED) }
                // The failure is also shown to the user through the info bar, besides marking the
                // state FAILED.
                ApiErrorMapper(error).showError(infoBarManager)
            }

            val result by await { userSettingsService.fetchMfaStatus() }

            onSuccess {
                val mfaEnabled = result.data.isMfaEnabled
                mutableState.update {
                    it.copy(
                        mfaEnabled = mfaEnabled,
                        loadingState = LoadingState.SUCCEEDED
                    )
                }
            }
        }
    }

    fun navigateToVerification() {
        val event = when (state.value.selectedMethod) {
            MfaMethod.EMAIL -> SettingsEvent.EmailVerification.Open()
            MfaMethod.SMS -> SettingsEvent.SmsVerification.Open()
            MfaMethod.TOTP -> SettingsEvent.TotpVerification.Open()
            // Before any method is selected, no event is built and navigation does nothing.
            null -> null
        }

        event?.let { navHandler.navigate(it) }
    }

    fun setSelectedMethod(newMethod: MfaMethod) {
        mutableState.update { it.copy(selectedMethod = newMethod) }
    }
}

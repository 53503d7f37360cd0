/*
 * Lets the user pick a verification method (phone, email or two-factor) and then navigates to the
 * route that matches it. On creation it asks the settings service for MFA status, records loading,
 * success or failure in the state flow, and shows any failure in the info bar. The chosen method
 * is kept in the same flow. setVerificationMethod writes it and navigateToVerification reads it,
 * so a method must be selected before navigation does anything. SMS availability is read once from
 * the session user when the flow is created.
 */
package app.usersettings.verification

import app.api.deferred.ApiCalls
import app.common.base.BaseViewModel
import app.navigation.routes.PreferencesGraph
import app.navhost.NavHandler
import app.navhost.routes.NavRoute
import app.session.SessionManager
import app.usersettings.UserSettingsService
import com.torletor.core.common.ui.loadingstate.LoadingState
import infobar.InfoBarController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import errormapping.ErrorMapper
import app.paging2.ApiResponse
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.error.Error
import com.torletor.core.common.error.ErrorField

class SelectVerificationViewModel(
    override val navHandler: NavHandler,
    override val sessionManager: SessionManager,
    private val userSettingsService: UserSettingsService,
    private val infoBarManager: InfoBarController,
) :
    BaseViewModel<SelectVerificationUiState, SelectVerificationViewModelState>() {

    /**
     * A missing user or source yields false, and no shown code updates this field afterwards.
     */
    override val stateFlow = MutableStateFlow(
        SelectVerificationViewModelState(
            isSMSEnabled = sessionManager.user.value?.source?.sms ?: false
        )
    )

    init {
        // The MFA check starts as soon as the view model exists, so the screen's first state is
        // LOADING until the call settles.
        launch {
            getMfaState()
        }
    }

    fun navigateToVerification() {
        val newDestination: NavRoute.RouteBase? = when (stateFlow.value.verificationMethod) {
            VerificationMethod.Phone -> PreferencesGraph.ChangeEmailConfirmPhoneRoute.ChangeEmailConfirmPhoneDestination()
            VerificationMethod.Email -> PreferencesGraph.ChangeEmailEmailVerificationRoute.ChangeEmailEmailVerificationDestination()
            VerificationMethod.TwoFactorAuth -> PreferencesGraph.ChangeEmailCyleViaRoute.ChangeEmailCyleViaDestination()
            // When no method has been selected yet, newDestination stays null and the let block
            // below skips navigation.
            null -> null
        }
        newDestination?.let {
            navHandler.navigateTo(newDestination, null)
        }
    }

    fun setVerificationMethod(newMethod: VerificationMethod) {
        stateFlow.update { it.copy(verificationMethod = newMethod) }
    }

    private fun getMfaState() {
        stateFlow.update { it.copy(loadingState = LoadingState.LOADING) }
        ApiCalls.apiCalls(this) {
            onError { error ->
                stateFlow.update { it.copy(loadingState = LoadingState.FAILED) }
                // With an empty handled set, this is simply the first field error of a TruthErrors
                // answer. Any other error kind, or a null or empty error list, falls through to
                // mapping the whole error instead.
                val errorMessageHandledInline = error.getFirstErrorNotPresentIn(emptySet())
                if (errorMessageHandledInline != null) {
                    infoBarManager.showMessageDefault(ErrorMapper.toErrorMessage(errorMessageHandledInline))
                } else {
                    infoBarManager.showMessageDefault(ErrorMapper.toErrorMessage(error))
                }
            }

            val result by callAsync {
                userSettingsService.checkMfaStatus()
            }

            onSuccess {
                val isMfaActive = result.settings.enabled
                stateFlow.update {
                    it.copy(
                        // A two-factor selection is cleared when MFA is reported as off
                        verificationMethod = if (!isMfaActive && it.verificationMethod == VerificationMethod.TwoFactorAuth) {
                            null
                        } else {
                            it.verificationMethod
                        },
                        isMFAEnabled = isMfaActive,
                        loadingState = LoadingState.SUCCEEDED
                    )
                }
            }
        }
    }
}

/** The first error of the server's answer whose field is not among [handledFields], if any. */
private fun ApiResponse.Error.getFirstErrorNotPresentIn(handledFields: Set<ErrorField>): Error? =
    (error as? TruthErrors)?.errors?.firstOrNull { it.errorField !in handledFields }

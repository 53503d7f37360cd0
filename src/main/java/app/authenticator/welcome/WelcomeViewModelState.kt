package app.authenticator.welcome

import viewmodel.ViewModelState

data class WelcomeViewModelState(
    val isLoadingCreateAccount: Boolean = false,
    val isVerifyingIntegrity: Boolean = false,
) : ViewModelState {

    /**
     * Copies both flags unchanged; both start false.
     */
    override fun toState() = WelcomeUiState(
        isLoadingCreateAccount = isLoadingCreateAccount,
        isVerifyingIntegrity = isVerifyingIntegrity,
    )
}

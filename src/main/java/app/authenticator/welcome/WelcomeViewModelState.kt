/*
 * Holds the welcome screen's two flags and copies them one-to-one into the WelcomeUiState that the
 * screen renders.
 */
package app.authenticator.welcome

import app.common.base.ViewModelState

data class WelcomeViewModelState(
    val isLoadingCreateAccount: Boolean = false,
    val isVerifyingIntegrity: Boolean = false,
) : ViewModelState {

    override fun toUiState() = WelcomeUiState(
        isLoadingCreateAccount = isLoadingCreateAccount,
        isVerifyingIntegrity = isVerifyingIntegrity,
    )
}

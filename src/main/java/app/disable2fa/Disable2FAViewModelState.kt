/*
 * Holds the screen's raw fields and maps them to Disable2FAUiState.
 */
package app.disable2fa

import app.errors.ErrorMessage
import app.common.base.ViewModelState

data class Disable2FAViewModelState(
    val isLoading: Boolean = false,
    val password: String = "",
    val errorMessage: ErrorMessage? = null,
    val disableButtonEnabled: Boolean = false
) : ViewModelState {
    /**
     * The button state is derived from the password, e.g. "" gives false.
     */
    override fun toUiState(): Disable2FAUiState =
        Disable2FAUiState(
            isLoading = isLoading,
            password = password,
            errorMessage = errorMessage,
            disableButtonEnabled = password.isNotEmpty()
        )
}

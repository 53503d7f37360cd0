/*
 * Holds the change-password fields with defaults, updated by copy, and converts them into
 * ChangePasswordUiState for display.
 */
package app.changepassword

import app.common.base.ViewModelState

data class ChangePasswordViewModelState(
    val isLoading: Boolean = false,
    val currentPassword: String = "",
    val newPassword: String = "",
    val newPasswordHas8Chars: Boolean = false,
    val newPasswordHasCapitalChar: Boolean = false,
    val newPasswordHasLowercaseChar: Boolean = false,
) : ViewModelState {

    /**
     * The save button is enabled only when all three rule flags are true and currentPassword is
     * non-empty; for example, with every flag true but currentPassword "", it stays disabled.
     */
    override fun toUiState() = ChangePasswordUiState(
        isLoading = isLoading,
        currentPassword = currentPassword,
        newPassword = newPassword,
        newPasswordHas8Chars = newPasswordHas8Chars,
        newPasswordHasCapitalChar = newPasswordHasCapitalChar,
        newPasswordHasLowercaseChar = newPasswordHasLowercaseChar,
        saveButtonEnabled = newPasswordHas8Chars && newPasswordHasCapitalChar && newPasswordHasLowercaseChar && currentPassword.isNotEmpty(),
    )
}

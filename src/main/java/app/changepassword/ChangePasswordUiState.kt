/*
 * Immutable snapshot of the change-password screen, holding the entered passwords, rule flags,
 * loading and save-button state.
 */
package app.changepassword

import app.common.base.UiState

data class ChangePasswordUiState(
    val isLoading: Boolean,
    val currentPassword: String,
    val newPassword: String,
    val newPasswordHas8Chars: Boolean,
    val newPasswordHasCapitalChar: Boolean,
    val newPasswordHasLowercaseChar: Boolean,
    val saveButtonEnabled: Boolean,
) : UiState

/*
 * Holds the delete-account screen's state as an immutable snapshot, with defaults for an empty
 * password, no error and not loading, and copies it field for field into the UI state.
 */
package app.deleteaccount

import app.errors.ErrorMessage
import app.common.base.ViewModelState

data class DeleteAccountConfirmViewModelState(
    val isLoading: Boolean = false,
    val password: String = "",
    val errorMessage: ErrorMessage? = null
): ViewModelState {
    override fun toUiState() = DeleteAccountConfirmUiState(
        isLoading = isLoading,
        password = password,
        errorMessage = errorMessage
    )
}

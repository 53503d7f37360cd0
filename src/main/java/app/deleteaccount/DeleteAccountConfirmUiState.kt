package app.deleteaccount

import app.common.base.UiState
import app.errors.ErrorMessage

/** State for `DeleteAccountConfirmScreen`. */
data class DeleteAccountConfirmUiState(
    val isLoading: Boolean = false,
    /** Current input for the password field. */
    val password: String = "",
    /** Error shown under the password field, if any. */
    val errorMessage: ErrorMessage? = null,
) : UiState

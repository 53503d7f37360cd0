/*
 * Holds the screen's immutable state: password text, loading flag, optional error, and
 * submit-button enablement.
 */
package app.disable2fa

import app.errors.ErrorMessage
import app.common.base.UiState

data class Disable2FAUiState(
    val isLoading: Boolean,
    val password: String,
    val errorMessage: ErrorMessage?,
    val disableButtonEnabled: Boolean
) : UiState

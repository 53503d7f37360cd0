/*
 * Models the recovery screen's state as a sealed interface with two data classes that carry the
 * same fields. Only the subtype tells the screen whether a username or a password is being
 * recovered.
 */
package selnerel

import app.common.base.UiState
import app.errors.ErrorMessage

sealed interface SelneRelUiState : UiState {
    val isLoading: Boolean
    val email: String
    val emailErrorMessage: ErrorMessage?

    val sendButtonEnabled: Boolean

    data class RecoverPassword(
        override val isLoading: Boolean,
        override val email: String,
        override val emailErrorMessage: ErrorMessage?,
        override val sendButtonEnabled: Boolean,
    ) : SelneRelUiState

    data class RecoverUsername(
        override val isLoading: Boolean,
        override val email: String,
        override val emailErrorMessage: ErrorMessage?,
        override val sendButtonEnabled: Boolean,
    ) : SelneRelUiState
}

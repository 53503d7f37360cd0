/*
 * Holds the email verification view model's state and converts it to the screen's UI state.
 */
package app.changeemail.emailverification

import com.torletor.core.common.ui.loadingstate.LoadingState
import app.common.base.ViewModelState

internal data class EmailVerificationViewModelState(val loadingState: LoadingState = LoadingState.SUCCEEDED, val email: String, val newEmail: String?, val code: String = "", val isCodeValid: Boolean = false, val codeEntryError: Int? = null, val canResend: Boolean = false, val resendCountdownSeconds: Int = 30) : ViewModelState {
    override fun toUiState(): EmailVerificationViewState {
        // These positional arguments must follow State's constructor order. Swapping String fields
        // such as email and code would still compile.
        return EmailVerificationViewState.State(loadingState, email, code, codeEntryError, newEmail, isCodeValid, canResend, resendCountdownSeconds)
    }
}

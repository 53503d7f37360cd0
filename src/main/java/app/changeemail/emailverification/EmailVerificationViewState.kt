/*
 * Defines the email verification UI state as a sealed interface whose only variant, State, carries
 * the same fields as the view model state.
 */
package app.changeemail.emailverification

import com.torletor.core.common.ui.loadingstate.LoadingState
import app.common.base.UiState

sealed interface EmailVerificationViewState : UiState {
    data class State(val loadingState: LoadingState, val email: String, val code: String, val codeEntryError: Int?, val newEmail: String?, val isCodeValid: Boolean, val canResend: Boolean, val resendCountdownSeconds: Int) : EmailVerificationViewState
}

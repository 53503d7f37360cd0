/*
 * Sealed UI state for the verification screen. State is its only variant, so an exhaustive `when`
 * needs just that one case.
 */
package app.smsverification

import app.common.base.UiState
import com.torletor.core.common.ui.loadingstate.LoadingState

sealed interface VerificationState : UiState {
    data class State(
        val loadingState: LoadingState,
        val phone: String,
        val phoneObfuscated: String,
        val code: String,
        val codeEntryError: Int?,
        val isCodeValid: Boolean,
        val canResend: Boolean,
        val resendCountdownSeconds: Int,
    ) : VerificationState
}

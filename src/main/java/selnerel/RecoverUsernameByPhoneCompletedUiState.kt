/*
 * Immutable screen state rendered after usernames were requested by phone.
 */
package selnerel

import app.common.base.UiState

data class RecoverUsernameByPhoneCompletedUiState(
    val isLoading: Boolean,
    val phone: String,
    val resendCountdownSeconds: Int,
    val canResend: Boolean,
) : UiState

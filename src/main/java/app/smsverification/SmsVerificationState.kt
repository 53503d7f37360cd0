package app.smsverification

import app.common.base.ViewModelState
import com.torletor.core.common.ui.loadingstate.LoadingState

/**
 * By default loading has succeeded, the code is empty and invalid, there is no error, and resend
 * is off with a 60-second countdown.
 */
data class SmsVerificationViewModelState(
    val loadingState: LoadingState = LoadingState.SUCCEEDED,
    val countryRegion: String,
    val isSmsEnabled: Boolean,
    val phoneObfuscated: String,
    val confirmPhone: String = "",

    val code: String = "",
    val isCodeValid: Boolean = false,
    val codeEntryError: Int? = null,

    val canResend: Boolean = false,
    val resendCountdownSeconds: Int = 60
): ViewModelState {

    /**
     * confirmPhone is passed on as `phone`.
     */
    override fun toUiState(): VerificationState {
        return VerificationState.State(
            loadingState = loadingState,
            phone = confirmPhone,
            phoneObfuscated = phoneObfuscated,
            code = code,
            codeEntryError = codeEntryError,
            isCodeValid = isCodeValid,
            canResend = canResend,
            resendCountdownSeconds = resendCountdownSeconds
        )
    }
}

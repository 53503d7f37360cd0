/*
 * Holds the set-up screen's state and maps it to the UI state. The verify button is enabled only
 * when the password is non-empty and the code passes isVerificationCode, computed from the current
 * values on each mapping rather than read from the stored flag.
 */
package app.twofactor.enable

import app.common.base.ViewModelState
import app.errors.ErrorMessage
import app.extension.isVerificationCode

data class Enable2FASetUpViewModelState(
    val secretKey: String,
    val qrCodeUri: String,
    val isLoading: Boolean = false,
    val isQRCodeVisible: Boolean = false,
    val password: String = "",
    val passwordErrorMessage: ErrorMessage? = null,
    val code: String = "",
    val codeErrorMessage: ErrorMessage? = null,
    val verifyButtonEnabled: Boolean = false,
) : ViewModelState {
    override fun toUiState() = Enable2FASetUpUiState(
        isLoading = isLoading,
        secretKey = secretKey,
        qrCodeUri = qrCodeUri,
        isQRCodeVisible = isQRCodeVisible,
        password = password,
        passwordErrorMessage = passwordErrorMessage,
        code = code,
        codeErrorMessage = codeErrorMessage,
        verifyButtonEnabled = password.isNotEmpty() && code.isVerificationCode()
    )
}

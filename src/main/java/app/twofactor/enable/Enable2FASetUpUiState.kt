package app.twofactor.enable

import app.errors.ErrorMessage
import app.common.base.UiState

/**
 * Password and code each carry their own nullable error message, so either field can show an error
 * without the other.
 */
data class Enable2FASetUpUiState(
  val isLoading: Boolean,
  val secretKey: String,
  val qrCodeUri: String,
  val isQRCodeVisible: Boolean,
  val password: String,
  val passwordErrorMessage: ErrorMessage?,
  val code: String,
  val codeErrorMessage: ErrorMessage?,
  val verifyButtonEnabled: Boolean
) : UiState {
  /** The set-up screen's names for the QR code's content, the two messages and the submit flag. */
  val qrCodeContent: String get() = qrCodeUri
  val passwordError: ErrorMessage? get() = passwordErrorMessage
  val codeError: ErrorMessage? get() = codeErrorMessage
  val canSubmit: Boolean get() = verifyButtonEnabled
}

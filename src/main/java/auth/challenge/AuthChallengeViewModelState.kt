/*
 * Holds the form state the view model updates through copy, and maps it to the screen's UI state,
 * enabling login only when the code passes isVerificationCode.
 */
package auth.challenge

import app.errors.ErrorMessage
import app.extension.isVerificationCode
import app.common.base.ViewModelState

internal data class AuthChallengeViewModelState(
  val isLoading: Boolean = false,
  val code: String = "",
  val codeErrorMessage: ErrorMessage? = null,
) : ViewModelState {

  override fun toUiState(): AuthChallengeUiState = AuthChallengeUiState(
      isLoading = isLoading,
      code = code,
      codeErrorMessage = codeErrorMessage,
      loginButtonEnabled = code.isVerificationCode()
  )
}

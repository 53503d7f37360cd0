/*
 * Keeps the account-entry form's inputs and validation results as one immutable snapshot, and
 * turns it into the screen's UI content, deriving whether the user may move to the next step.
 */
package app.authenticator.createaccount

import app.chat.model.PageOf
import app.errors.ErrorMessage
import app.common.base.ViewModelState
import androidx.compose.ui.text.input.TextFieldValue

data class CreateAccountEnterAccountInfoViewModelState(
  private val pageOf: PageOf,
  val isLoading: Boolean = false,
  val username: TextFieldValue = TextFieldValue(),
  val usernameValidState: ValidationState = ValidationState.Unknown(),
  val password: String = "",
  val passwordHas8Chars: Boolean = false,
  val passwordHasCapitalChar: Boolean = false,
  val passwordHasLowercaseChar: Boolean = false,
  val passwordError: ErrorMessage? = null,
  val email: String = "",
  val emailValidState: ValidationState = ValidationState.Unknown()
) : ViewModelState {

  override fun toUiState(): EnterAccountInfoState {
    // The button is enabled only when all six checks pass: the three password rules, no password
    // error, and a Valid state for both username and email. For example, an email still in Unknown
    // keeps it disabled even when the password is strong.
    val nextButtonEnabled =
      passwordHas8Chars &&
        passwordHasCapitalChar &&
        passwordHasLowercaseChar &&
        usernameValidState is ValidationState.Valid &&
        passwordError == null &&
        emailValidState is ValidationState.Valid
    return EnterAccountInfoState.Content(
      isLoading = isLoading,
      pageOf = pageOf,
      nextButtonEnabled = nextButtonEnabled,
      username = username,
      usernameValidState = usernameValidState,
      password = password,
      passwordHas8Chars = passwordHas8Chars,
      passwordHasCapitalChar = passwordHasCapitalChar,
      passwordHasLowercaseChar = passwordHasLowercaseChar,
      passwordError = passwordError,
      email = email,
      emailValidState = emailValidState
    )
  }
}

/*
 * Defines what the account-entry screen renders. Content is the only variant and carries the form
 * values, validation results and a precomputed button flag.
 */
package app.authenticator.createaccount

import app.chat.model.PageOf
import app.errors.ErrorMessage
import app.common.base.UiState
import androidx.compose.ui.text.input.TextFieldValue

sealed interface EnterAccountInfoState : UiState {

  /**
   * Built by the view model state, which supplies the derived nextButtonEnabled along with the raw
   * form fields.
   */
  data class Content(
    val isLoading: Boolean,
    val pageOf: PageOf,
    val nextButtonEnabled: Boolean,
    val username: TextFieldValue,
    val usernameValidState: ValidationState,
    val password: String,
    val passwordHas8Chars: Boolean,
    val passwordHasCapitalChar: Boolean,
    val passwordHasLowercaseChar: Boolean,
    val passwordError: ErrorMessage?,
    val email: String,
    val emailValidState: ValidationState
  ) : EnterAccountInfoState
}

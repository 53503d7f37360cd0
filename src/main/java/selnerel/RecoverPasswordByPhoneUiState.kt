/*
 * Immutable state for the phone password recovery screen: the two field texts, an error for each
 * field, and loading and send flags.
 */
package selnerel

import app.errors.ErrorMessage
import app.common.base.UiState
import androidx.compose.ui.text.input.TextFieldValue

data class RecoverPasswordByPhoneUiState(
  val isLoading: Boolean,
  val username: TextFieldValue,
  val usernameErrorMessage: ErrorMessage?,
  val phoneNumber: TextFieldValue,
  val phoneNumberErrorMessage: ErrorMessage?,
  val canSend: Boolean,
) : UiState

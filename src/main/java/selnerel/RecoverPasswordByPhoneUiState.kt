package selnerel

import app.errors.ErrorMessage
import app.common.base.UiState
import androidx.compose.ui.text.input.TextFieldValue as SearchValue

/**
 * Immutable state; change it with copy(). Each field's error message is nullable.
 */
data class RecoverPasswordByPhoneUiState(
  val isLoading: Boolean,
  val username: SearchValue,
  val usernameErrorMessage: ErrorMessage?,
  val phoneNumber: SearchValue,
  val phoneNumberErrorMessage: ErrorMessage?,
  val canSend: Boolean,
) : UiState

package selnerel

import app.errors.ErrorMessage
import app.ui.compose.UiState
import app.ui.search.SearchValue

/**
 * Immutable state; change it with copy(). Each field's error message is nullable.
 */
data class RecoverPasswordByPhoneUiState(
  val isLoading: Boolean,
  val username: SearchValue,
  val usernameErrorMessage: ErrorMessage?,
  val phoneNumber: SearchValue,
  val phoneNumberErrorMessage: ErrorMessage?,
  val sendButtonEnabled: Boolean,
) : UiState

/*
 * Holds what the screen draws: loading flag, entered code, its inline error, and whether login is
 * enabled.
 */
package auth.challenge

import app.common.base.UiState
import app.errors.ErrorMessage

internal data class AuthChallengeUiState(
  val isLoading: Boolean,
  val code: String,
  val codeErrorMessage: ErrorMessage?,
  val loginButtonEnabled: Boolean
) : UiState

/*
 * Holds only a loading flag and maps it to the completed screen's UI state when asked.
 */
package app.authenticator.createaccount

import app.common.base.ViewModelState

data class CreateAccountCompletedViewModelState(
  private val isLoading: Boolean = false
) : ViewModelState {
  override fun toUiState(): CreateAccountCompletedUiState {
    return CreateAccountCompletedUiState.State(isLoading)
  }
}

package app.authenticator.welcome

/**
 * Two independent flags; both false is the idle welcome state.
 */
data class WelcomeUiState(
  val isLoadingCreateAccount: Boolean,
  val isVerifyingIntegrity: Boolean,
) : UiState

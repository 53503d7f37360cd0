/*
 * Immutable welcome-screen state: two busy flags; both false means idle.
 */
package app.authenticator.welcome

import app.common.base.UiState

/**
 * Being a data class, equality compares both flags.
 */
data class WelcomeUiState(
  val isLoadingCreateAccount: Boolean,
  val isVerifyingIntegrity: Boolean,
) : UiState

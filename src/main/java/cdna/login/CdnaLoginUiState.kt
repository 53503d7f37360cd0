/*
 * Wraps a login state as the state handed to the screen.
 */
package cdna.login

import base.UiState

data class CdnaLoginUiState(val state: CdnaLoginState) : UiState

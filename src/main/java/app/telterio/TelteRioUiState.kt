/*
 * Holds the single accept flag that the bottom sheet renders and toggles.
 */
package app.telterio

import app.common.base.UiState

data class TelteRioUiState(
    val acceptedStatusEditPrompt: Boolean,
) : UiState

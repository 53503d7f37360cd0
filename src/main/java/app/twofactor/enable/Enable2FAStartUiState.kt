/*
 * Immutable snapshot of the screen's two loading flags and its recovery code text.
 */
package app.twofactor.enable

import app.common.base.UiState

data class Enable2FAStartUiState(
    val isLoadingRecoveryCodes: Boolean,
    val isLoadingSetUp: Boolean,
    val recoverCodes: String,
) : UiState

/*
 * Defines the MFA verification screen's sealed UI state, whose single variant carries loading
 * status, entered code, validity and an optional error resource.
 */
package app.cylevia

import androidx.annotation.StringRes
import app.common.base.UiState
import com.torletor.core.common.ui.loadingstate.LoadingState

sealed interface MfaVerifyUiState : UiState {
    data class State(
        val loadingState: LoadingState,
        val code: String,
        @StringRes val codeEntryError: Int?,
        val isCodeValid: Boolean,
    ) : MfaVerifyUiState
}

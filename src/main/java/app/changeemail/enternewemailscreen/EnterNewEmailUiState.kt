/*
 * Defines the one state shape the enter-new-email screen reads: loading status, typed address,
 * validity and optional error resource id.
 */
package app.changeemail.enternewemailscreen

import com.torletor.core.common.ui.loadingstate.LoadingState
import app.common.base.UiState

sealed interface EnterNewEmailUiState: UiState {
    data class State(
        val loadingState: LoadingState,
        val newEmail: String,
        val isEmailValid: Boolean,
        val newEmailError: Int?
    ): EnterNewEmailUiState
}

/*
 * Holds the enter-new-email screen's data and copies it field for field into
 * EnterNewEmailUiState.State.
 */
package app.changeemail.enternewemailscreen

import app.common.base.ViewModelState
import com.torletor.core.common.ui.loadingstate.LoadingState

/**
 * newEmailError is an optional Int that defaults to null, and the shown view model never sets it.
 */
data class EnterNewEmailViewModelState(
    val loadingState: LoadingState = LoadingState.SUCCEEDED,
    val newEmail: String = "",
    val isEmailValid: Boolean = false,
    val newEmailError: Int? = null,
) : ViewModelState {
    /**
     * The mapping is one-to-one, with no derived or filtered values.
     */
    override fun toUiState(): EnterNewEmailUiState {
        return EnterNewEmailUiState.State(
            loadingState = loadingState,
            newEmail = newEmail,
            isEmailValid = isEmailValid,
            newEmailError = newEmailError
        )
    }
}

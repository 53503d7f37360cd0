package app.authenticator.createaccount

import viewstate.ViewModelState
import app.chat.model.PageOf

data class CreateAccountAppIntegrityViewModelState(
    val pageOf: PageOf,
    val isLoading: Boolean = false
) : ViewModelState {
    /**
     * The UI sees only the loading flag and the step progress, passed as params.
     */
    override fun toUiState() = AccountPageState.State(
        isLoading = isLoading,
        params = pageOf
    )
}

/*
 * Keeps the integrity step's internal state and maps it to the shared account page UI state,
 * copying only the loading flag and progress page.
 */
package app.authenticator.createaccount

import app.common.base.ViewModelState
import app.chat.model.PageOf

data class CreateAccountAppIntegrityViewModelState(
    val pageOf: PageOf,
    val isLoading: Boolean = false
) : ViewModelState {
    override fun toUiState() = AccountPageState.State(
        isLoading = isLoading,
        pageOf = pageOf
    )
}

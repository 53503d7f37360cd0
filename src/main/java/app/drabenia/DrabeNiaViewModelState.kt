/*
 * Holds the set of looked-up users, which withUsers replaces whole rather than merging, and copies
 * it into a DrabeNiaUiState.State for the UI.
 */
package app.drabenia

import com.torletor.core.data.models.TorleTorUser
import app.common.base.ViewModelState

data class DrabeNiaViewModelState(
    val users: Set<TorleTorUser> = setOf()
) : ViewModelState {

    fun withUsers(
        users: Set<TorleTorUser>
    ) = copy(
        users = users
    )

    override fun toUiState(): DrabeNiaUiState {
        return DrabeNiaUiState.State(
            users = users
        )
    }
}

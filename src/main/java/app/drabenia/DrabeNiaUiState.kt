/*
 * Holds the set of users that the bottom sheet lists.
 */
package app.drabenia

import com.torletor.core.data.models.TorleTorUser
import app.common.base.UiState

sealed interface DrabeNiaUiState : UiState {
    data class State(val users: Set<TorleTorUser>) : DrabeNiaUiState
}

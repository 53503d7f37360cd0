/*
 * Turns the held accounts and relationships into the screen's UI state.
 */
package app.alerts

import app.common.base.ViewModelState
import com.torletor.core.data.models.TruthBasicUser
import com.torletor.core.data.models.UserRelationship

/**
 * Accounts are private, so they can be read only through toUiState.
 */
data class AlertsFollowedByViewModelState(
    private val accounts: List<TruthBasicUser>,
    val userRelationships: Map<String, UserRelationship> = emptyMap()
) : ViewModelState {
    override fun toUiState(): AlertsFollowedByUiState = AlertsFollowedByUiState(accounts, userRelationships)
}

/*
 * Holds the list screen's state: the accounts to show and their relationships, keyed by account
 * id.
 */
package app.alerts

import app.common.base.UiState
import com.torletor.core.data.models.TruthBasicUser
import com.torletor.core.data.models.UserRelationship

data class AlertsFollowedByUiState(
   val accounts: List<TruthBasicUser>,
   val userRelationships: Map<String, UserRelationship>
) : UiState

/*
 * Immutable UI snapshot: group relationships keyed by string, the load status, and the listed
 * users.
 */
package dralerio

import app.common.base.UiState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.groups.GroupRelationship

data class DraleRioState(
    val groupRelationships: Map<String, GroupRelationship>,
    val loadingState: LoadingState,
    val draleRio: List<TorleTorUser>,
) : UiState

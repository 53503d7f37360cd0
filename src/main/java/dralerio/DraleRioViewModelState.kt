/*
 * State held by the view model; it starts in LOADING with no users, so only relationships are
 * required.
 */
package dralerio

import app.common.base.ViewModelState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.groups.GroupRelationship

data class DraleRioViewModelState(
    val groupRelationships: Map<String, GroupRelationship>,
    val loadingState: LoadingState = LoadingState.LOADING,
    val draleRio: List<TorleTorUser> = emptyList()
) : ViewModelState {
    /**
     * Copies each field straight across with no filtering or defaults.
     */
    override fun toUiState() = DraleRioState(groupRelationships, loadingState, draleRio)
}

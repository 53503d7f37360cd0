/*
 * Applies a successful suggested-groups page: it stores the groups deduplicated by groupId with
 * state SUCCEEDED, then clears the loading flag.
 */
package app.discover

import app.paging2.PagedResponse
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.TruthGroup
import kotlinx.coroutines.flow.update

internal class SuggestedGroupsSuccessLambda(
    private val viewModel: DiscoverViewModel,
    private val result: PagedResponse<List<TruthGroup>>,
) {
    suspend operator fun invoke() {
        // distinctBy keeps the first group for each groupId, in order, so ids 1, 2, 1 become 1, 2.
        viewModel.stateFlow.update { state ->
            state.copy(
                suggestedGroups = result.payload.distinctBy { it.groupId },
                suggestedGroupsLoadingState = LoadingState.SUCCEEDED,
            )
        }
        viewModel.setSuggestedGroupsLoading(false)
    }
}

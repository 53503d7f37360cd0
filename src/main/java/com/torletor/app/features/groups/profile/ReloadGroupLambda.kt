/*
 * Decides, for the group handed in, whether to start the four reload blocks concurrently or just
 * mark every loading state as succeeded.
 */
package com.torletor.app.features.groups.profile

import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.core.data.models.groups.GroupVisibility
import com.torletor.core.data.models.groups.TruthGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.update

internal class ReloadGroupLambda(
    private val viewModel: GroupProfileViewModel,
    private val force: Boolean,
    private val scope: CoroutineScope
) : suspend (TruthGroup?) -> Unit {
    override suspend fun invoke(group: TruthGroup?) {
        if (group != null && group.deletedAt == null) {
            val relationship = viewModel.groupRelationships[group.id]
            // Members-only content is loaded for members, or when forced
            if ((relationship != null && relationship.isMember) || group.visibility != GroupVisibility.MembersOnly || force) {
                // The four blocks run concurrently in the supplied scope. awaitAll suspends until
                // all of them finish and throws if any one fails, and the return keeps the
                // SUCCEEDED update below from running after a reload.
                awaitAll(
                    scope.async(block = ReloadStartLoading(viewModel)),
                    scope.async(block = ReloadSetPending(viewModel)),
                    scope.async(block = ReloadFetchContinuation(viewModel)),
                    scope.async(block = ReloadSetFlag(viewModel))
                )
                return
            }
        }

        // This is reached for a null or deleted group, or for a MembersOnly group when the viewer
        // is not a member and force is false. For example, with a null relationship, force false
        // and MembersOnly visibility, all four states become SUCCEEDED without any block being
        // started.
        viewModel.uiState.update { state ->
            state.copy(
                pageState = LoadingState.SUCCEEDED,
                postState = LoadingState.SUCCEEDED,
                followState = LoadingState.SUCCEEDED,
                deleteState = LoadingState.SUCCEEDED
            )
        }
    }

}

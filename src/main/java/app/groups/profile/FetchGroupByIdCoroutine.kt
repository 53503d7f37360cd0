/*
 * Decides whether a group's profile should be loaded and, if so, runs four view model loads
 * concurrently and waits for all of them. A group qualifies only when it is non-null, not deleted,
 * and either cached as joined or not MembersOnly. Otherwise all four loading states are marked
 * SUCCEEDED without loading.
 */
package app.groups.profile

import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.GroupVisibility
import com.torletor.core.data.models.groups.TruthGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

internal suspend fun GroupProfileViewModel.fetchGroupById(scope: CoroutineScope, group: TruthGroup?) {
    // A null or deleted group yields false, and a missing cache entry counts as not a member, so a
    // MembersOnly group without one is skipped.
    val shouldRefresh = group?.takeIf { it.deletedAt == null }?.let { safeGroup ->
        val relationship = groupsRepository.groupRelationshipsCache.value[safeGroup.groupId]
        (relationship?.isMember == true) || (safeGroup.groupVisibility != GroupVisibility.MembersOnly)
    } ?: false

    if (shouldRefresh) {
        // The loads run in the caller's scope and are awaited together
        with(scope) {
            awaitAll(
                async { refreshGroupSuspend() },
                async {
                    reloadGroupProfile()
                },
                async {
                    loadGroupProfile(
                        clearFilter = false,
                    )
                },
                async {
                    refreshGroupProfile()
                },
            )
        }
        // Returning here skips the SUCCEEDED update below.
        return
    }

    _state.update {
        it.copy(
            groupLoadingState = LoadingState.SUCCEEDED,
            truthsLoadingState = LoadingState.SUCCEEDED,
            mediaLoadingState = LoadingState.SUCCEEDED,
            aboutLoadingState = LoadingState.SUCCEEDED,
        )
    }
}

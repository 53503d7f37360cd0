/*
 * Decides whether a group profile's content gets loaded. For a present, undeleted group that the
 * viewer belongs to or that is not members-only, it launches four model loaders in the given scope
 * and waits for all of them. Otherwise it marks the overall, details, media and members loading
 * states as succeeded.
 */
package com.torletor.app.features.groups.profile

import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.core.data.models.groups.GroupVisibility
import com.torletor.core.data.models.groups.TruthGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

internal class FetchGroupById(private val model: GroupProfileViewModel, private val scope: CoroutineScope) {

    suspend fun invokeWithGroup(group: TruthGroup?) {
        if (group != null && group.deletedAt == null) {
            // A group id with no entry yields null, and `isMember == true` then counts the viewer
            // as a non-member.
            val relationship = model.groupRelationships[group.id]
            // Content is loaded for members, or for any group that is not members-only
            if (relationship?.isMember == true || group.visibility != GroupVisibility.MembersOnly) {
                // joinAll suspends until all four launched jobs complete, so this call returns
                // only after every loader is done.
                joinAll(
                    scope.launch { RefreshGroupDetails(model).invoke(scope) },
                    scope.launch { RefreshGroupMembers(model).invoke(scope) },
                    scope.launch { LoadGroupTimeline(model).invoke(scope) },
                    scope.launch { RefreshGroupFeed(model).invoke(scope) },
                )
                // Returning here stops the succeeded update below from overwriting the states the
                // loaders set.
                return
            }
        }

        // Nothing to load: mark every section as loaded
        model.uiState.update {
            it.copy(
                loadingState = LoadingState.SUCCEEDED,
                detailsLoadingState = LoadingState.SUCCEEDED,
                mediaLoadingState = LoadingState.SUCCEEDED,
                membersLoadingState = LoadingState.SUCCEEDED,
            )
        }
    }
}

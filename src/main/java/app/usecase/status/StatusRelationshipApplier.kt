package app.usecase.status

import relationships.UserRelationshipsCache
import app.feed.items.TruthStatusState
import app.groups.GroupRelationshipStore
import app.lambdas.OverlayStateHelper

/**
 * Applies the relationship overlay state to a status and its nested statuses.
 */
class StatusRelationshipApplier(
    private val userRelationshipsCache: UserRelationshipsCache,
    private val groupsRelationshipsCache: GroupRelationshipStore,
) {
    fun applyRelationships(status: TruthStatusState) {
        // Both maps are read once up front, so the outer and nested statuses are all computed
        // against the same snapshot.
        val userRelationshipsMap = userRelationshipsCache.relationships.value
        val groupRelationshipsMap = groupsRelationshipsCache.relationships.value
        // When P is set, only P gets overlays and status itself is left unchanged.
        val effectiveStatus = status.P ?: status

        effectiveStatus.apply {
            // Each status looks up its own group's relationship; a status without a group looks up
            // a null key.
            t(OverlayStateHelper.computeOverlayState(
                status = this,
                userRelationshipsMap = userRelationshipsMap,
                groupRelationship = groupRelationshipsMap[group?.groupId],
            ))

            O?.let { quotedState ->
                quotedState.t(OverlayStateHelper.computeOverlayState(
                    status = quotedState,
                    userRelationshipsMap = userRelationshipsMap,
                    groupRelationship = groupRelationshipsMap[quotedState.group?.groupId],
                ))

                // Only this one nested level under O is visited; anything deeper gets no overlay.
                quotedState.Q?.let { poll ->
                    poll.t(OverlayStateHelper.computeOverlayState(
                        status = poll,
                        userRelationshipsMap = userRelationshipsMap,
                        groupRelationship = groupRelationshipsMap[poll.group?.groupId],
                    ))
                }
            }

            Q?.let { poll ->
                poll.t(OverlayStateHelper.computeOverlayState(
                    status = poll,
                    userRelationshipsMap = userRelationshipsMap,
                    groupRelationship = groupRelationshipsMap[poll.group?.groupId],
                ))
            }
        }
    }
}

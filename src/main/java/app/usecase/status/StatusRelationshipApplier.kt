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
        val groupRelationshipsMap = groupsRelationshipsCache.relationshipsFlow.value
        // When P is set, only P gets overlays and status itself is left unchanged.
        val effectiveStatus = status.reblog ?: status

        effectiveStatus.apply {
            // Each status looks up its own group's relationship; a status without a group looks up
            // a null key.
            setOverlayState(OverlayStateHelper.computeOverlayState(
                this,
                userRelationshipsMap,
                groupRelationshipsMap[this.status.group?.groupId],
            ))

            quotedStatus?.let { quotedState ->
                quotedState.setOverlayState(OverlayStateHelper.computeOverlayState(
                    quotedState,
                    userRelationshipsMap,
                    groupRelationshipsMap[quotedState.status.group?.groupId],
                ))

                // Only this one nested level under O is visited; anything deeper gets no overlay.
                quotedState.embeddedStatus?.let { poll ->
                    poll.setOverlayState(OverlayStateHelper.computeOverlayState(
                        poll,
                        userRelationshipsMap,
                        groupRelationshipsMap[poll.status.group?.groupId],
                    ))
                }
            }

            embeddedStatus?.let { poll ->
                poll.setOverlayState(OverlayStateHelper.computeOverlayState(
                    poll,
                    userRelationshipsMap,
                    groupRelationshipsMap[poll.status.group?.groupId],
                ))
            }
        }
    }

    /** [applyRelationships], under the name the paging use case calls. */
    fun apply(status: TruthStatusState) = applyRelationships(status)
}

/*
 * Reads the current user and group relationship snapshots once and writes a computed overlay state
 * onto a status tree in place through setOverlayState, so callers see the result by mutation
 * rather than a return value.
 */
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
        val userRelationshipsMap = userRelationshipsCache.relationships.value
        val groupRelationshipsMap = groupsRelationshipsCache.relationshipsFlow.value
        // For a reblog the overlay goes on the reblogged status and its nested statuses, and the
        // wrapping status itself is left untouched.
        val effectiveStatus = status.reblog ?: status

        effectiveStatus.apply {
            setOverlayState(OverlayStateHelper.computeOverlayState(
                truthStatus = this,
                userRelationship = userRelationshipsMap,
                groupRelationship = groupRelationshipsMap[truth.group?.id],
            ))

            // Each nested status uses its own group id as the map key rather than the outer
            // status's group.
            quotedStatus?.let { quotedState ->
                quotedState.setOverlayState(OverlayStateHelper.computeOverlayState(
                    truthStatus = quotedState,
                    userRelationship = userRelationshipsMap,
                    groupRelationship = groupRelationshipsMap[quotedState.status.group?.id],
                ))

                // Only one level below the quote is walked: the quote's embedded status is
                // covered, but nothing deeper.
                quotedState.embeddedStatus?.let { poll ->
                    poll.setOverlayState(OverlayStateHelper.computeOverlayState(
                        truthStatus = poll,
                        userRelationship = userRelationshipsMap,
                        groupRelationship = groupRelationshipsMap[poll.status.group?.id],
                    ))
                }
            }

            embeddedStatus?.let { poll ->
                poll.setOverlayState(OverlayStateHelper.computeOverlayState(
                    truthStatus = poll,
                    userRelationship = userRelationshipsMap,
                    groupRelationship = groupRelationshipsMap[poll.status.group?.id],
                ))
            }
        }
    }
}

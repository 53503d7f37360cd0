package app.group.interactors

import app.domain.groups.RejectPendingMember

/**
 * Use cases of the "request pending" sheet: cancelling my own request to join a group.
 */
class GroupRequestPendingBSInteractors(
    val rejectPendingMember: RejectPendingMember,
)

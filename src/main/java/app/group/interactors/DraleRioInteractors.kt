package app.group.interactors

import app.domain.groups.UnbanGroupMember

/**
 * Use cases of the banned-members screen of a group.
 */
class DraleRioInteractors(
    val unbanGroupMembers: UnbanGroupMember,
)
